package com.jalroria.classroom.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.old.model.Lesson;

import devserver.StandInServer;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Old native classroom: opened with a lesson, it shows it, joins the room with the fetched key and beats the heart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClassRoomActivityTest {

    @Test
    public void lessonRoomIsEnteredWithTheFetchedKey() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/rtc/agora/key", "{\"ret\":1,\"data\":{\"ent\":{\"key\":\"k1\"}}}")
                .answer("/rtc/multi/room/enter", "{\"ret\":1,\"data\":{}}")
                .answer("/rtc/multi/room/tick", "{\"ret\":1,\"data\":{}}")
                .start(url.port())) {
            AppUnderTest.start(url.toString());
            Lesson lesson = Lesson.fromDetail(new JSONObject(
                    "{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"title\":\"Colours\"}},\"ext\":{}}"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomActivity.class).putExtra("ExtraKeyLesson", lesson);
            ClassRoomActivity activity = Robolectric.buildActivity(ClassRoomActivity.class, intent).create().get();

            // After the RTC join the first heartbeat marks the room entered; the enter report goes on its own beside the key request.
            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/room/tick"))
                    && server.requests().stream().anyMatch(r -> r.getPath().contains("/rtc/multi/room/enter")) ? true : null);
            assertTrue(((TextView) activity.findViewById(ViewIds.tvTitle)).getText().toString().startsWith("Colours"));
            assertEquals(41L, new JSONObject(AppUnderTest.body(server, "/rtc/multi/room/enter")).getLong("roomid"));
            assertEquals(41L, new JSONObject(AppUnderTest.body(server, "/rtc/multi/room/tick")).getLong("roomid"));
            assertFalse(activity.isFinishing());
        }
    }
}
