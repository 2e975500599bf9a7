package com.jalroria.classroom.old.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.router.PageRouter;
import classroomtest.AppUnderTest;
import cn.rendavel.push.client.PushManager;
import com.app.log.JsonMap;
import com.jalroria.classroom.old.ClassRoomActivity;
import com.rendavel.syvetor.R;
import devserver.StandInServer;
import start.StartRunner;
import talk.classcourse.ClassCourseLevelCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Old native classroom from its link: the room lays out its users, the set-level push opens the level dialog, and its level row, tapped, the inline level list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetLevelPushTest {

    @Test
    public void setLevelPushOpensTheLevelDialogInTheOldClassroom() throws Exception {
        String lesson = "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"uid\":3001,\"kid\":7,\"title\":\"Colours\"},"
                + "\"suids\":[1001]},\"ext\":{\"users\":[{\"id\":1001,\"name\":\"Mia\"},{\"id\":3001,\"name\":\"Ann\"}],"
                + "\"curriculum\":{\"kid\":7,\"ctype\":5}}}}";
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/class/lesson/detail", lesson,
                "/rtc/agora/key", "{\"ret\":1,\"data\":{\"ent\":{\"key\":\"k1\"}}}", "/rtc/multi/room/enter", "{\"ret\":1,\"data\":{}}",
                "/rtc/multi/room/tick", "{\"ret\":1,\"data\":{}}", "/ugc/curriculum/base/classroom/level_ver/supported/v2",
                "{\"ret\":1,\"data\":{\"ent\":{\"levels\":[{\"level\":1,\"leveltext\":\"Level 1\",\"desc\":\"First words\"},"
                        + "{\"level\":2,\"leveltext\":\"Level 2\",\"desc\":\"Short talks\"}]}}}")) {
            Application app = StartRunner.signedIn();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            PageRouter.INSTANCE.openUrl(host, "/classroom/enter/31/2", new JsonMap());
            Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
            assertTrue(started.getComponent().getClassName().equals(ClassRoomActivity.class.getName()));
            ClassRoomActivity room = Robolectric.buildActivity(ClassRoomActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the room has its course's levels before the push comes
            AppUnderTest.await(() -> ClassCourseLevelCache.INSTANCE.getLeveList(7).isEmpty() ? null : true);

            // A set-level push for this room and user, as the push socket hands it on.
            String push = "{\"mid\":1001,\"type\":30002,\"data\":{\"roomid\":41,\"uid\":1001}}";
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PushManager.getActionPush())
                    .putExtra("aid", 31L).putExtra("msg_id", 31L).putExtra("dt", 2).putExtra("data", push.getBytes()));
            Dialog dialog = AppUnderTest.await(() -> ShadowDialog.getLatestDialog());
            assertNotNull(dialog);
            shadowOf(Looper.getMainLooper()).idle();
            View root = dialog.getWindow().getDecorView();
            String texts = StartRunner.texts(root);
            assertTrue(texts, texts.contains("Student: Mia") && texts.contains("Age: "));
            assertTrue(root.getWidth() > 0);
            // a finger on the level row (the dialog was shown with no level) swaps the dialog for the room's inline level list
            AppUnderTest.tap(root.findViewById(R.id.vgLevel));
            assertFalse(dialog.isShowing());
            View levels = room.findViewById(R.id.vgLevel);
            assertTrue(levels.isShown());
            ListView list = room.findViewById(R.id.lvLevels);
            assertEquals(2, list.getCount());
            String shown = StartRunner.texts(list);
            assertTrue(shown, shown.contains("Level 1") && shown.contains("Level 2"));
            AppUnderTest.png(levels, "old-classroom-level-list");
        }
    }
}
