package com.jalroria.classroom.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.talk.baseservice.service.ClassRoomService;
import com.rendavel.classroom.base.helper.ClassroomHelper;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** ClassRoomService API: in a lesson, the routed service asks the server whether to show the dispatch dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomServiceImplTest {

    @Test
    public void dispatchDialogCheckAsksTheServerForTheCurrentRoom() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = new StandInServer()
                .answer("/showinroom/check", "{\"ret\":1,\"data\":{\"ent\":{\"showinroom\":true}}}")
                .start(url.port())) {
            StartRunner.signedIn();
            ClassroomHelper.sCurrentRoomId = 41L;
            ClassroomHelper.sCurrentLessonId = 31L;
            ClassRoomService service = (ClassRoomService) ARouter.getInstance().build("/classroom/service/classroom").navigation();
            AtomicReference<Boolean> show = new AtomicReference<>();
            service.checkShowDistributeDialogInClass(value -> {
                show.set(value);
                return null;
            });

            assertTrue(AppUnderTest.await(show::get));
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/showinroom/check"));
            assertEquals(41L, sent.getLong("roomid"));
            assertEquals(31L, sent.getLong("lessonid"));
        }
    }
}
