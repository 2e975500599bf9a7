package com.obvalia.baselogic.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.toast.ToastActivityTracker;

import com.obvalia.talk.baselogic.StringResources;

/**
 * 剪切板帮助类
 * <p>
 * 设置控件可长按复制: view.setOnLongClickListener(v -> { ClipboardHelper.copyText(context, text); return true; });
 */
public class ClipboardHelper {

    /**
     * 复制文本到剪切板, 默认弹出复制成功的toast提示
     *
     * @param context 上下文
     * @param text    复制的文本内容
     */
    public static void copyText(Context context, CharSequence text) {
        // Shows the success toast by default.
        copyText(context, text, true);
    }

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文
     * @param text    复制的文本内容
     * @param needTip 是否需要弹出toast提示
     */
    public static void copyText(Context context, CharSequence text, boolean needTip) {
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // The clip label is null; only the text is stored.
            cmb.setPrimaryClip(ClipData.newPlainText(null, text));
            if (needTip) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.copy_text_success);
            }
        }
    }
}
