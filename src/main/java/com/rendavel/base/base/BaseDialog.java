/*
 * Base for dialogs with a transparent, centred, full-width window that dims what is behind it. The
 * constructor fixes the order: apply the theme, detect a large screen, set the window attributes,
 * ask the subclass for its root view with setView, then post onViewCreated. Subclasses must call
 * super in updateWindowAttributes(params) or construction throws. observerData runs from onCreate.
 */
package com.rendavel.base.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import me.jessyan.autosize.internal.CancelAdapt;

import resources.StyleIds;
import com.velraria.utils.DeviceUtils;

/**
 * Dialog基类
 * 使用前【必须】阅读如下注意点
 * 1.必须实现 setView(context) 方法，返回 root view
 * 2.必须调用父类 updateWindowAttributes 接口
 * 3.onViewCreated 可处理界面初始化相关
 * 4.observerData 可处理ModelData 相关
 */

public abstract class BaseDialog extends Dialog implements CancelAdapt {

    private boolean superCalled;
    private View rootView;

    protected boolean isPad;

    public static boolean isResourceIdValid(int id) {
        // Checks the top byte of an id: for 0x7F010000 it is 127 and passes, for 0x01020000 it is
        // 1 and fails.
        return (id >>> 24) >= 2;
    }

    public BaseDialog(final Context context ) {
        super( context, StyleIds.dialog_transparent );

        isPad = DeviceUtils.isOver7d5InchDevice(context);

        updateWindowAttributes( context );

        // Called from the superclass constructor, so a subclass's own field initializers have not
        // run yet when setView executes.
        rootView = setView( context );

        rootView.post(new Runnable() {
            @Override
            public void run() {
                onViewCreated();
            }
        });
    }

    @Override
    public void dismiss() {
        superCalled = false;
        try {
            super.dismiss();
        } catch (Throwable err) {
        }
    }

    protected void observerData() {
    }

    private void updateWindowAttributes(Context context) {
        // requestFeature must run before any content is added to the window, which is why window
        // setup comes first in the constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setBackgroundResource(0);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSPARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Assignment replaces every other flag, leaving only dimming; 0.6 sets how dark the
        // backdrop gets.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;

        updateWindowAttributes( params );

        // superCalled is only set by the base updateWindowAttributes(params), so this catches
        // overrides that skip super.
        if ( !superCalled ) {
            throw new RuntimeException("super.updateWindowAttributes() not called");
        }

        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observerData();
    }

    /**
     * 该方法的调用在 onCreate 之前
     */
    public abstract View setView( Context context );

    public void onViewCreated() {
    }

    protected void updateWindowAttributes( WindowManager.LayoutParams layoutParams ) {
        superCalled = true;
    }

}
