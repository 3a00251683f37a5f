/*
 * Offers a two-item chooser, take a photo or pick from the album, built on the first show and
 * reused afterwards. A choice calls the listener, which the AlertDialog does before dismissing. A
 * dismiss listener set before or after the dialog is built is applied to it.
 */
package com.lanvira.house1consumer.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanvira.house1consumer.R;

/**
 * Chooser between taking a photo and picking one from the album. The listener is called before
 * the dialog closes, so a dismiss listener can tell a choice from a cancel.
 */
public class CameraControlDialog {

    private final Activity activity;

    private final CameraActionListener listener;

    private DialogInterface.OnDismissListener dismissListener;

    private AlertDialog dialog;

    public CameraControlDialog(Activity activity, CameraActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        // If the dialog exists already it is updated here; otherwise show applies the stored
        // listener when it builds the dialog.
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /**
     * Same as {@link #setOnDismissListener(DialogInterface.OnDismissListener)}.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        setOnDismissListener(dismissListener);
    }

    public void show() {
        if (dialog == null) {
            CharSequence[] items = {
                    activity.getString(R.string.camera_dialog_take_photo),
                    activity.getString(R.string.camera_dialog_choose_album)
            };
            dialog = new AlertDialog.Builder(activity)
                    .setItems(items, (d, which) -> {
                        // Index 0 is the camera item; any other index, here only 1, means the
                        // album.
                        if (which == 0) {
                            listener.onOpenCamera();
                        } else {
                            listener.onChooseImage();
                        }
                    })
                    .setNegativeButton(R.string.camera_dialog_cancel, null)
                    .create();
            // May be null when no dismiss listener was set, which leaves the dialog without one.
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
    }

    /**
     * Same as {@link #show()}.
     */
    public void showDialog() {
        show();
    }

    public interface CameraActionListener {
        void onOpenCamera();

        void onChooseImage();
    }
}
