package com.obvalia.baselogic.popup.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obvalia.talk.baselogic.R;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** Parental gate: the press-and-hold check before a child books a class. */
@RunWith(RobolectricTestRunner.class)
public class ParentCheckDialogTest {

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void onlyAThreeSecondHoldPassesAndCloseSaysSo() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        new ParentCheckDialog().showDlg(activity, true, results::add);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View press = dialog.findViewById(R.id.ll_check_parent_press);

        touch(press, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        touch(press, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, results.size());

        touch(press, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(List.of(0), results);

        new ParentCheckDialog().showDlg(activity, true, results::add);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertEquals(List.of(0, 1), results);
    }
}
