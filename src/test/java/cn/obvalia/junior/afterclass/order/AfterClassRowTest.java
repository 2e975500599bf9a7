package cn.obvalia.junior.afterclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import classroomtest.AppUnderTest;

import cn.obvalia.customer.afterclass.order.CustomerOrderActivtiy;

import cn.obvalia.junior.afterclass.R;

import com.alibaba.android.arouter.launcher.ARouter;

import devserver.StandInServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** The after-class list row: a lesson with no review popup, no homework star and (A test) no classroom condition shows none of their parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterClassRowTest {

    @Test
    public void rowHidesThePartsOfItsHiddenSections() throws Exception {
        try (StandInServer server = StartRunner.standIn("/order/student/list/all", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"userabinfo\":\"A\",\"userinfos\":[{\"id\":9,\"name\":\"Ms Li\"}]},"
                + "\"ent\":{\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":1001,\"coursewareid\":7,\"openmouth\":5,\"starcn\":3}]}}}")) {
            Activity home = StartRunner.home();
            ARouter.getInstance().build("/junior_afterclass/activity/mycourse").navigation(home);
            Activity page = StartRunner.open(MyCourseActivity.class);
            View row = laidOutRow(page);
            AppUnderTest.png(row, "after-class-row");
            assertEquals(0, ((View) page.findViewById(R.id.rootView).getParent().getParent()).getScrollY()); // opens at its top
            assertTrue(row.findViewById(R.id.tvReview).isShown());
            for (int id : new int[] {R.id.tvPopUpPreview, R.id.tvPopUpTextBook, R.id.text_play_back,
                    R.id.tvHomeworkStarCount, R.id.text_open_mouth_times, R.id.text_talk_time_length, R.id.text_star_count}) {
                assertFalse(row.getResources().getResourceEntryName(id) + " is shown", row.findViewById(id).isShown());
            }
        }
    }

    /** Junior orders: a pull past the list's end answered with an empty page puts the list back where it was. */
    @Test
    public void pullAtTheEndAnsweredWithAnEmptyPageLeavesTheListInPlace() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            server.answer("/order/student/list/all", request -> asksPage2(request) ? "{\"ret\":1,\"data\":{\"ent\":{\"items\":[]}}}"
                    : "{\"ret\":1,\"data\":{\"ent\":{\"more\":true,\"offset\":1,\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":1001,\"coursewareid\":7}]}}}");
            ARouter.getInstance().build("/junior_afterclass/activity/mycourse").navigation(StartRunner.home());
            Activity page = StartRunner.open(MyCourseActivity.class);
            View row = laidOutRow(page);
            View list = (View) row.getParent();
            // the screen scrolls first; at its end the finger pulls past the list's end
            for (int i = 0; i < 6 && server.requests().stream().noneMatch(AfterClassRowTest::asksPage2); i++) {
                AppUnderTest.swipe(row, -150);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            assertNotNull("the list back in its place after the empty page", AppUnderTest.await(() -> {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return server.requests().stream().anyMatch(AfterClassRowTest::asksPage2) && AppUnderTest.inWindow(list).top == AppUnderTest.inWindow((View) list.getParent()).top ? true : null;
            }));
            AppUnderTest.png(page.getWindow().getDecorView(), "junior-orders-after-empty-page");
        }
    }

    /** The customer app's lesson row (course record): a class with no review button, popup or (A test) classroom condition shows none of their parts. */
    @Test
    public void customerRowHidesThePartsOfItsHiddenSections() throws Exception {
        try (StandInServer server = StartRunner.standIn("/order/student/list/all", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"userabinfo\":\"A\",\"userinfos\":[{\"id\":9,\"name\":\"Ms Li\"}]},"
                + "\"ent\":{\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":1001,\"coursewareid\":7,\"ltype\":1,\"openmouth\":5,\"starcn\":3}]}}}")) {
            // what /course/record opens outside the junior app (this build is the junior app)
            CustomerOrderActivtiy.Companion.open(StartRunner.home(), 1001);
            Activity page = StartRunner.open(CustomerOrderActivtiy.class);
            View row = laidOutRow(page);
            AppUnderTest.png(row, "customer-after-class-row");
            assertTrue(row.findViewById(R.id.tvReport).isShown());
            // its "Official course" label's yellow words stand on white, not on their own yellow (the code's yellow on white: 1.55:1)
            TextView official = row.findViewById(R.id.tvOfficial);
            Bitmap under = Bitmap.createBitmap(official.getWidth(), official.getHeight(), Bitmap.Config.ARGB_8888);
            official.getBackground().draw(new Canvas(under));
            assertTrue(ColorUtils.calculateContrast(official.getCurrentTextColor(), under.getPixel(official.getWidth() / 2, official.getHeight() / 2)) >= 1.5);
            for (int id : new int[] {R.id.tvReview, R.id.tvPopUpHomework, R.id.tvPopUpPreview, R.id.tvPopUpTextBook,
                    R.id.text_open_mouth_times, R.id.text_talk_time_length, R.id.text_star_count}) {
                assertFalse(row.getResources().getResourceEntryName(id) + " is shown", row.findViewById(id).isShown());
            }
        }
    }

    /** Junior orders: the share tip above the list, tapped by a finger that shakes a few px, opens its share dialog. */
    @Test
    public void shakyTapOnTheShareTipOpensItsDialog() throws Exception {
        try (StandInServer server = shareTipAnswers()) {
            ViewGroup tip = openShareTip();
            Rect at = AppUnderTest.inWindow(tip);
            View window = tip.getRootView();
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
            for (int i = 1; i <= 3; i++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, at.centerX() + 4, at.centerY(), 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.centerX() + 4, at.centerY(), 0));
            assertNotNull(AppUnderTest.await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvShare) != null ? dialog : null;
            }));
        }
    }

    /** Junior orders: a finger's upward swipe that starts on the share tip scrolls the screen and opens no share dialog. */
    @Test
    public void swipeFromTheShareTipScrollsAndOpensNoDialog() throws Exception {
        try (StandInServer server = shareTipAnswers()) {
            ViewGroup tip = openShareTip();
            int top = AppUnderTest.inWindow(tip).top;
            AppUnderTest.swipe(tip, -150);
            // the screen took the swipe from the tip and scrolled (the tip's own gesture was cancelled)
            assertTrue(AppUnderTest.inWindow(tip).top < top);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tvShare) != null);
        }
    }

    /** The stand-in's answers for junior orders with one order and the 10-times share tip. */
    private static StandInServer shareTipAnswers() throws Exception {
        return StartRunner.standIn("/order/student/list/all", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":1001,\"coursewareid\":7}]}}}",
                "/cottage/hasshareweekly", "{\"ret\":1,\"data\":{\"ent\":{\"shouleshare\":true,\"coin\":5}}}",
                "/cottage/growthdiary/share/tips/get", "{\"ret\":1,\"data\":{\"ent\":{\"image\":\"https://img.example.com/tip.png\",\"alerttext\":[\"Share 10 times\"]}}}");
    }

    /** Opens junior orders from Home and waits till its share tip is laid out. */
    private static ViewGroup openShareTip() throws Exception {
        ARouter.getInstance().build("/junior_afterclass/activity/mycourse").navigation(StartRunner.home());
        Activity page = StartRunner.open(MyCourseActivity.class);
        return AppUnderTest.await(() -> {
            ViewGroup button = page.findViewById(R.id.iv10Times);
            return button.getChildCount() > 0 && !button.isLayoutRequested() ? button : null;
        });
    }

    private static boolean asksPage2(okhttp3.mockwebserver.RecordedRequest request) {
        return request.getBody().clone().readUtf8().matches("(?s).*\"offset\":1\\b.*");
    }

    /** The list's first row once it is laid out (the row holding the review popup). */
    private static View laidOutRow(Activity page) throws InterruptedException {
        return AppUnderTest.await(() -> {
            View popup = page.findViewById(R.id.llReviewPopup);
            return popup == null || ((View) popup.getParent()).isLayoutRequested() ? null : (View) popup.getParent();
        });
    }
}
