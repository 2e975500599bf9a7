package com.rendavel.profile;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import classroomtest.AppUnderTest;

import com.obvalia.talk.profile.profile.ServicerProfile;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Junior teacher profile: the page opened on a teacher shows the loaded name, full name, education and work. */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileActivityTest {

    private static TeacherProfileActivity open(long id) throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherProfileActivity.class)
                .putExtra("profile", new ServicerProfile().parse(new JSONObject("{\"id\":" + id + "}")));
        TeacherProfileActivity opened = Robolectric.buildActivity(TeacherProfileActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void loadedTeacherIsShownWithEducationAndWork() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/profile/teacher/other/v2", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":42,\"name\":\"Ann\",\"cate\":2},\"fullname\":\"Ann Lee\"}}",
                "/base/account/edu/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"school\":\"Oxford\",\"major\":\"Phonics\"}]}}}",
                "/base/account/workexperience/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"company\":\"Acme\",\"title\":\"Tutor\"}]}}}")) {
            TeacherProfileActivity activity = open(42);
            String shown = AppUnderTest.await(() -> {
                ShadowLooper.idleMainLooper(100, MILLISECONDS);
                // The fragment sits in a Compose AndroidView, whose views are laid out when it draws.
                activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                String texts = StartRunner.texts(activity.getWindow().getDecorView());
                // The profile, education and work lists come from three requests, each in its own time.
                return texts.contains("Ann Lee") && texts.contains("Oxford Phonics") && texts.contains("Acme Tutor") ? texts : null;
            });

            assertTrue(shown, shown.contains("Ann Lee") && shown.contains("Oxford Phonics"));
            assertTrue(AppUnderTest.body(server, "/profile/teacher/other/v2").contains("42"));
            assertTrue(server.requests().stream().noneMatch(r -> r.getPath().contains("/enjoynote/comment/get")));
        }
    }

    @Test
    public void commentsAreAskedOnlyForAnOfficialTeacher() throws Exception {
        try (StandInServer server = StartRunner.standIn("/profile/teacher/other/v2",
                "{\"ret\":1,\"data\":{\"user_info\":{\"id\":43,\"name\":\"Bob\",\"cate\":2},\"isofficial\":true}}")) {
            open(43);
            assertTrue(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/enjoynote/comment/get")) ? true : null));
        }
    }
}
