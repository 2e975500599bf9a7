package start;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.obvalia.junior.appointment.JuniorAppointmentActivity;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * My timetable (the /reserve/list link): on a phone each class is laid out and shows its day, weekday and time; with no
 * study plan the plan card stays hidden; a coming small class's prepare and enter words read on their buttons.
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
}
