/*
 * Update progress dialog that hosts a NumberProgressBar and forwards progress values to it.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lanvira.house1consumer.R;

public class UpdateProgressDialog extends Dialog {

        private NumberProgressBar progressBar;
    public UpdateProgressDialog(Context context) {
        super(context,R.style.Custom_Progress);
        // Content is set in the constructor, so setProgress can be called before show without a
        // null bar.
        initView();
    }

    private void initView() {
        setContentView(R.layout.update_progress_layout);
        getWindow().
                setBackgroundDrawableResource(android.R.color.transparent);
         progressBar = findViewById(R.id.number_progress);
        // Outside touches do not close the dialog; the back key is left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress){
        // The bar stores the value and redraws itself; values are expected in 0..100.
        progressBar.setProgress(progress);
    }

}
