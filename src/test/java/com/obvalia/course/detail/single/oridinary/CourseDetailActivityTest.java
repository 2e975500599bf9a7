package com.obvalia.course.detail.single.oridinary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.detail.multi.official.OfficialClassDetailActivity;
import com.obvalia.course.detail.single.singleclass.SingleClassDetailActivity;
import com.obvalia.talk.baseservice.course.Channel;
import com.obvalia.talk.baseservice.course.CourseType;
import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Course detail: each course type opens its own screen; the 1v1 screen shows the course and teacher the server sends, and its more menu as a sheet; a refused course offers nothing to tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDetailActivityTest {

    @Test
    public void oneToOneDetailShowsCourseAndTeacherAndOfficialClassesOpenTheirScreen() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,"
                + "\"title\":\"Story Time\"},\"status\":0},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}],\"userscore\":[]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(41, CourseType.kOfficialClass), Channel.kUnKnown, false);
            assertEquals(OfficialClassDetailActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());

            CourseDetailActivity.open(caller, new Course(41, CourseType.kOrdinary), Channel.kUnKnown, false);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Ms Lee") ? true : null);

            String shown = StartRunner.texts(detail.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Story Time"));
            assertTrue(shown, shown.contains("Ms Lee"));
            // Not bought: no "buy again" (the header's, which the code shows once bought, nor the screen's, which nothing serves).
            assertFalse(shown, shown.contains("buy again"));
            assertEquals(41, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/detail")).getLong("kid"));
            // a course with no photos hides its picture row, count and thumbnails with it
            AppUnderTest.png(detail.getWindow().getDecorView(), "course-detail");
            assertFalse(detail.findViewById(CourseResourceIds.tvPictureCount).isShown());

            // The student's more opens the action sheet: its entries alone, each its word and divider; a tapped entry closes it.
            View more = detail.findViewById(R.id.navBar).findViewById(R.id.ivRight);
            more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true); // scrolled to, as a finger does
            AppUnderTest.tap(more);
            ViewGroup entries = AppUnderTest.await(() -> detail.findViewById(R.id.vgActionContainer));
            AppUnderTest.png(entries.getRootView(), "course-detail-sheet");
            String sheet = StartRunner.texts((View) entries.getParent());
            assertTrue(sheet, sheet.startsWith("My course share course\nCourse collect\n"));
            assertFalse(sheet, sheet.contains("item"));
            assertNull(entries.getChildAt(0).findViewById(R.id.vgActionContainer));
            AppUnderTest.tap(entries.getChildAt(1).findViewById(R.id.tvItem));
            assertNull(detail.findViewById(R.id.viewActionSheet));
        }
    }

    @Test
    public void refusedDetailOffersNoScheduleOrBuyAgain() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":0,\"msg\":\"Course closed\"}")) {
            CourseDetailActivity.open(StartRunner.home(), new Course(41, CourseType.kOrdinary), Channel.kUnKnown, false);
            CourseDetailActivity detail = StartRunner.open(CourseDetailActivity.class);
            // the refusal's message, as a toast
            assertNotNull(AppUnderTest.await(() -> "Course closed".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
            AppUnderTest.png(detail.getWindow().getDecorView(), "course-detail-refused");
            // Only a loaded course sets these; each one's tap reads the course's purchase or teacher.
            assertFalse(detail.findViewById(R.id.tvSchedule).isShown());
            assertFalse(detail.findViewById(R.id.imvSchedule).isShown());
            assertFalse(detail.findViewById(R.id.btnBuyAgain).isShown());
            assertFalse(detail.findViewById(R.id.vgCallStatus).isShown());
        }
    }

    @Test
    public void officialClassNotBoughtOffersBuyingNotReserving() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,"
                + "\"title\":\"Story Time\"}},\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(41, CourseType.kOfficialClass), Channel.kUnKnown, false);
            OfficialClassDetailActivity detail = Robolectric.buildActivity(OfficialClassDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Story Time") ? true : null);
            AppUnderTest.png(detail.findViewById(CourseResourceIds.vgGroupBuy), "official-class-buy");

            assertTrue(detail.findViewById(CourseResourceIds.vgDirectBuy).isShown());
            assertFalse(detail.findViewById(CourseResourceIds.tvSchedule).isShown());
            assertFalse(StartRunner.texts(detail.getWindow().getDecorView()).contains("buy again"));
            // opens at its top: its list takes no first focus
            AppUnderTest.png(detail.getWindow().getDecorView(), "official-class-detail");
            assertEquals(0, ((View) detail.findViewById(CourseResourceIds.qvRecommendLessons).getParent().getParent()).getScrollY());
        }
    }

    @Test
    public void singleClassDetailListsTheRecommendedCourses() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":41,\"uid\":905,"
                + "\"title\":\"Story Time\",\"ctype\":5},\"recinfo\":[{\"kid\":42,\"uid\":906,\"title\":\"Phonics Fun\"}]},"
                + "\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"},{\"id\":906,\"name\":\"Mr Park\"}]}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CourseDetailActivity.open(caller, new Course(41, CourseType.kSingleClass), Channel.kUnKnown, false);
            SingleClassDetailActivity detail = Robolectric.buildActivity(SingleClassDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            AppUnderTest.await(() -> StartRunner.texts(detail.getWindow().getDecorView()).contains("Story Time") ? true : null);

            // the recommended course is listed below the header
            RecyclerView list = (RecyclerView) ((QueryListView2) detail.findViewById(CourseResourceIds.qvRecommendLessons)).getRefreshableView();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppUnderTest.await(() -> StartRunner.texts(list).contains("Phonics Fun") ? true : null);
            AppUnderTest.png(detail.getWindow().getDecorView(), "single-class-recommended");
            String shown = StartRunner.texts(list);
            assertTrue(shown, shown.contains("Phonics Fun"));
        }
    }
}
