/*
 * Loading indicator dialog that, on first creation, sets its label to "加载" and makes its panel
 * background partly transparent.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvira.house1consumer.R;

public class LoadingDialog extends Dialog {
    private TextView tv;
    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogloading);
        tv = (TextView) findViewById(R.id.tv);
        tv.setText("加载");
        //背景透明度
        LinearLayout lin = findViewById(R.id.LinearLayout);
        // Drawable alpha runs from 0 to 255, so 210 leaves the background about 82% opaque.
        lin.getBackground().setAlpha(210);

    }

}
