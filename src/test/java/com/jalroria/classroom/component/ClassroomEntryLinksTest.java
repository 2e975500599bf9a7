package com.jalroria.classroom.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.newroom.ClassRoomAiActivity;
import com.jalroria.classroom.newroom.ClassRoomPicBookActivity;
import com.jalroria.classroom.newroom.ClassRoomPrepareActivity;
import com.jalroria.classroom.newroom.ClassRoomRecordActivity;
import com.jalroria.classroom.old.ClassRoomActivity;
import com.rendavel.syvetor.web.RoomWebActivity;

import devserver.StandInServer;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import start.StartRunner;

/**
 * Classroom entries from their links, from the app's start (AppContext, consent, signed in, the lesson's
 * offline package unpacked): each link goes through the app's router and its room loads the package's
 * page with the lesson's ids.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomEntryLinksTest {

    private Application app;
    private Activity host;

    @Before
    public void signedIn() throws Exception {
        app = StartRunner.signedIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the link as the app does and returns the page the room it starts loads. */
    private String roomPage(String link, Class<? extends Activity> room) throws Exception {
        PageRouter.INSTANCE.openUrl(host, link, new JsonMap());
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(room.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(room, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return AppUnderTest.await(() -> StartRunner.webView(opened).getUrl());
    }

    @Test
    public void prepareLinkOpensThePreparePage() throws Exception {
        File page = AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
        assertEquals(Uri.fromFile(page) + "?kid=5&secid=6&roomid=7",
                roomPage("/prepareclass/enter?kid=5&secid=6&roomid=7", ClassRoomPrepareActivity.class));
    }

    @Test
    public void pictureBookLinkOpensTheRoomTheServerNames() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/interactclass/classroomtime/lesson/info",
                "{\"ret\":1,\"data\":{\"ent\":{\"roomuserstatus\":0,\"classroominfo\":{\"lessonid\":61,\"roomid\":62}}}}")) {
            File page = AppUnderTest.offlinePackage(app, "interactive", "rtc/interactive/index.html");
            String url = roomPage("/interactive/class/direct/enter?stamp=1700000000&kid=5&cid=3", ClassRoomPicBookActivity.class);
            assertTrue(url, url.startsWith(Uri.fromFile(page) + "?cid=3&ctype=2&kid=5&lessonid=61&roomid=62&"));
        }
    }

    @Test
    public void recordLinkChecksItsRoomAndOpensTheReplay() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/multiroom/lesson/improvedclass/basecheck",
                "{\"ret\":1,\"data\":{\"ent\":{\"status\":0}}}")) {
            File page = AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
            assertEquals(Uri.fromFile(page) + "?lessonid=10&roomid=20",
                    roomPage("/recordingclass/enter?lessonid=10&roomid=20", ClassRoomRecordActivity.class));
            JSONObject check = new JSONObject(AppUnderTest.body(server, "/improvedclass/basecheck"));
            assertEquals(10, check.getLong("lessonid"));
            assertEquals(20, check.getLong("roomid"));
        }
    }

    @Test
    public void aiClassroomLinkOpensTheAiRoom() throws Exception {
        File page = AppUnderTest.offlinePackage(app, "classroom_ai", "index.html");
        assertEquals(Uri.fromFile(page) + "?secid=9&cid=3",
                roomPage("palfishoffline://classroom_ai/index.html?secid=9&cid=3", ClassRoomAiActivity.class));
    }

    @Test
    public void mathClassroomLinkOpensItsPackageInTheAiRoom() throws Exception {
        File page = AppUnderTest.offlinePackage(app, "cls-math-student", "index.html");
        assertEquals(Uri.fromFile(page) + "?lessonid=71&orientation=1",
                roomPage("palfishoffline://cls-math-student/index.html?lessonid=71&orientation=1", ClassRoomAiActivity.class));
    }

    @Test
    public void offlineLinkThatIsNoClassroomOpensItsUnpackedPage() throws Exception {
        File page = AppUnderTest.offlinePackage(app, "parent-guide", "index.html");
        assertEquals(Uri.fromFile(page) + "?tab=2",
                roomPage("palfishoffline://parent-guide/index.html?tab=2", RoomWebActivity.class));
    }

    @Test
    public void offlineLinkWhoseClassTypeIsNoNumberOpensItsUnpackedPage() throws Exception {
        File page = AppUnderTest.offlinePackage(app, "parent-guide", "index.html");
        assertEquals(Uri.fromFile(page) + "?classtype=live&tab=2",
                roomPage("palfishoffline://parent-guide/index.html?classtype=live&tab=2", RoomWebActivity.class));
    }

    @Test
    public void aiLinkOnAnX86DeviceShowsTheNotSupportedAlert() throws Exception {
        AppUnderTest.offlinePackage(app, "classroom_ai", "index.html");
        String[] abis = Build.SUPPORTED_ABIS;
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x86_64"});
        try {
            PageRouter.INSTANCE.openUrl(host, "palfishoffline://classroom_ai/index.html?secid=9", new JsonMap());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        }

        Dialog alert = AppUnderTest.await(() -> ShadowDialog.getLatestDialog());
        assertTrue(alert.isShowing());
        assertTrue(StartRunner.texts(alert.getWindow().getDecorView()).contains(
                app.getString(cn.obvalia.talk.module.classroom.classroom.StringResourceIds.onlineclass_device_not_support_x86)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void oldClassroomLinkEntersTheLessonsRoom() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/class/lesson/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"title\":\"Colours\"}},\"ext\":{}}}",
                "/rtc/agora/key", "{\"ret\":1,\"data\":{\"ent\":{\"key\":\"k1\"}}}",
                "/rtc/multi/room/enter", "{\"ret\":1,\"data\":{}}",
                "/rtc/multi/room/tick", "{\"ret\":1,\"data\":{}}")) {
            PageRouter.INSTANCE.openUrl(host, "/classroom/enter/31/2", new JsonMap());
            Intent started = AppUnderTest.nextStarted(host);
            assertEquals(ClassRoomActivity.class.getName(), started.getComponent().getClassName());
            ClassRoomActivity room = Robolectric.buildActivity(ClassRoomActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/room/tick")) ? true : null);
            assertTrue(AppUnderTest.body(server, "/class/lesson/detail").contains("\"classid\":31"));
            assertEquals(41L, new JSONObject(AppUnderTest.body(server, "/rtc/multi/room/enter")).getLong("roomid"));
            assertTrue(((TextView) room.findViewById(ViewIds.tvTitle)).getText().toString().startsWith("Colours"));
            assertFalse(room.isFinishing());
        }
    }
}
