package com.jalroria.classroom.newroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** Homework classroom: a homework item's entry opens the review page for that homework and lesson. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomHomeworkActivityTest {

    @Test
    public void homeworkEntryOpensTheReviewPageForTheHomework() throws Exception {
        Application app = StartRunner.signedIn();
        File page = AppUnderTest.offlinePackage(app, "classroom_review", "index.html");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // As the homework list opens an item.
        JsonMap item = new JsonMap();
        item.set("lessonId", 31L);
        item.set("homeworkId", 51L);
        item.set("position", 2);
        item.set("classroomType", 3);
        PageRouter.INSTANCE.openUrl(list, "/classroom/service/open/classroom", item);
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        ClassRoomHomeworkActivity room = Robolectric.buildActivity(ClassRoomHomeworkActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String url = AppUnderTest.await(() -> room.mWebView.getUrl());
        assertEquals(Uri.fromFile(page) + "?homeworkid=51&lessonid=31&src=2", url);
    }

    @Test
    public void extraFollowsTheHomeworkQueryAndNoHomeworkClosesTheRoom() throws Exception {
        Application app = StartRunner.signedIn();
        Intent intent = new Intent(app, ClassRoomHomeworkActivity.class).putExtra("project_name", "classroom_review")
                .putExtra("project_path", "file:///ops/review/index.html").putExtra("lessonId", 31L).putExtra("extra", "rate=100%");
        ClassRoomHomeworkActivity room = Robolectric.buildActivity(ClassRoomHomeworkActivity.class,
                new Intent(intent).putExtra("homeworkId", 51L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///ops/review/index.html?homeworkid=51&lessonid=31&src=0&rate=100%", AppUnderTest.await(() -> room.mWebView.getUrl()));

        assertTrue(Robolectric.buildActivity(ClassRoomHomeworkActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void homeworkIdsStayInPlainDigitsUnderAnArabicLocale() throws Exception {
        Application app = StartRunner.signedIn();
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar"));
        try {
            Intent intent = new Intent(app, ClassRoomHomeworkActivity.class).putExtra("project_name", "classroom_review")
                    .putExtra("project_path", "file:///ops/review/index.html").putExtra("lessonId", 31L).putExtra("homeworkId", 51L);
            ClassRoomHomeworkActivity room = Robolectric.buildActivity(ClassRoomHomeworkActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("file:///ops/review/index.html?homeworkid=51&lessonid=31&src=0", AppUnderTest.await(() -> room.mWebView.getUrl()));
        } finally {
            Locale.setDefault(before);
        }
    }
}
