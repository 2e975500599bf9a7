package com.rendavel.rtc.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.rendavel.rtc.camerakit.capture.CameraEngineFactory;
import com.rendavel.rtc.camerakit.capture.PixelFormat;
import com.rendavel.rtc.camerakit.capture.RenderMode;
import com.rendavel.rtc.zego.ZegoApiManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import rtc.RoomConfig;
import rtc.RtcEngineConfig2;
import wd.ResultCallback;

import start.StartRunner;

/** RTC engine layer: the routed engine providers build engines that join rooms and tell the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class RtcEngineManagerTest {

    private final List<String> events = new ArrayList<>();

    /** Each test starts from a new manager, as each start of the app does. */
    @Before
    public void newManager() throws Exception {
        Field instance = RtcEngineManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private RtcEngine2 joined(int vendor, String key) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtcEngine2 engine = RtcEngineManager.instance().getRtcEngine(vendor);
        engine.initSDK(new RtcEngineConfig2.RtcEngineConfigBuilder(activity, vendor).setUserId(5L).setRoomId(41L).setVendorKey(key).build(),
                ok -> events.add("init " + ok));
        engine.registerEventHandler((RtcEventHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RtcEventHandler.class}, (proxy, method, args) -> events.add(method.getName())));
        AppUnderTest.await(() -> events.isEmpty() ? null : true);
        engine.joinRoom(new RoomConfig.RoomConfigBuilder().setRoomId(41L).setUserId(5L).setRoomKey(key).build(), callback("join"));
        AppUnderTest.await(() -> events.contains("join ok") ? true : null);
        return engine;
    }

    private ResultCallback callback(String name) {
        return new ResultCallback() {
            @Override
            public void success(JsonMap result) {
                events.add(name + " ok");
            }

            @Override
            public void failure(String module, String reason, int code) {
                events.add(name + " " + reason);
            }
        };
    }

    @Test
    public void agoraEngineJoinsTheRoomAndTellsTheListener() throws Exception {
        StartRunner.signedIn();
        RtcEngine2 engine = joined(2, "k");

        assertEquals(Set.of("init true", "onJoinRoom", "join ok"), Set.copyOf(events));
        assertEquals(JoinRoomState.JOINED, engine.getJoinRoomState());
        assertEquals("agora", engine.getDesc().type);
    }

    @Test
    public void aJoinedRoomIsLeftOnceAndASecondJoinIsIgnored() throws Exception {
        StartRunner.signedIn();
        RtcEngine2 engine = joined(2, "k");
        engine.joinRoom(new RoomConfig.RoomConfigBuilder().setRoomId(41L).setUserId(5L).build(), callback("again"));
        engine.leaveRoom(41L, callback("leave"));
        AppUnderTest.await(() -> events.contains("leave ok") ? true : null);
        engine.leaveRoom(41L, callback("leave"));

        assertEquals(Set.of("init true", "onJoinRoom", "join ok", "onLeaveRoom", "leave ok", "leave leave room at wrong state"), Set.copyOf(events));
        assertEquals(JoinRoomState.IDLE, engine.getJoinRoomState());
    }

    @Test
    public void aPageVideoPlayedOnRepeatReportsItsStatesAsASinglePlayDoes() throws Exception {
        StartRunner.signedIn();
        RtcEngine2 engine = joined(2, "k");
        RtcPlayer player = engine.getRtcPlayer(7L);
        player.create(7L, true);
        List<Integer> states = new ArrayList<>();
        player.setStateCallback((id, state) -> states.add(state));
        player.setCallback(new RtcPlayer.PlayCallback() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onFailure(long id, String errorReason) {
                events.add("failure " + id);
            }
        });
        player.play("https://cdn.example/loop.mp4", 0, true);
        shadowOf(Looper.getMainLooper()).idle();

        // opening, then stopped: the stand-in's player has no decoder, so the open fails
        assertEquals(List.of(1, 4), states);
        assertTrue(events.contains("failure 7"));
    }

    @Test
    public void zegoEngineNeedsItsSignKeyAndLogsIntoTheRoom() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtcEngineManager.instance().getRtcEngine(3).initSDK(new RtcEngineConfig2.RtcEngineConfigBuilder(activity, 3).build(), ok -> events.add("unsigned " + ok));
        assertEquals(List.of("unsigned false"), events);
        events.clear();

        RtcEngine2 engine = joined(3, "0x01, 0x0a");
        assertTrue(events.toString(), events.containsAll(List.of("init true", "onJoinRoom", "join ok")));
        assertEquals(JoinRoomState.JOINED, engine.getJoinRoomState());
    }

    @Test
    public void aZegoLoginThatTimesOutCanBeJoinedAgain() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RtcEngine2 engine = RtcEngineManager.instance().getRtcEngine(3);
        engine.initSDK(new RtcEngineConfig2.RtcEngineConfigBuilder(activity, 3).setUserId(5L).setRoomId(41L).setVendorKey("0x01, 0x0a").build(),
                ok -> events.add("init " + ok));
        AppUnderTest.await(() -> events.isEmpty() ? null : true);
        // the SDK answers the first login with its timeout code, later ones as the stand-in does
        Field room = ZegoApiManager.class.getDeclaredField("mZegoLiveRoom");
        room.setAccessible(true);
        room.set(ZegoApiManager.getInstance(null), new ZegoLiveRoom() {
            private boolean answered;

            @Override
            public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
                if (answered) {
                    return super.loginRoom(roomID, role, callback);
                }
                answered = true;
                new Handler(Looper.getMainLooper()).post(() -> callback.onLoginCompletion(21200028, null));
                return true;
            }
        });
        RoomConfig config = new RoomConfig.RoomConfigBuilder().setRoomId(41L).setUserId(5L).build();
        engine.joinRoom(config, callback("join"));
        AppUnderTest.await(() -> events.size() > 1 ? true : null);
        engine.joinRoom(config, callback("again"));
        AppUnderTest.await(() -> events.contains("again ok") ? true : null);

        assertTrue(events.toString(), events.get(1).endsWith("Join room timeout.") && events.contains("again ok"));
    }

    /** The user leaves while the front camera is still opening: the close answers instead of holding the camera thread. */
    @Test
    public void aCameraStoppedWhileItOpensAnswersTheStop() throws Exception {
        StartRunner.signedIn();
        Context app = RuntimeEnvironment.getApplication();
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        CameraEngine camera = CameraEngineFactory.createEngine(app, true);
        // start and stop reach the camera thread back to back, before the device's open is answered
        Field thread = Class.forName("com.rendavel.rtc.camerakit.capture.AbstractCameraEngine").getDeclaredField("mCameraHandler");
        thread.setAccessible(true);
        CountDownLatch gate = new CountDownLatch(1);
        ((Handler) thread.get(camera)).post(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        camera.start(ok -> events.add("start " + ok));
        camera.stop(ok -> events.add("stop " + ok));
        gate.countDown();

        assertEquals(true, AppUnderTest.await(() -> events.contains("stop false") ? true : null));
    }

    @Test
    public void onlyKnownEngineTypesAreChosen() throws Exception {
        StartRunner.signedIn();
        RtcEngineManager manager = RtcEngineManager.instance();
        manager.setEngineType(3);
        manager.setEngineType(5);
        assertEquals(3, manager.getEngineType());
        assertEquals("zego", manager.getCurrentEngine().getDesc().type);
        assertEquals(null, manager.getRtcEngine(4));
    }

    /** The camera preview's renderer (package-private) keeps the old frame size while the GL thread holds it. */
    @Test
    public void previewFrameSizeChangesOnlyOnceTheRendererIsFree() throws Exception {
        Class<?> type = Class.forName("com.rendavel.rtc.camerakit.render.GLRenderer");
        Constructor<?> make = type.getDeclaredConstructor(RenderMode.class);
        make.setAccessible(true);
        Object renderer = make.newInstance(RenderMode.FILL_PARENT);
        Method size = type.getDeclaredMethod("setYuvDataSize", int.class, int.class);
        Method feed = type.getDeclaredMethod("feedData", byte[].class, PixelFormat.class, int.class);
        Method created = type.getDeclaredMethod("onSurfaceCreated", GL10.class, EGLConfig.class);
        Method changed = type.getDeclaredMethod("onSurfaceChanged", GL10.class, int.class, int.class);
        for (Method method : new Method[]{size, feed, created, changed}) {
            method.setAccessible(true);
        }
        created.invoke(renderer, null, null);
        changed.invoke(renderer, null, 2, 2);
        size.invoke(renderer, 2, 2);
        Thread grow = new Thread(() -> {
            try {
                size.invoke(renderer, 4, 4);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // the GL thread holds the renderer while it draws the 2x2 planes
        synchronized (renderer) {
            grow.start();
            while (grow.getState() != Thread.State.BLOCKED && grow.isAlive()) {
                Thread.yield();
            }
            feed.invoke(renderer, new byte[6], PixelFormat.I420, 0);
        }
        grow.join();
        feed.invoke(renderer, new byte[24], PixelFormat.I420, 0);
    }
}
