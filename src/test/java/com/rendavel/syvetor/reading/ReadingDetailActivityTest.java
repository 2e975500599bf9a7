package com.rendavel.syvetor.reading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;

import com.obvalia.router.Router;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingDetailActivityTest {

    @Test
    public void pictureBookRouteShowsTheFirstBookOfTheTask() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(
                "/picture_book/book/list", "{\"ret\":1,\"data\":{\"items\":[{\"bookid\":301,\"title\":\"The Cat\"},{\"bookid\":302,\"title\":\"The Dog\"}]}}",
                "/picture_book/book/detail", "{\"ret\":1,\"data\":{\"bookid\":301,\"title\":\"The Cat\",\"introduction\":\"A cat at home\"}}")) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/ext_picturebook?book_ids=301,302&task_id=9");
            ReadingDetailActivity reading = Robolectric.buildActivity(ReadingDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(reading.getWindow().getDecorView()).contains("A cat at home") ? true : null);

            String shown = StartRunner.texts(reading.getWindow().getDecorView());
            assertTrue(shown, shown.contains("The Cat") && shown.contains("绘本简介：A cat at home"));
        }
    }
}
