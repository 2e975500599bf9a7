/*
 * A clickable text span that forwards clicks to an optional listener and lets the caller choose
 * the link color and underline.
 */
package cn.cydevex.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

	private final View.OnClickListener mOnClickListener;
	private final boolean bNeedUnderLine;
    private final int mClickableColor;


	public LinkSpan(View.OnClickListener onClickListener, boolean needUnderLine, int clickableColor) {
		mOnClickListener = onClickListener;
		bNeedUnderLine = needUnderLine;
        mClickableColor = clickableColor;
	}

	@Override
	public void onClick(View widget) {
		if (mOnClickListener != null) {
			mOnClickListener.onClick(widget);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
        // Color 0 keeps the existing link color. It is set before super, which paints the text
        // with linkColor and turns underline on, so underline is reset afterwards.
        if (0 != mClickableColor) {
            ds.linkColor = mClickableColor;
        }
		super.updateDrawState(ds);
		ds.setUnderlineText(bNeedUnderLine);
	}
}
