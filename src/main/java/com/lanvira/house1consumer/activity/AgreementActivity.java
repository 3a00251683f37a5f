/*
 * Shows the text of the bundled asset yhxy.txt in a scrolling TextView under a toolbar. initData
 * reads the "type" launch extra (default 1) and logs it. It then has readAsset open the asset and
 * pass the stream to readStream, which decodes it as UTF-8 line by line, and puts the result into
 * agreementTv. Views are bound with ButterKnife in onCreate, and the screen runs without a
 * presenter.
 */
package com.lanvira.house1consumer.activity;

import app.lifecycle.Detachable;
import app.util.LogUtils2;
import app.util.StatusBarUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.baseImpl.ToolbarActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AgreementActivity extends ToolbarActivity {
    @BindView(R.id.agree_title)
    TextView agreeTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;

    private int pageType;

    /**
     * Decodes the whole stream as UTF-8 and rejoins its lines with \n, so every line ending
     * becomes \n and a final newline is always added: "a\r\nb" becomes "a\nb\n". A read error ends
     * the loop and returns what was read so far. The stream is not closed here; the caller owns
     * it.
     */
    public static String readStream(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(reader);
        String line = "";
        StringBuffer result = new StringBuffer("");
        try {
            while ((line = bufReader.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Returns the asset's text, or null when the asset cannot be opened. The stream is closed in
     * finally whether reading succeeded or not.
     */
    public String readAsset(String filename) {
        String data = null;
        InputStream ins = null;
        try {
            ins = getAssets().open(filename);//这里填写asset文件夹下面的文件名
            data = readStream(ins);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }


    @Override
    protected int initStatusBar() {
        // Paints the status bar white before returning the value this hook hands to the base
        // class.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
        return -100;
    }

    @Override
    protected void initData() {
        super.initData();
        // pageType only feeds the log line; the same asset is shown whatever the type.
        pageType = getIntent().getIntExtra("type", 1);
        LogUtils2.logDebug("type=====" + pageType);

        String text = readAsset("yhxy.txt");
        agreementTv.setText(text);
        agreementTv.setMovementMethod(ScrollingMovementMethod.getInstance());//滚动文本
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the content view, so binding must run after the layout is
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public Detachable createPresenter() {
        return null;
    }
}
