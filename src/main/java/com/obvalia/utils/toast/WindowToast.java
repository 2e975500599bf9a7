/*
 * Shows toasts as windows added through WindowManager, one at a time from a shared queue. show
 * appends the toast and, when no display chain is running, posts activeQueue on a static Handler.
 * activeQueue shows the queue head and, after its duration, hides and dequeues it and runs again,
 * stopping when the queue is empty. Setters fill in the view and the window LayoutParams and
 * return this so calls chain.
 */
package com.obvalia.utils.toast;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.resources4.ViewIds;
import app.res.LayoutResources;
import com.velraria.utils.DeviceUtils;
import com.obvalia.utils.permission.FloatWindowPermission;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class WindowToast implements IToast {

    /**
     * Created at class initialization, so it uses that thread's Looper; all showing, hiding and
     * queue steps run there.
     */
    private static final Handler HANDLER;
    private static final BlockingQueue<WindowToast> QUEUE;
    /**
     * Running flag: 0 while idle, 1 from the first show until activeQueue finds the queue empty.
     */
    private static final AtomicInteger ATOMIC_INTEGER;
    private static final Runnable M_ACTIVITE;

    static {
        HANDLER = new Handler();
        QUEUE = new LinkedBlockingDeque<>();
        ATOMIC_INTEGER = new AtomicInteger(0);
        M_ACTIVITE = () -> WindowToast.activeQueue();
    }

    /**
     * Only peeks; handleHide polls the head later, and because hide and the next activation share
     * one delay and are posted in that order, the head is gone before the next peek. Two 2000 ms
     * toasts shown together: first at 0, second at 2000, queue empty at 4000.
     */
    private static void activeQueue() {
        WindowToast toast = QUEUE.peek();
        if (toast == null) {
            ATOMIC_INTEGER.decrementAndGet();
            return;
        }
        HANDLER.post(toast.mShow);
        HANDLER.postDelayed(toast.mHide, toast.mDurationMillis);
        HANDLER.postDelayed(M_ACTIVITE, toast.mDurationMillis);
    }

    private final WindowManager mWindowManager;

    private long mDurationMillis;
    private final WindowManager.LayoutParams mParams;
    private final Context mContext;
    private TextView textView;
    private View mView;

    public WindowToast(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = android.R.style.Animation_Toast;
        // The overlay type is set only when the permission check passes; otherwise the
        // LayoutParams default type stays.
        if (FloatWindowPermission.checkPermission(context)) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        mParams.setTitle("Toast");
        // Not focusable or touchable, so input goes to the windows beneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    }

    /**
     * setText comes first because it creates the view whose layout direction setGravity reads.
     */
    public static IToast makeText(Context context, String text, long durationMillis) {
        return new WindowToast(context)
                .setText(text)
                .setDuration(durationMillis)
                .setGravity(Gravity.BOTTOM, 0, DeviceUtils.dpToPx(80f,context));
    }

    private final Runnable mShow = () -> handleShow();
    private final Runnable mHide = () -> handleHide();

    /**
     * Clearing mView means showing this toast again needs a new setText or setView; the poll
     * removes it from the queue head.
     */
    private void handleHide() {
        if (mView != null) {
            if (mView.getParent() != null) { mWindowManager.removeView(mView); }
            mView = null;
        }
        QUEUE.poll();
    }

    private void handleShow() {
        if (mView != null) {
            // Adding a view that still has a parent would fail, so it is detached first.
            if (mView.getParent() != null) { mWindowManager.removeView(mView); }
            try {
                mWindowManager.addView(mView, mParams);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        if (ATOMIC_INTEGER.get() == 0 && QUEUE.isEmpty()) {
            return;
        }
        // Only the queue head, the toast shown or about to be, is cancelled; a waiting toast stays
        // queued.
        if (!equals(QUEUE.peek())) {
            return;
        }
        // The pending delayed hide and next step are dropped and reposted to run now, in the same
        // order, so the next toast shows without waiting.
        HANDLER.removeCallbacks(M_ACTIVITE);
        HANDLER.removeCallbacks(mHide);
        HANDLER.post(mHide);
        HANDLER.post(M_ACTIVITE);
    }

    @Override
    public IToast setBackground(Drawable drawable) {
        if (mView!=null)
        {
            mView.setBackground(drawable);
        }
        return this;
    }

    @Override
    public IToast setBackgroundColor(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    @Override
    public IToast setDuration(long durationMillis) {
        if (durationMillis < 0) {
            mDurationMillis = 0;
        }
        // Toast.LENGTH_SHORT (0) maps to 2000 ms and Toast.LENGTH_LONG (1) to 3500 ms; other
        // values count as milliseconds, so 5000 stays 5000.
        if (durationMillis == Toast.LENGTH_SHORT) {
            mDurationMillis = 2000;
        } else if (durationMillis == Toast.LENGTH_LONG) {
            mDurationMillis = 3500;
        } else {
            mDurationMillis = durationMillis;
        }
        return this;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        // START and END resolve to LEFT and RIGHT by the view's layout direction, so mView must
        // already be set; BOTTOM|START becomes BOTTOM|RIGHT right to left.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, mView.getContext().getResources().getConfiguration().getLayoutDirection());
        mParams.gravity = absoluteGravity;
        if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            mParams.horizontalWeight = 1.0f;
        }
        if ((absoluteGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            mParams.verticalWeight = 1.0f;
        }
        mParams.y = yOffset;
        mParams.x = xOffset;
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mParams.horizontalMargin = horizontalMargin;
        mParams.verticalMargin = verticalMargin;
        return this;
    }

    @Override
    public IToast setPadding(int verticalPaddingInPx, int horizontalPaddingInPx) {
        ToastViewUtils.setToastViewPadding(mView, verticalPaddingInPx, horizontalPaddingInPx);
        return this;
    }

    @Override
    public IToast setText(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R the text sits in an inflated app layout; below R the default view and
            // message TextView of a platform Toast are reused. Either view replaces an earlier
            // setView.
            View view = LayoutInflater.from(mContext).inflate(LayoutResources.layout_custom_toast,null);
            textView = view.findViewById(ViewIds.tvToastCommon);
            textView.setText(text);
            setView(view);
        } else  {
            View oldToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT).getView();
            if (oldToast != null) {
                textView = oldToast.findViewById(android.R.id.message);
                textView.setText(text);
                setView(oldToast);
            }
        }
        return this;
    }

    @Override
    public IToast setTextColor(int color) {
        // textView comes only from setText, so styling takes effect only after it.
        if (textView != null)
        {
            textView.setTextColor(color);
        }
        return this;
    }

    @Override
    public IToast setTextSizeInPx(int textSizeInPx) {
        if (textView != null)
        {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx);
        }
        return this;
    }

    @Override
    public IToast setView(View view) {
        mView = view;
        return this;
    }

    @Override
    public void show() {
        QUEUE.offer(this);
        if (ATOMIC_INTEGER.get() == 0) {
            ATOMIC_INTEGER.incrementAndGet();
            HANDLER.post(M_ACTIVITE);
        }
    }
}
