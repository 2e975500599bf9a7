package com.rendavel.onlineclass.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.cydevex.offlinepackage.OfflinePackageManager;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.newroom.ClassRoomHomeworkActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Classroom router: a homework class opens its screen on the unpacked offline web package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassroomRouter2Test {

    @Test
    public void homeworkClassOpensOnTheUnpackedPackage() throws Exception {
        Application app = AppUnderTest.start(System.getProperty("devserver.url"));
        File version = new File(app.getFilesDir(), "ops/classroom_review/3");
        version.mkdirs();
        Files.write(new File(version, "appinfo.json").toPath(), "{\"resources\":[]}".getBytes());
        new File(version, "index.html").createNewFile();
        OfflinePackageManager.init(false);
        Field pool = OfflinePackageManager.class.getDeclaredField("THREAD_POOL");
        pool.setAccessible(true);
        ((ExecutorService) pool.get(null)).submit(() -> { }).get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ClassroomRouter2.getInstance().setLessonId(31L).setHomeworkId(51L).openClassRoom(activity, ClassroomUrls.CLASS_TYPE_HOMEWORK);
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ClassRoomHomeworkActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(version.getAbsolutePath() + "/index.html", started.getStringExtra("project_path"));
        assertEquals(31L, started.getLongExtra("lessonId", 0));
        assertEquals(51L, started.getLongExtra("homeworkId", 0));
    }
}
