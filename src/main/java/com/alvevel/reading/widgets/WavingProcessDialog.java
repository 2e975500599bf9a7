/*
 * Shows a cancelable popup with a description text and a waving image, starting the animation when
 * the image view is bound and stopping it when the dialog is dismissed.
 */
package com.alvevel.reading.widgets;

import android.app.Activity;
import android.widget.TextView;

import app.popup2.BasePopup;

import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;

public class WavingProcessDialog {
    public static BasePopup show(Activity activity, String desc) {
        BasePopup popup = new BasePopup(activity, LayoutRes.view_waving_process_dialog) {
        };

        popup.addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDesc) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                view.setText(desc);
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<WavingImageView>(ViewIds.imvWave) {
            @Override
            public void onGetView(BasePopup popup, WavingImageView view) {
                view.startWaving();
            }
        }).setCancelableOutSide(true).setCancelAble(true).show();

        // The dismiss listener is set after show() and stops the frame loop as soon as the popup
        // closes, whether by an outside tap or by cancel.
        popup.setOnByDialogDismissListener(dialog -> {
            WavingImageView imvWaving = popup.findViewById(ViewIds.imvWave);
            imvWaving.stopWaving();
        });
        return popup;
    }
}
