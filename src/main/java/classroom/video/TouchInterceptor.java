/*
 * Declares a check for whether a touch event may be intercepted, plus its handler.
 */
package classroom.video;

import android.view.MotionEvent;

/**
 * touch interception
 */
public interface TouchInterceptor {

    boolean canInterceptTouchEvent(MotionEvent event);
    void interceptTouchEvent(MotionEvent event);
}
