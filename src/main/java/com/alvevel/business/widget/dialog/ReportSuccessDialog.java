package com.alvevel.business.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells the user that the WeChat subscription was reported to the server.
 */
public class ReportSuccessDialog extends DialogFragment {
    private static final String TAG = "ReportSuccessDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("订阅成功")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }
}
