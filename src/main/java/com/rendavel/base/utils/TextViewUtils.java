/*
 * Provides two TextView helpers. makeTextViewLinkable installs a touch listener that turns a quick
 * tap into a ClickSpan click, or else a fallback click. toggleEllipsize waits for layout, then
 * shortens text to about maxLine lines and appends a coloured suffix. It tags the view true or
 * false for whether the text was cut.
 */
package com.rendavel.base.utils;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.rendavel.ui.ClickSpan;

public class TextViewUtils {

    public static void makeTextViewLinkable(final TextView textView, final View.OnClickListener onClickListener) {

        // This replaces any existing touch listener, and because onTouch always returns true, the
        // view's own click, long-click and selection handling never receive these events.
        textView.setOnTouchListener(new View.OnTouchListener() {
            // Kept per listener instance, and set on each ACTION_DOWN.
            long  startTime = 0l;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_DOWN){
                    startTime = System.currentTimeMillis();
                }
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // With text that is not Spanned, a tap triggers nothing, not even onClickListener.
                if (text instanceof Spanned && action == event.ACTION_UP) {
                    // Slow presses are ignored: down at 1000 ms and up at 1350 ms gives 350, which
                    // is over 300, so nothing fires.
                    if (System.currentTimeMillis() - startTime > 300){
                        return true;
                    }
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts view coordinates to layout coordinates: a touch at x=120 with 20 px
                    // total left padding and scrollX 0 maps to x=100.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    Spanned buffer = (Spanned) text;
                    // A zero-length range returns the spans covering that offset; only the first
                    // one found gets the click.
                    ClickSpan[] linkSpan = buffer.getSpans(off, off, ClickSpan.class);
                    if (linkSpan.length != 0) {
                        linkSpan[0].onClick(widget);
                    } else {
                        if(onClickListener!= null){
                            onClickListener.onClick(widget);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 文本折叠
     */
    public static void toggleEllipsize(final TextView textView, final int maxLine,final String originText,final String endText,final String endColor) {
        // Null or empty text returns before any listener is added.
        if(TextUtils.isEmpty(originText)){
            return;
        }
        // An early return below keeps this listener registered, so it retries on later layouts,
        // for example while the width is still 0.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout()
            {
                int paddingLeft=textView.getPaddingLeft();
                int paddingRight =textView.getPaddingRight();
                int length = originText.length();
                float textSize=textView.getTextSize();
                TextPaint paint = textView.getPaint();
                float endTextWidth=paint.measureText(endText);
                // The budget is the inner width times the line count, minus the suffix: width 500,
                // padding 20 and 20, maxLine 2 and a 60 px suffix give 460*2-60 = 860.
                float maxWidth=(textView.getWidth()-paddingLeft-paddingRight)*maxLine-endTextWidth;
                if (maxWidth <= 0 || endTextWidth > maxWidth) {
                    return;
                }
                CharSequence ellipsizeStr= TextUtils.ellipsize(originText, paint,maxWidth   , TextUtils.TruncateAt.END);
                float ellipsizeWidth=paint.measureText(ellipsizeStr.toString());
                int i=2;
                // Each pass cuts the budget by a growing multiple of the text size; with textSize
                // 40, the budgets are 860-80, then 860-120, and so on, until the text plus the
                // suffix fits.
                while ((ellipsizeWidth+endTextWidth)>maxWidth){
                    ellipsizeStr= TextUtils.ellipsize(originText, paint,maxWidth   -   (i*textSize), TextUtils.TruncateAt.END);
                    ellipsizeWidth=paint.measureText(ellipsizeStr.toString());
                    i++;
                }
                // A shorter result means the text was cut; otherwise the full text fits and is
                // shown unchanged.
                if(ellipsizeStr.length() < length) {
                    String stringText= ellipsizeStr + endText;
                    // Newlines can push the line count past maxLine even when the width fits, so
                    // the real line count is measured with a StaticLayout.
                    if(stringText.contains("\n")) {
                        StaticLayout layout = new StaticLayout(stringText, textView.getPaint(), textView.getWidth() - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
                        //当我们获取的行数大于我们设置的行数时，就进行截取处理
                        while (layout.getLineCount() > maxLine) {
                            // This keeps the last 3+endText.length characters and drops the 8
                            // before them: with length 50 and a 4-character endText, it keeps
                            // 0..35 plus 43..50, giving length 42.
                            stringText = stringText.substring(0, stringText.length() - 3 - endText.length() - 8) + stringText.substring(stringText.length() - 3 - endText.length());
                            layout = new StaticLayout(stringText, textView.getPaint(), textView.getWidth() - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, true);
                            Log.i("ellipsize", "===layout==" + layout.getLineCount());
                        }
                    }
                    SpannableStringBuilder sb=new SpannableStringBuilder(stringText);
                    // endColor must be in a form that Color.parseColor accepts, such as "#FF0000",
                    // or it throws; the span covers exactly the appended suffix.
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(endColor)),stringText.length()-endText.length(),stringText.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//设置末尾文字的颜色
                    textView.setText(sb);
                    // A true tag marks the text as truncated, and a false tag marks it as shown in
                    // full, for later readers of getTag.
                    textView.setTag(true);
                }else{
                    textView.setText(originText);
                    textView.setTag(false);

                }
                // The listener is removed only after a completed pass, so the text is set once per
                // call.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

}
