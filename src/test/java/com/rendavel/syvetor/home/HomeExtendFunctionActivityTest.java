package com.rendavel.syvetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.rendavel.webview.WebViewParam;

import com.obvalia.router.Router;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.web.RoomPortraitWebActivity;

import devserver.StandInServer;


import start.StartRunner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeExtendFunctionActivityTest {

    @Test
    public void taskRouteWithSeveralTasksListsTheClassModules() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", "{\"ret\":1,\"data\":{\"user_room_infos\":[{\"room_id\":41,"
                + "\"module_infos\":[{\"scene_type\":2,\"module_name\":\"After-class tasks\",\"task_infos\":[{\"id\":1,\"task_name\":\"Read aloud\",\"conf\":\"{}\"},"
                + "{\"id\":2,\"task_name\":\"Word quiz\",\"conf\":\"{}\"}]}]}]}}")) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            AppUnderTest.await(() -> shadowOf(host).peekNextStartedActivity() != null ? true : null);
            HomeExtendFunctionActivity tasks = Robolectric.buildActivity(HomeExtendFunctionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(tasks.getWindow().getDecorView()).contains("After-class tasks") ? true : null);

            String shown = StartRunner.texts(tasks.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Phonics") && shown.contains("After-class tasks"));
            assertFalse(tasks.findViewById(R.id.i_empty_view).isShown());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoomWithoutModulesSaysThereIsNothing() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", "{\"ret\":1,\"data\":{\"user_room_infos\":[{\"room_id\":41,\"module_infos\":[]}]}}")) {
            Router.instance().openUrl(StartRunner.home(), "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            HomeExtendFunctionActivity tasks = StartRunner.open(HomeExtendFunctionActivity.class);
            AppUnderTest.await(() -> tasks.findViewById(R.id.i_empty_view).isShown() ? true : null);
            AppUnderTest.png(tasks.getWindow().getDecorView(), "extend-no-modules");
            String shown = StartRunner.texts(tasks.getWindow().getDecorView());
            assertTrue(shown, shown.contains("No data"));
        }
    }

    @Test
    public void aTaskWithAnEmptyConfIsStillListed() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", "{\"ret\":1,\"data\":{\"user_room_infos\":[{\"room_id\":41,"
                + "\"module_infos\":[{\"scene_type\":2,\"module_name\":\"After-class tasks\",\"task_infos\":[{\"id\":1,\"task_name\":\"Read aloud\",\"conf\":\"\"}]}]}]}}")) {
            Router.instance().openUrl(StartRunner.home(), "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            HomeExtendFunctionActivity tasks = StartRunner.open(HomeExtendFunctionActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(tasks.getWindow().getDecorView()).contains("After-class tasks") ? true : null);
            assertEquals(1, ((ViewGroup) tasks.findViewById(R.id.ll_container)).getChildCount());
        }
    }

    /** An unlocked task whose conf has no link config: a finger's tap says so and leaves the screen usable, so its back arrow still closes it. */
    @Test
    public void aTaskWithoutALinkConfigLeavesTheScreenUsable() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", "{\"ret\":1,\"data\":{\"user_room_infos\":[{\"room_id\":41,"
                + "\"module_infos\":[{\"scene_type\":2,\"locked_status\":1,\"module_name\":\"After-class tasks\",\"task_infos\":[{\"id\":1,\"task_name\":\"Read aloud\",\"conf\":\"{}\"}]}]}]}}")) {
            Router.instance().openUrl(StartRunner.home(), "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            HomeExtendFunctionActivity tasks = StartRunner.open(HomeExtendFunctionActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(tasks.getWindow().getDecorView()).contains("After-class tasks") ? true : null);
            View card = ((ViewGroup) tasks.findViewById(R.id.ll_container)).getChildAt(0);
            // the finger taps the card till it is heard (taps on any card within 500 ms of the last heard one are dropped)
            assertNotNull(AppUnderTest.await(() -> {
                AppUnderTest.tap(card);
                return "未找到配置模块".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? true : null;
            }));
            AppUnderTest.tap(((ViewGroup) tasks.findViewById(R.id.backTitle)).getChildAt(0));
            assertTrue(tasks.isFinishing());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondModulesLastTaskIsReachedAndTappedByAFinger() throws Exception {
        StartRunner.consent();
        JSONArray modules = new JSONArray();
        for (int m = 1; m <= 2; m++) {
            JSONArray tasks = new JSONArray();
            for (int t = 1; t <= (m == 1 ? 2 : 5); t++) {
                JSONObject link = new JSONObject().put("action", "h5_link").put("router", "https://example.test/task" + m + t);
                tasks.put(new JSONObject().put("id", 10 * m + t).put("task_name", "Task " + m + "." + t)
                        .put("conf", new JSONObject().put("prizes", new JSONArray()).put("router_conf", link).toString()));
            }
            modules.put(new JSONObject().put("scene_type", 2).put("locked_status", 1).put("module_name", "Module " + m).put("task_infos", tasks));
        }
        try (StandInServer server = StartRunner.standIn("/classroom/room/user/info/get", new JSONObject().put("ret", 1).put("data",
                new JSONObject().put("user_room_infos", new JSONArray().put(new JSONObject().put("room_id", 41).put("module_infos", modules)))).toString())) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/task_module_list?schedule_id=41&scene_type=2&room_name=Phonics");
            HomeExtendFunctionActivity tasks = Robolectric.buildActivity(HomeExtendFunctionActivity.class, AppUnderTest.nextStarted(host)).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(tasks.getWindow().getDecorView()).contains("Module 1") ? true : null);
            View window = tasks.getWindow().getDecorView();

            // a finger's swipe leftward across the list brings the second module, then its column is swiped up till its last task is whole in the window
            RecyclerView list = tasks.findViewById(R.id.rv_function_list);
            AppUnderTest.swipeLeft(list, false);
            ViewGroup page = (ViewGroup) list.getLayoutManager().findViewByPosition(1);
            ViewGroup container = page.findViewById(R.id.ll_container);
            View last = container.getChildAt(container.getChildCount() - 1);
            for (int i = 0; i < 10 && AppUnderTest.inWindow(last).bottom > Math.min(AppUnderTest.inWindow(list).bottom, window.getHeight()); i++) {
                AppUnderTest.swipe(page, -150);
            }
            AppUnderTest.png(window, "extend-second-module");

            // a tap while the column still flings only stops it (as on a phone); the finger taps the task till its link opens
            Intent opened = AppUnderTest.await(() -> {
                AppUnderTest.tap(last);
                return shadowOf(tasks).getNextStartedActivity();
            });
            assertEquals(RoomPortraitWebActivity.class.getName(), opened.getComponent().getClassName());
            WebViewParam param = (WebViewParam) opened.getExtras().get(opened.getExtras().keySet().iterator().next());
            assertTrue(param.getUrl(), param.getUrl().startsWith("https://example.test/task25?task_id=25"));
        }
    }
}
