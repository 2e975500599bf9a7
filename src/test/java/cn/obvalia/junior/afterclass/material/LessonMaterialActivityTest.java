package cn.obvalia.junior.afterclass.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import cn.obvalia.junior.afterclass.R;

import com.obvalia.router.Router;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/** The lesson textbook page opened from its URL shows the book, pages and audios the server holds for the courseware. */
@RunWith(RobolectricTestRunner.class)
public class LessonMaterialActivityTest {

    private static final String BOOK = "/ugc/curriculum/coursewarex/book/get";

    private static String answer(String workBookAudios) throws Exception {
        JSONObject book = new JSONObject("{\"readBookName\":\"Book 2\",\"readBookPage\":\"10-12\",\"readBookAudio\":[{\"name\":\"Unit 1\",\"url\":\"a1.mp3\"},"
                + "{\"name\":\"Unit 2\",\"url\":\"a2.mp3\"}],\"workBookName\":\"Workbook 2\",\"workBookPage\":\"5\",\"workBookAudio\":" + workBookAudios + "}");
        return new JSONObject().put("ret", 1).put("data", new JSONObject().put("ent", new JSONObject().put("book", book.toString()))).toString();
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartRunner.signedIn();
    }

    private LessonMaterialActivity open(String url) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.instance().openUrl(host, url));
        // ARouter runs its interceptors off the main thread, then starts the page on it.
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        LessonMaterialActivity opened = Robolectric.buildActivity(LessonMaterialActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void textbookPageShowsTheBookAndItsAudios() throws Exception {
        try (StandInServer server = StartRunner.standIn(BOOK, answer("[{\"name\":\"Exercise\",\"url\":\"w1.mp3\"}]"))) {
            LessonMaterialActivity page = open("/class/lesson/material?course_ware_id=42");
            TextView title = page.findViewById(R.id.textbook_material_title);
            AppUnderTest.await(() -> title.getText().length() > 0 ? true : null);

            assertEquals("Book 2 : 10-12", title.getText().toString());
            assertEquals(2, ((LinearLayout) page.findViewById(R.id.ll_textbook_material_audio_container)).getChildCount());
            assertEquals("Workbook 2 : 5", ((TextView) page.findViewById(R.id.workbook_material_title)).getText().toString());
            assertEquals(1, ((LinearLayout) page.findViewById(R.id.ll_workbook_material_audio_container)).getChildCount());
            assertEquals(View.VISIBLE, page.findViewById(R.id.rl_workbook_container).getVisibility());
            assertEquals(42, new JSONObject(AppUnderTest.body(server, BOOK)).getLong("cid"));
        }
    }

    @Test
    public void workbookWithoutAudiosIsHiddenAndAFailureIsToasted() throws Exception {
        try (StandInServer server = StartRunner.standIn(BOOK, answer("[]"))) {
            LessonMaterialActivity page = open("/class/lesson/material?course_ware_id=43");
            AppUnderTest.await(() -> page.findViewById(R.id.rl_workbook_container).getVisibility() == View.GONE ? true : null);
            assertEquals("", ((TextView) page.findViewById(R.id.workbook_material_title)).getText().toString());
        }
        try (StandInServer server = StartRunner.standIn()) {
            LessonMaterialActivity page = open("/class/lesson/material?course_ware_id=44");
            AppUnderTest.await(ShadowToast::getTextOfLatestToast);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(BOOK));
            assertEquals("", ((TextView) page.findViewById(R.id.textbook_material_title)).getText().toString());
        }
    }
}
