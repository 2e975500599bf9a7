package cn.rendavel.ui.widget.interact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.cydevex.ui.widget.interact.InteractViewHelper;

/** A web navigation bar button that fades or bounces when pressed and clicks when the animation ends. */
public class WebInteractImageView extends AppCompatImageView {
    private final InteractViewHelper mHelper = new InteractViewHelper(this);

    public WebInteractImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteractType(int type) {
        mHelper.setInteractType(type);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mHelper.setOnClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mHelper.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
