package com.obvalia.base.appointment.timemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources4.ViewIds;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.cydevex.ui.widget.AlertDialogView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.AppointmentViewIds;

import devserver.StandInServer;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.stream.IntStream;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Time manager: the one-time schedule tip stands over the screen; a tap on its words keeps it, a tap beside it closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeManagerTipTest {

    @Test
    public void scheduleTipClosesOnATapBesideItOnly() throws Exception {
        long slot = com.velraria.utils.TimeUtils.dayBeginningOf(System.currentTimeMillis()) / 1000 + 86400 + 36000;
        try (StandInServer server = StartRunner.standIn("/reserve/table", "{\"ret\":1,\"data\":{\"items\":[{\"stamp\":" + slot + ",\"open\":true}]}}")) {
            ARouter.getInstance().build("/base_appointment/schedule/activity/timemanager").navigation(StartRunner.home());
            TimeManagerActivity page = StartRunner.open(TimeManagerActivity.class);
            AlertDialogView tip = AppUnderTest.await(() -> AlertDialogView.isShowing(page)
                    ? ClassPage.find(page.getWindow().getDecorView(), AlertDialogView.class) : null);
            assertTrue(StartRunner.texts(tip).contains(page.getString(com.obvalia.base.appointment.StringResources.schedule_tip)));
            AppUnderTest.await(() -> tip.isLayoutRequested() ? null : true);
            AppUnderTest.png(page.getWindow().getDecorView(), "time-manager-tip");

            AppUnderTest.tap(tip.findViewById(ViewIds.textMessage));
            assertTrue("a tap on the tip's words keeps it", AlertDialogView.isShowing(page));
            // a finger's tap (down and up through the window) at the top of the screen, above the tip
            int[] at = new int[2];
            tip.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            tip.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + tip.getWidth() / 2f, at[1] + 4, 0));
            tip.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + tip.getWidth() / 2f, at[1] + 4, 0));
            AppUnderTest.await(() -> true);
            assertFalse("a tap beside the tip closes it", AlertDialogView.isShowing(page));
            // The day's grid (header, one slot, footer): its footer holds no second grid or confirm.
            GridViewWithHeaderAndFooter grid = AppUnderTest.await(() -> page.findViewById(com.obvalia.base.appointment.AppointmentViewIds.gvSchedules));
            assertTrue(AppUnderTest.await(() -> grid.getChildCount() == 3 ? true : null));
            AppUnderTest.png(page.getWindow().getDecorView(), "time-slice-grid-end");
            String shown = StartRunner.texts(page.getWindow().getDecorView()), confirm = page.getString(com.rendavel.syvetor.R.string.rl_confirm);
            assertEquals(shown, shown.indexOf(confirm), shown.lastIndexOf(confirm));

            // The teacher's info failed (no answer): the double-time key under the slots stays hidden.
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/teacher/info/get")) ? true : null);
            assertFalse(page.findViewById(AppointmentViewIds.text_double).isShown() || page.findViewById(AppointmentViewIds.text_double_desc).isShown());
            assertEquals("shown wordless under confirm", 0, wordlessUnderConfirm(page));
            // With isdoublescore, the time manager opened again shows the key with its words.
            server.answer("/teacherapi/teachermg/official/teacher/info/get", "{\"ret\":1,\"data\":{\"ent\":{\"isdoublescore\":true}}}");
            ARouter.getInstance().build("/base_appointment/schedule/activity/timemanager").navigation(page);
            TimeManagerActivity again = StartRunner.open(TimeManagerActivity.class);
            TextView desc = AppUnderTest.await(() -> again.findViewById(AppointmentViewIds.text_double_desc).isShown() ? again.findViewById(AppointmentViewIds.text_double_desc) : null);
            assertEquals(again.getString(com.obvalia.base.appointment.StringResources.double_desc), String.valueOf(desc.getText()));
            assertTrue(again.<TextView>findViewById(AppointmentViewIds.text_double).getText().length() > 0);
            AppUnderTest.png(again.getWindow().getDecorView(), "time-slice-double");
            assertEquals("shown wordless under confirm", 0, wordlessUnderConfirm(again));
        }
    }

    /** How many views after the day's confirm, in its column, show with no words. */
    private static long wordlessUnderConfirm(Activity page) {
        View confirm = page.findViewById(AppointmentViewIds.rl_confirm);
        ViewGroup column = (ViewGroup) confirm.getParent();
        return IntStream.range(column.indexOfChild(confirm) + 1, column.getChildCount()).mapToObj(column::getChildAt)
                .filter(v -> v.isShown() && !(v instanceof TextView && ((TextView) v).length() > 0)).count();
    }
}
