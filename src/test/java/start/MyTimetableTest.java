package start;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.obvalia.junior.appointment.JuniorAppointmentActivity;

import com.app.log.JsonMap;
import com.obvalia.baselogic.base.UiStyle;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * My timetable (the /reserve/list link): on a phone each class is laid out and shows its day, weekday and time; with no
 * study plan the plan card stays hidden; a coming small class's prepare and enter words read on their buttons; only a
 * class starting within a day is drawn near.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class MyTimetableTest {

    @Test
    public void classesShowTheirTimeAndNoPlanCardWithoutAPlan() throws Exception {
        long tomorrow = System.currentTimeMillis() / 1000 + 86400;
        long later = tomorrow + 2 * 86400;
        try (StandInServer server = StartRunner.standIn("/reserve/my", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":501,\"name\":\"Ms Lin\"}]},"
                + "\"ent\":{\"items\":[{\"stamp\":" + tomorrow + ",\"uid\":501,\"lessonid\":1},{\"stamp\":" + later + ",\"uid\":501,\"lessonid\":2,\"unknownfield\":true}]}}}")) {
            Activity home = StartRunner.home();
            PageRouter.INSTANCE.openUrl(home, "/reserve/list/0", new JsonMap());
            Activity timetable = StartRunner.open(JuniorAppointmentActivity.class);
            // The plan line gets its text when the plan request ends; no plan hides the card.
            TextView plan = timetable.findViewById(R.id.tvNextCoursePlan);
            assertNotNull(AppUnderTest.await(() -> plan.getText().length() > 0 ? plan : null));
            assertFalse(plan.getText().toString(), plan.isShown());
            String shown = AppUnderTest.await(() -> {
                // The list loads when its refresh layout's pull animation has run.
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                String texts = StartRunner.texts(timetable.getWindow().getDecorView());
                return texts.contains("Ms Lin") ? texts : null;
            });
            assertNotNull(StartRunner.texts(timetable.getWindow().getDecorView()), shown);
            String day = new SimpleDateFormat("EEEE HH:mm", Locale.ENGLISH).format(new Date(tomorrow * 1000));
            assertTrue(shown, shown.contains("Tomorrow " + day));
            assertEquals(shown, 2, shown.split("Ms Lin", -1).length - 1);

            AppUnderTest.png(timetable.getWindow().getDecorView(), "my-timetable");
        }
    }

    @Test
    public void comingSmallClassShowsItsButtonWordsReadably() throws Exception {
        long soon = System.currentTimeMillis() / 1000 + 3600;
        try (StandInServer server = StartRunner.standIn("/reserve/my", "{\"ret\":1,\"data\":{\"ext\":{\"curriculums\":[{\"kid\":746291202965762}]},"
                + "\"ent\":{\"classroominfos\":[{\"kid\":746291202965762,\"stamp\":" + soon + "}]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/reserve/list/0", new JsonMap());
            Activity timetable = StartRunner.open(JuniorAppointmentActivity.class);
            TextView word = AppUnderTest.await(() -> {
                // The list loads when its refresh layout's pull animation has run.
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                TextView shown = timetable.findViewById(R.id.text_preview);
                return shown != null && shown.isShown() ? shown : null;
            });
            assertNotNull(StartRunner.texts(timetable.getWindow().getDecorView()), word);
            AppUnderTest.png((android.view.View) word.getParent(), "my-timetable-prepare-word");
            // The prepare word and "Go in class room" stand out from their buttons (contrast 3:1 at least).
            for (TextView button : new TextView[] {word, timetable.findViewById(R.id.text_enter)}) {
                Bitmap under = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
                button.getBackground().draw(new Canvas(under));
                int pixel = under.getPixel(button.getWidth() / 2, button.getHeight() / 2);
                assertTrue(button.getText().toString(), ColorUtils.calculateContrast(button.getCurrentTextColor(), pixel) >= 3);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void onlyAClassWithinADayIsDrawnNear() throws Exception {
        long soon = System.currentTimeMillis() / 1000 + 3600;
        try (StandInServer server = StartRunner.standIn("/reserve/my", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":501,\"name\":\"Ms Lin\"}]},"
                + "\"ent\":{\"items\":[{\"stamp\":" + soon + ",\"uid\":501,\"lessonid\":1},{\"stamp\":" + (soon + 2 * 86400) + ",\"uid\":501,\"lessonid\":2}]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/reserve/list/0", new JsonMap());
            Activity timetable = StartRunner.open(JuniorAppointmentActivity.class);
            List<TextView> times = AppUnderTest.await(() -> {
                // The list loads when its refresh layout's pull animation has run.
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                List<TextView> shown = timesIn(timetable.getWindow().getDecorView(), new ArrayList<>());
                return shown.size() == 2 ? shown : null;
            });
            assertNotNull(StartRunner.texts(timetable.getWindow().getDecorView()), times);
            AppUnderTest.png(timetable.getWindow().getDecorView(), "my-timetable-near");
            // The class in an hour has the near (red) time, the one two days out the usual blue.
            assertEquals(timetable.getColor(R.color.c_ff5532), times.get(0).getCurrentTextColor());
            assertEquals(timetable.getColor(R.color.c_32d2ff), times.get(1).getCurrentTextColor());
        }
    }

    private static List<TextView> timesIn(View view, List<TextView> found) {
        if (view.getId() == R.id.text_appointment_time && view.isShown()) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            timesIn(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void singaporeTimetableWithNoClassesOffersItsFreeTrialInWords() throws Exception {
        UiStyle.setUiStyle(2);
        try (StandInServer server = StartRunner.standIn("/reserve/my", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[]}}}")) {
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/reserve/list/0", new JsonMap());
            Activity timetable = StartRunner.open(JuniorAppointmentActivity.class);
            TextView trial = timetable.findViewById(R.id.tvStartFreeTrial);
            AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                return trial.isShown() ? true : null;
            });
            AppUnderTest.png(timetable.getWindow().getDecorView(), "my-timetable-singapore-empty");
            assertTrue(trial.getText().length() > 0);
        } finally {
            UiStyle.setUiStyle(0);
        }
    }
}
