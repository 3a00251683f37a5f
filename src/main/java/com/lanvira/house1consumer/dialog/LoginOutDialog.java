/*
 * Sends the user back to login through a non-cancellable dialog that shows a message and a single
 * submit button. The content is inflated in the constructor, so the message and submit views exist
 * before show and showWithMessage can set the text right after showing. showLoginOutDialog wires
 * the submit action to dismiss the dialog, clear the session and open LoginActivity.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.SessionManager;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.util.ClickThrottle;

public class LoginOutDialog extends Dialog {
    private Context context;

    private TextView messageView;

    private View submitView;

    public LoginOutDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.loginout_dialog, null);
        setContentView(view);
        // Both outside touches and the back key are blocked, so the submit button is the only way
        // to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        messageView = (TextView) view.findViewById(R.id.message);
        submitView = view.findViewById(R.id.submit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        // The click is registered through ClickThrottle with a 2000 ms interval. The given
        // listener must be non-null because the wrapper calls it directly.
        ClickThrottle clickThrottle = ClickThrottle.of(submitView);
        clickThrottle.setIntervalMillis(2000L);
        clickThrottle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Shows first and then sets the text; because the views come from the constructor, the text
     * can be applied at any time.
     */
    public void showWithMessage(String message) {
        super.show();
        if (messageView != null) {
            messageView.setText(message);
        }
    }


    public static void showLoginOutDialog(Context context, String message) {
        LoginOutDialog dialog = new LoginOutDialog(context);
        dialog.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the session is cleared and the login screen is
                // started.
                dialog.dismiss();
                SessionManager.getInstance().clear();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        dialog.showWithMessage(message);
    }
}
