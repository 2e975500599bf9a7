package com.rendavel.syvetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import classroomtest.AppUnderTest;

import com.rendavel.syvetor.R;
import com.obvalia.account.AccountImpl;
import com.rendavel.base.utils.PreferencesUtils;
import com.rendavel.rtc_base.manage.RtcConstants;
import com.velraria.utils.AppDirManager;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void behindTheSplash() throws Exception {
        StartRunner.consent();
    }

    /** One 1v1 class of the course the home card lists, a day from now; the card shows the class title. */
    public static String nextClass() {
        long stamp = System.currentTimeMillis() / 1000 + 86400;
        return "{\"ret\":1,\"data\":{\"ext\":{\"curriculums\":[{\"kid\":746291202965762,\"name\":\"Phonics Level 2\"}],"
                + "\"users\":[{\"uid\":501,\"name\":\"Ms Lin\"}]},"
                + "\"ent\":{\"classroominfos\":[{\"lessonid\":9001,\"title\":\"Phonics Level 2\",\"stamp\":" + stamp + ",\"kid\":746291202965762,\"teaid\":501}]}}}";
    }

    @Test
    public void homeShowsTheNextClassTheServerReturned() throws Exception {
        try (StandInServer server = new StandInServer().answer("/reserve/my", nextClass()).start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            AppUnderTest.await(() -> ((TextView) home.findViewById(R.id.tvCourseTitle)).getText().toString().contains("Phonics") ? true : null);

            assertTrue(server.requests().stream().anyMatch(r -> r.getPath().split("\\?")[0].endsWith("/reserve/my")));
            assertEquals("Phonics Level 2", ((TextView) home.findViewById(R.id.tvCourseTitle)).getText().toString());
        }
    }

    @Test
    public void uploadingTheClassLogSaysSoOnce() throws Exception {
        try (StandInServer server = new StandInServer().answer("/reserve/my", nextClass()).start(java.net.URI.create(System.getProperty("devserver.url")).getPort())) {
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            AppUnderTest.await(() -> ((TextView) home.findViewById(R.id.tvCourseTitle)).getText().toString().contains("Phonics") ? true : null);
            // The last class left its engine log in a folder of its own, as the classroom saves it.
            File folder = new File(AppDirManager.instance().fileCacheDir() + "sdklogfiles/13_1001_1_2_seminar/");
            folder.mkdirs();
            Files.write(new File(folder, "agora.log").toPath(), "joined 13".getBytes());
            PreferencesUtils.putString(RtcConstants.INSTANCE.getRTC_LOG_PATH_KEY(), folder.getPath() + "/");

            home.findViewById(R.id.ll_my_order).performClick();
            AppUnderTest.await(() -> "日志上传成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

            assertTrue(server.requests().stream().anyMatch(r -> r.getPath().contains("/upload/once/noauth")));
            // one finished upload, one message
            assertEquals(1, shadowOf(home.getApplication()).getShownToasts().stream()
                    .filter(t -> "日志上传成功".equals(ReflectionHelpers.getField(Shadow.extract(t), "text"))).count());
        }
    }
}
