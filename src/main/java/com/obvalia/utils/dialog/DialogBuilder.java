package com.obvalia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velraria.utils.DeviceUtils;

/**
 * A dialog showing one layout, set up through Builder: size as pixels or as a share of the screen,
 * dim of the window behind, gravity, animation and how it may be cancelled.
 */
public class DialogBuilder implements DialogDismissEvent {

    public interface BuildChildListener {
        void onBuildChildView(DialogDismissEvent dialog, View view, int layoutResId);
    }

    /** The last dialog shown, removed when the next one asks for it with setRemovePreDialog. */
    private static DialogBuilder sLastDialog;

    private final Builder mBuilder;
    private Dialog mDialog;

    private DialogBuilder(Builder builder) {
        mBuilder = builder;
    }

    @Override
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void show() {
        Builder b = mBuilder;
        if (b.removePreDialog && sLastDialog != null) {
            sLastDialog.dismiss();
        }
        sLastDialog = this;
        mDialog = new Dialog(b.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(b.context).inflate(b.layoutResId, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(b.cancelable);
        mDialog.setCanceledOnTouchOutside(b.cancelableOutSide);
        mDialog.setOnDismissListener(dialog -> {
            if (sLastDialog == this) {
                sLastDialog = null;
            }
            if (b.dismissListener != null) {
                b.dismissListener.onDismiss(this);
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = b.windowBackgroundP;
            params.gravity = b.gravity;
            params.width = b.width > 0 ? b.width : (int) (DeviceUtils.getDeviceScreenWidth(b.context) * widthP(b));
            params.height = b.height > 0 ? b.height : (b.screenHeightP > 0
                    ? (int) (DeviceUtils.getDeviceScreenHeight(b.context) * b.screenHeightP) : WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(params);
            if (b.animStyle != 0) {
                window.setWindowAnimations(b.animStyle);
            }
        }
        if (b.buildChildListener != null) {
            b.buildChildListener.onBuildChildView(this, view, b.layoutResId);
        }
        mDialog.show();
    }

    private static float widthP(Builder b) {
        boolean landscape = b.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape && b.padLandscapeWidthP > 0 && DeviceUtils.isPad(b.context)) {
            return b.padLandscapeWidthP;
        }
        return b.screenWidthP;
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private float windowBackgroundP = 0.5f;
        private float screenWidthP = 0.8f;
        private float screenHeightP;
        private float padLandscapeWidthP;
        private int width;
        private int height;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private boolean removePreDialog;
        private DismissListener dismissListener;
        private BuildChildListener buildChildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /** Dim of the window behind, 0 (none) to 1 (black). */
        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setScreenHeightP(float screenHeightP) {
            this.screenHeightP = screenHeightP;
            return this;
        }

        /** Width share used instead on a tablet in landscape. */
        public Builder setPadLandscapeWidthP(float padLandscapeWidthP) {
            this.padLandscapeWidthP = padLandscapeWidthP;
            return this;
        }

        /** Width in pixels; wins over the screen share. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /** Blurring the background is not offered; the window behind is only dimmed. */
        public Builder needBlurBackGround(boolean needBlur) {
            return this;
        }

        /** Whether the back key cancels the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        /** Whether the dialog shown before this one is dismissed first. */
        public Builder setRemovePreDialog(boolean removePreDialog) {
            this.removePreDialog = removePreDialog;
            return this;
        }

        public Builder setOnDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /** Called with the inflated layout before the dialog shows, to find and set up its views. */
        public Builder setBuildChildListener(BuildChildListener buildChildListener) {
            this.buildChildListener = buildChildListener;
            return this;
        }

        public DialogBuilder show() {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.show();
            return dialog;
        }
    }
}
