package com.rendavel.syvetor.mrd;

import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MrdActivityTest {

    @Test
    public void earTrainingShowsACourseTabPerCourseAndItsLectures() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(
                "/ear_training/course/list", "{\"ret\":1,\"data\":{\"items\":[{\"id\":61,\"name\":\"Nursery rhymes\"},{\"id\":62,\"name\":\"Stories\"}]}}",
                "/course/ear_training/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"lecture_id\":5,\"media_resource_id\":\"m5\"}]},"
                        + "\"ext\":{\"lectures\":{\"5\":{\"id\":5,\"name\":\"Song of the Sea\"}},\"media_resources\":{\"m5\":{\"resource_id\":\"m5\",\"name\":\"Song\"}}}}}")) {
            MrdActivity mrd = Robolectric.buildActivity(MrdActivity.class).setup().get();
            AppUnderTest.await(() -> {
                // The course tabs and the lectures come from two requests.
                String texts = StartRunner.texts(mrd.getWindow().getDecorView());
                return texts.contains("Nursery rhymes") && texts.contains("Stories") && texts.contains("1.Song") ? true : null;
            });

            String shown = StartRunner.texts(mrd.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Nursery rhymes") && shown.contains("Stories") && shown.contains("1.Song"));
        }
    }
}
