/*
 * Shows the rush_view_empty layout with a back control that finishes the activity. start launches
 * it with no extras. The title and message views are bound here, but no code shown sets their
 * text.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.BaseActivity;

public class NoUsefulActivity extends BaseActivity {
    @BindView(R.id.back_button)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textViewMessage)
    TextView textViewMessage;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoUsefulActivity.class);
        context.startActivity(intent);
    }


    /**
     * The binding class routes clicks on the same view that fills the back field to this method.
     */
    @OnClick(R.id.back_button)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Detachable getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rush_view_empty;
    }
}
