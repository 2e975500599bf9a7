package com.alvevel.business.widget.standdlg;

import android.app.AlertDialog;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

/**
 * Standard dialogs of the app.
 */
public class StandDialogUtil {

    /**
     * Shows the picture that explains a permission before it is asked for; the listener is told
     * once the dialog goes away.
     */
    public static void showPermissionDlg(FragmentActivity activity, int imageResId, final DialogDismissListener listener) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(imageResId);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDialogDismiss();
            }
        });
        dialog.show();
    }
}
