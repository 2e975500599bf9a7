package start;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.schedule.OtherScheduleTableActivity;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.rendavel.profile.ServicerProfileActivity;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;
import com.velraria.utils.TimeUtils;

import devserver.StandInServer;

import widget.ScheduleFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Booking from a teacher's page: the classic teacher profile (its route, as a non-junior user's profile link opens it) lays out
 * with its photos and, once loaded, a more that says its word, and its rating rows across its width; its timetable shows the
 * teacher's open slots under their days and no ask-the-teacher box, and a tapped slot starts the booking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimetableOptionTest {

    @Test
    public void bookingFromATeachersPageShowsTheOpenSlotsAndBooksATappedOne() throws Exception {
        String url = System.getProperty("devserver.url");
        String photo = "{\"tiny\":\"" + url + "/p.png\",\"origin\":\"" + url + "/p.png\"}";
        long day = TimeUtils.dayBeginningOf(System.currentTimeMillis()) / 1000 + 86400;
        long[] slots = {day + 10 * 3600, day + 10 * 3600 + 1800, day + 86400 + 11 * 3600};
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(),
                "/profile/teacher/other/v2", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":77,\"name\":\"Ann\",\"cate\":2}}}",
                "/media/photo/get", "{\"ret\":1,\"data\":{\"items\":[" + photo + "," + photo + "],\"more\":false}}",
                "/comment/getotherrecvcomments", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"offset\":1,\"items\":[{\"poster\":{\"id\":3,\"name\":\"Lily\"},"
                        + "\"receiver\":{\"id\":77},\"text\":\"Great class\",\"score\":5}]}}}",
                "/reserve/pub/v2", "{\"ret\":1,\"data\":{\"items\":[{\"stamp\":" + slots[0] + ",\"open\":true},{\"stamp\":" + slots[1]
                        + ",\"open\":true},{\"stamp\":" + slots[2] + ",\"open\":true,\"unknownfield\":true}]}}")) {
            AppUnderTest.servePicture(server, "/p.png", 40, 30);
            Activity home = StartRunner.home();
            ARouter.getInstance().build("/profile/activity/teacher").withBoolean("as_junior", false)
                    .withSerializable("profile", new ServicerProfile(new MemberInfo(77))).navigation(home);
            // The photo grid binds its images while laid out: the page must still finish opening.
            ServicerProfileActivity page = StartRunner.open(ServicerProfileActivity.class);
            ViewGroup photos = page.findViewById(R.id.gvPhoto);
            assertNotNull(AppUnderTest.await(() -> photos.getChildCount() == 2 ? photos : null));
            // Once the profile is loaded, its nav bar's more says its word.
            ImageView more = page.findViewById(R.id.navBar).findViewById(R.id.ivRight);
            assertNotNull(AppUnderTest.await(() -> AppUnderTest.isWord(more.getDrawable()) ? more : null));
            AppUnderTest.png(page.findViewById(R.id.navBar), "teacher-profile-nav");
            AppUnderTest.png(photos, "teacher-profile-photos");
            // A rating: its row spans the header's width.
            ViewGroup ratings = page.findViewById(R.id.lisRating);
            View rating = AppUnderTest.await(() -> ratings.isShown() && ratings.getChildCount() == 1 && ratings.getChildAt(0).getWidth() > 0 ? ratings.getChildAt(0) : null);
            assertNotNull(rating);
            AppUnderTest.png((View) page.findViewById(R.id.vgBottom).getParent(), "teacher-profile-header");
            assertEquals(((View) page.findViewById(R.id.vgBottom).getParent()).getWidth(), rating.getWidth());
            // A junior app's user gets no call bar and no service time; booking stays.
            AppUnderTest.png(page.getWindow().getDecorView(), "teacher-profile");
            assertFalse(page.findViewById(R.id.vgCallStatus).isShown());
            assertFalse(page.findViewById(R.id.tvServiceTime).isShown());
            assertTrue(page.findViewById(R.id.tvSchedule).isShown());

            page.findViewById(R.id.tvSchedule).performClick();
            OtherScheduleTableActivity table = StartRunner.open(OtherScheduleTableActivity.class);
            ViewGroup list = table.findViewById(R.id.list_schedule_opened_days);
            // Each slot shows its time under its day; the second one is tapped.
            TextView second = AppUnderTest.await(() -> {
                // The list lays its rows out on the next frame.
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                String shown = StartRunner.texts(list);
                for (long slot : slots) {
                    if (!shown.contains(TimeUtils.getTimeStr(slot * 1000, "HH:mm"))) {
                        return null;
                    }
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    View time = list.getChildAt(i).findViewById(R.id.tvItem);
                    if (time instanceof TextView && ((TextView) time).getText().toString().equals(TimeUtils.getTimeStr(slots[1] * 1000, "HH:mm"))) {
                        return (TextView) time;
                    }
                }
                return null;
            });
            assertNotNull(StartRunner.texts(table.getWindow().getDecorView()), second);
            AppUnderTest.png(list, "teacher-timetable-slots");
            assertFalse(table.findViewById(R.id.btn_send_ask_message).isShown());

            Dialog before = ShadowDialog.getLatestDialog();
            findItem(list, second).performClick();
            // A junior user's booking starts with the parent gate.
            assertNotNull(AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != before ? ShadowDialog.getLatestDialog() : null));
        }
    }

    /** The teacher's page opens at its top; a timetable of 25 slots, opened from it, swiped by a finger to its end: its last slot and footer stay in the window. */
    @Test
    public void aLongTimetableSwipedToItsEndShowsItsLastSlotAndFooter() throws Exception {
        long day = TimeUtils.dayBeginningOf(System.currentTimeMillis()) / 1000 + 86400;
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            items.append(i == 0 ? "" : ",").append("{\"stamp\":").append(day + i / 5 * 86400 + 8 * 3600 + i * 1800).append(",\"open\":true}");
        }
        String last = TimeUtils.getTimeStr((day + 4 * 86400 + 8 * 3600 + 24 * 1800) * 1000, "HH:mm");
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(),
                "/profile/teacher/other/v2", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":77,\"name\":\"Ann\",\"cate\":2}}}",
                "/reserve/pub/v2", "{\"ret\":1,\"data\":{\"items\":[" + items + "]}}")) {
            ARouter.getInstance().build("/profile/activity/teacher").withBoolean("as_junior", false)
                    .withSerializable("profile", new ServicerProfile(new MemberInfo(77))).navigation(StartRunner.home());
            ServicerProfileActivity page = StartRunner.open(ServicerProfileActivity.class);
            // the profile opens at its top: scroll 0, the name in the window
            TextView name = AppUnderTest.await(() -> "Ann".contentEquals(((TextView) page.findViewById(R.id.tvNickname)).getText()) ? page.findViewById(R.id.tvNickname) : null);
            AppUnderTest.png(page.getWindow().getDecorView(), "teacher-profile-open");
            assertEquals(0, ((View) name.getParent().getParent()).getScrollY());
            Rect seen = AppUnderTest.inWindow(name);
            assertTrue(seen.toString(), seen.top >= 0 && seen.bottom <= name.getRootView().getHeight());
            View schedule = AppUnderTest.await(() -> page.findViewById(R.id.tvSchedule).isShown() ? page.findViewById(R.id.tvSchedule) : null);
            // A finger brings "schedule" into the window, then taps it.
            for (int i = 0; i < 10 && !AppUnderTest.inWindow(page.getWindow().getDecorView()).contains(AppUnderTest.inWindow(schedule)); i++) {
                AppUnderTest.swipe(page.findViewById(android.R.id.content), AppUnderTest.inWindow(schedule).top < 0 ? 200 : -200);
            }
            AppUnderTest.tap(schedule);
            OtherScheduleTableActivity table = StartRunner.open(OtherScheduleTableActivity.class);
            ViewGroup list = table.findViewById(R.id.list_schedule_opened_days);
            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(list).contains(TimeUtils.getTimeStr((day + 8 * 3600) * 1000, "HH:mm")) ? list : null));
            for (int i = 0; i < 12; i++) {
                AppUnderTest.swipe(table.findViewById(android.R.id.content), -300);
            }
            View root = table.getWindow().getDecorView();
            Rect window = AppUnderTest.inWindow(root);
            AppUnderTest.png(root, "teacher-timetable-end");
            View footer = ClassPage.find(list, ScheduleFooterView.class);
            assertTrue("footer in the window", footer != null && Rect.intersects(window, AppUnderTest.inWindow(footer)));
            View shown = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View time = list.getChildAt(i).findViewById(R.id.tvItem);
                shown = time instanceof TextView && ((TextView) time).getText().toString().equals(last) ? time : shown;
            }
            assertTrue(StartRunner.texts(list), shown != null && window.contains(AppUnderTest.inWindow(shown)));
        }
    }

    /** The list's row that holds view. */
    private static View findItem(ViewGroup list, View view) {
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
