/*
 * Builds and shows a full-screen alert with an optional title, message, confirm button, cancel
 * button and close icon, then reports how it was closed. Builder gathers settings through chained
 * setters. build() creates a SimpleAlert as a view holder, shows the dlg_simple layout through
 * DialogBuilder and binds the views in the child-build listener. The confirm and cancel buttons
 * record a status on the holder before dismissing. The dismiss listener passes that status on, so
 * any other way of closing reports kClose.
 */
package com.obvalia.baselogic.popup.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.talk.baselogic.DimenRes;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import com.velraria.utils.DeviceUtils;
import com.obvalia.utils.dialog.DialogBuilder;

import v2.ResourceUtils;

public class SimpleAlert {

    public static class Builder {

        public Builder(Activity activity) {
            this.activity = activity;
        }

        private Activity activity;
        private CharSequence tipText;
        private String titleText;
        private String confirmTip;
        /**
         * Controls the corner close icon (ivCancel), not the cancel button; cancelButtonVisible
         * controls the cancel button.
         */
        private boolean showCancel = false;
        /**
         * 0 keeps the layout's own color; only positive resource ids are applied, for both this
         * and cancelTextColorResId.
         */
        private int confirmTextColorResId = 0;
        private int cancelTextColorResId = 0;
        private String cancelTip;
        /**
         * Passed to setCancelableOutSide, so false keeps the dialog open on a tap outside its
         * content.
         */
        private boolean clickBlankCancel = true;
        private boolean cancelButtonVisible = true;

        private OnSimpleAlertListener onSimpleAlert = null;

        public Builder setTipText(CharSequence tip) {
            tipText = tip;
            return this;
        }

        public Builder setTitleText(String title) {
            titleText = title;
            return this;
        }

        public Builder setConfirmTip(String confirmTip) {
            this.confirmTip = confirmTip;
            return this;
        }

        public Builder setCancelTip(String cancel) {
            cancelTip = cancel;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder setClickBlankCancel(boolean clickBlankCancel) {
            this.clickBlankCancel = clickBlankCancel;
            return this;
        }

        public Builder setCancelButtonVisible(boolean visible) {
            cancelButtonVisible = visible;
            return this;
        }

        public Builder setConfirmTextColorResId(int confirmTextColorResId) {
            this.confirmTextColorResId = confirmTextColorResId;
            return this;
        }

        public Builder setCancelTextColorResId(int cancelTextColorResId) {
            this.cancelTextColorResId = cancelTextColorResId;
            return this;
        }

        public Builder setSimpleAlert(OnSimpleAlertListener onSimpleAlert) {
            this.onSimpleAlert = onSimpleAlert;
            return this;
        }

        /**
         * Needs a non-null activity, and the dismiss listener clears it. After the first dialog
         * closes, this Builder cannot show another.
         */
        public void build() {
            final SimpleAlert alert = new SimpleAlert();
            // Starts from the configuration's orientation, but a RendaVelBaseActivity's own
            // isScreenLandscape() takes precedence.
            boolean isLandscape = activity.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE;

            if (activity instanceof RendaVelBaseActivity) {
                isLandscape = ((RendaVelBaseActivity) activity).isScreenLandscape();
            }

            // Width and height swap in landscape. If DeviceUtils reports 1080 wide and 1920 high,
            // landscape gives a 1920×1080 window and portrait 1080×1920.
            DialogBuilder.Builder builder = new DialogBuilder.Builder(activity)
                    .setDialogView(LayoutIds.dlg_simple)
                    .setWindowBackgroundP(0.5f)
                    .setScreenWidthP(1)
                    .setScreenHeightP(1)
                    .needBlurBackGround(false)
                    .setRemovePreDialog(false)
                    .setCancelableOutSide(clickBlankCancel)
                    .setWidth(isLandscape ? DeviceUtils.getDeviceScreenHeight(activity)
                            : DeviceUtils.getDeviceScreenWidth(activity))
                    .setHeight(isLandscape ? DeviceUtils.getDeviceScreenWidth(activity)
                            : DeviceUtils.getDeviceScreenHeight(activity))
                    .setBuildChildListener((dlg, view, layoutResId) -> {
                        // The views are stored on the holder so the click and dismiss listeners
                        // can reach them.
                        alert.ivCancel = view.findViewById(ViewIds.cancel);
                        alert.textTitle = view.findViewById(ViewIds.textTitle);
                        alert.textMessage = view.findViewById(ViewIds.textMessage);
                        alert.bnConfirm = view.findViewById(ViewIds.bnConfirm);
                        alert.bnCancel = view.findViewById(ViewIds.bnCancel);
                        // Lets a long message scroll inside its TextView instead of pushing the
                        // buttons off screen.
                        alert.textMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                        if (showCancel) {
                            alert.ivCancel.setVisibility(View.VISIBLE);
                            // Dismisses without setting a status, so closing through the icon
                            // reports kClose.
                            alert.ivCancel.setOnClickListener(v -> dlg.dismiss());
                        } else {
                            alert.ivCancel.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(titleText)) {
                            alert.textTitle.setVisibility(View.GONE);
                        } else {
                            alert.textTitle.setVisibility(View.VISIBLE);
                            alert.textTitle.setText(titleText);
                        }

                        if (TextUtils.isEmpty(tipText)) {
                            alert.textMessage.setVisibility(View.GONE);
                        } else {
                            alert.textMessage.setVisibility(View.VISIBLE);
                            alert.textMessage.setText(tipText);
                            // Center a single-line message, left-align longer ones
                            alert.textMessage.post(() -> {
                                if (alert.textMessage.getLineCount() == 1) {
                                    alert.textMessage.setGravity(Gravity.CENTER);
                                } else {
                                    alert.textMessage.setGravity(Gravity.LEFT);
                                }
                            });
                        }

                        // An empty or null confirmTip keeps the label from the layout; the same
                        // holds for cancelTip below.
                        if (!TextUtils.isEmpty(confirmTip)) {
                            alert.bnConfirm.setText(confirmTip);
                        }

                        if (confirmTextColorResId > 0) {
                            alert.bnConfirm.setTextColor(activity.getResources().getColor(confirmTextColorResId));
                        }

                        if (!TextUtils.isEmpty(cancelTip)) {
                            alert.bnCancel.setText(cancelTip);
                        }

                        if (cancelTextColorResId > 0) {
                            alert.bnCancel.setTextColor(activity.getResources().getColor(cancelTextColorResId));
                        }

                        // With the cancel button gone, confirm becomes wrap-content with height_20
                        // side margins and a space_127 minimum width. This keeps the lone button
                        // from filling the row. The cast requires bnConfirm's parent to be a
                        // LinearLayout.
                        if (!cancelButtonVisible) {
                            alert.bnCancel.setVisibility(View.GONE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) alert.bnConfirm.getLayoutParams();
                            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.leftMargin = (int) ResourceUtils.getDimension(activity, DimenRes.height_20);
                            layoutParams.rightMargin = (int) ResourceUtils.getDimension(activity, DimenRes.height_20);
                            alert.bnConfirm.setMinWidth((int) ResourceUtils.getDimension(activity, DimenRes.space_127));
                        }

                        // The status must be set before dismiss() because the dismiss listener
                        // reads it.
                        alert.bnConfirm.setOnClickListener(v -> {
                            alert.status = SimpleAlertStatus.kConfirm;
                            dlg.dismiss();
                        });

                        alert.bnCancel.setOnClickListener(v -> {
                            alert.status = SimpleAlertStatus.kCancel;
                            dlg.dismiss();
                        });
                    }).setOnDismissListener(dialogInterface -> {
                        if (onSimpleAlert != null) {
                            onSimpleAlert.onSimpleAlertClick(alert.status);
                        }
                        activity = null;
                        onSimpleAlert = null;
                    });
            builder.show();
        }
    }

    /**
     * Stays kClose unless the confirm or cancel button overwrites it.
     */
    private SimpleAlertStatus status = SimpleAlertStatus.kClose;
    private TextView textTitle;
    private TextView textMessage;
    private ImageView ivCancel;
    private TextView bnConfirm;
    private TextView bnCancel;

    /**
     * Only Builder creates instances, each one serving as the view holder and status store for one
     * dialog.
     */
    private SimpleAlert() {
    }

    public interface OnSimpleAlertListener {
        void onSimpleAlertClick(SimpleAlertStatus status);
    }

    /**
     * kClose means the dialog closed without the confirm or cancel button being pressed.
     */
    public enum SimpleAlertStatus {
        kConfirm,
        kClose,
        kCancel
    }
}
