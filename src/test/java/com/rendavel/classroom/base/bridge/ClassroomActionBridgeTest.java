package com.rendavel.classroom.base.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.cydevex.web.WebBridgeImpl;

import classroomtest.AppUnderTest;

import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.newroom.ClassRoomPortraitActivity;
import com.jalroria.classroom.playback.PlayBackClassroomActivity;
import com.obvalia.web.RendaVelWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** H5 classroom bridge: the class page's closeThenOpenUrl leaves the classroom for the route it names. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomActionBridgeTest {

    @Test
    public void pageClosesTheClassroomAndOpensTheRoute() throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomPortraitActivity.class)
                .putExtra("project_name", "class").putExtra("project_path", "/ops/class/3/index.html");
        Activity activity = Robolectric.buildActivity(ClassRoomPortraitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebBridgeImpl bridge = (WebBridgeImpl) activity.<RendaVelWebView>findViewById(ViewIds.webview).getWebBridge();

        bridge.javascriptInterfaceImpl.call("{\"callId\":\"1\",\"module\":\"classroom\",\"method\":\"closeThenOpenUrl\","
                + "\"param\":{\"url\":\"/classroom/playback?classType=0&roomId=41\"}}");
        Intent started = AppUnderTest.nextStarted(activity);
        assertEquals(PlayBackClassroomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(41L, started.getLongExtra("room_id", 0));
        assertTrue(activity.isFinishing());
    }
}
