package com.rendavel.syvetor.mrd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.mrd.module.MediaNotifyEntity;
import com.rendavel.syvetor.mrd.view.MrdPlayItemView;
import com.rendavel.syvetor.mrd.service.MediaNotificationService;

import java.util.Arrays;
import java.util.List;

import notification.NotifyServiceManager;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MrdActivityTest {

    /** From Home's "my mrd": the course tabs and their lectures; a tapped lecture with no sound goes on to the next. */
    @Test
    public void earTrainingShowsACourseTabPerCourseAndItsLectures() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ear_training/course/list", "{\"ret\":1,\"data\":{\"items\":[{\"id\":61,\"name\":\"Nursery rhymes\"},{\"id\":62,\"name\":\"Stories\"}]}}",
                "/course/ear_training/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"lecture_id\":5,\"media_resource_id\":\"m5\"},{\"lecture_id\":6,\"media_resource_id\":\"m6\"}]},"
                        + "\"ext\":{\"lectures\":{\"5\":{\"id\":5,\"name\":\"Song of the Sea\"},\"6\":{\"id\":6,\"name\":\"Rain\"}},\"media_resources\":{\"m5\":{\"resource_id\":\"m5\",\"name\":\"Song\"},"
                        + "\"m6\":{\"resource_id\":\"m6\",\"name\":\"Rain song\",\"content\":{\"audio\":{\"url\":\"http://media.example/rain.mp3\"}}}}}}}")) {
            StartRunner.home().findViewById(ViewIds.ll_my_mrd).performClick();
            MrdActivity mrd = StartRunner.open(MrdActivity.class);
            AppUnderTest.await(() -> {
                // The course tabs and the lectures come from two requests.
                String texts = StartRunner.texts(mrd.getWindow().getDecorView());
                return texts.contains("Nursery rhymes") && texts.contains("Stories") && texts.contains("1.Song") ? true : null;
            });

            String shown = StartRunner.texts(mrd.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Nursery rhymes") && shown.contains("Stories") && shown.contains("1.Song"));
            // The speed and timer menus start closed; the speed control opens its own menu only.
            assertFalse(mrd.findViewById(com.rendavel.syvetor.R.id.speedMenuRoot).isShown() || mrd.findViewById(com.rendavel.syvetor.R.id.timeMenuRoot).isShown());
            mrd.findViewById(com.rendavel.syvetor.R.id.tvSpeedMode).performClick();
            assertTrue(AppUnderTest.await(() -> mrd.findViewById(com.rendavel.syvetor.R.id.speedMenuRoot).isShown() ? true : null) != null);
            assertFalse(mrd.findViewById(com.rendavel.syvetor.R.id.timeMenuRoot).isShown());

            // The seek bar spans the player's row, the screen's width.
            assertEquals(mrd.getWindow().getDecorView().getWidth(), mrd.findViewById(com.rendavel.syvetor.R.id.seekBar).getWidth());
            // The play button says play before a lecture plays, and its word (loading, pause) once one does.
            ImageView play = mrd.findViewById(ViewIds.ivPlayBtn);
            assertTrue(AppUnderTest.isWord(play.getDrawable()));
            View row = AppUnderTest.withText(mrd.getWindow().getDecorView(), "1.Song");
            while (!(row instanceof MrdPlayItemView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            TextView playing = mrd.findViewById(ViewIds.tvPlayName);
            assertEquals("Rain song", AppUnderTest.await(() -> "Rain song".contentEquals(playing.getText()) ? "Rain song" : null));
            play.performClick();
            assertTrue(AppUnderTest.isWord(play.getDrawable()));
            AppUnderTest.png((View) play.getParent(), "ear-training-player");
        }
    }

    /** From Home's "my mrd": a finger's swipes past the first page's end (15 lectures) load the second (5), reach lecture 20 and a tap plays it and keeps it in the window; it opens at its top. */
    @Test
    public void swipesReachAndPlayTheSecondPagesLastLecture() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ear_training/course/list", "{\"ret\":1,\"data\":{\"items\":[{\"id\":61,\"name\":\"Nursery rhymes\"}]}}")) {
            server.answer("/course/ear_training/list", request -> page(request.getBody().clone().readUtf8().contains("\"offset\":15") ? 15 : 0));
            MrdActivity mrd = openFromHome();
            View root = mrd.getWindow().getDecorView(), screen = (View) mrd.findViewById(ViewIds.leftRoot).getParent().getParent();
            // it opens at its top, the player in the window: the pager's list takes no first focus
            AppUnderTest.png(root, "ear-training-top");
            assertEquals(0, screen.getScrollY());
            View list = (View) mrd.findViewById(ViewIds.refresh_view).getParent().getParent();
            for (int i = 0; i < 3 && !reachable(root, list); i++) {
                swipe(screen);
            }
            androidx.recyclerview.widget.RecyclerView lectures = mrd.findViewById(ViewIds.rvList);
            for (int i = 0; i < 6 && server.requests().stream().noneMatch(r -> r.getBody().clone().readUtf8().contains("\"offset\":15")); i++) {
                swipe(list);
            }
            AppUnderTest.await(() -> lectures.getAdapter().getItemCount() == 20 ? true : null);
            for (int i = 0; i < 10 && !reachable(list, AppUnderTest.withText(root, "20.Song 19")); i++) {
                swipe(list);
            }
            View last = AppUnderTest.withText(root, "20.Song 19");
            AppUnderTest.png(root, "ear-training-playlist-end");
            assertTrue("lecture 20 reached", reachable(list, last));
            TextView playing = mrd.findViewById(ViewIds.tvPlayName);
            assertEquals("Song 19", AppUnderTest.await(() -> {
                AppUnderTest.tap(last);
                return "Song 19".contentEquals(playing.getText()) ? "Song 19" : null;
            }));
            // the list scrolls to the tapped lecture, which stays in the window, its row showing the bare name as it plays
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertTrue("lecture 20 in the window after the tap", reachable(list, AppUnderTest.withText(list, "Song 19")));
        }
    }

    /** From Home's "my mrd": a finger on the tab of a course with no lectures selects its page, which shows its empty view. */
    @Test
    public void aFingerOnAnEmptyCoursesTabShowsItsEmptyPage() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ear_training/course/list", "{\"ret\":1,\"data\":{\"items\":[{\"id\":61,\"name\":\"Nursery rhymes\"},{\"id\":62,\"name\":\"Stories\"}]}}")) {
            server.answer("/course/ear_training/list", request -> request.getBody().clone().readUtf8().contains("\"course_id\":62")
                    ? "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"items\":[]},\"ext\":{\"lectures\":{},\"media_resources\":{}}}}" : page(0));
            MrdActivity mrd = openFromHome();
            View root = mrd.getWindow().getDecorView(), screen = (View) mrd.findViewById(ViewIds.leftRoot).getParent().getParent();
            androidx.viewpager2.widget.ViewPager2 pager = mrd.findViewById(ViewIds.viewPager);
            AppUnderTest.tap(AppUnderTest.withText(root, "Stories"));
            View empty = AppUnderTest.await(() -> pager.getCurrentItem() == 1 ? pager.findViewById(ViewIds.iv_empty) : null);
            for (int i = 0; i < 3 && !reachable(root, pager); i++) {
                swipe(screen);
            }
            AppUnderTest.png(root, "ear-training-empty-course");
            assertEquals(1, pager.getCurrentItem());
            // the empty page fills the pager, not shifted: its empty view at the pager's start, in the window
            assertTrue(AppUnderTest.inWindow(empty).toString(), reachable(pager, empty) && AppUnderTest.inWindow(empty).left == AppUnderTest.inWindow(pager).left);
        }
    }

    /** A finger on Home's "my mrd" (swiped into the window) opens ear training, shown once the first page's first lecture is listed. */
    private static MrdActivity openFromHome() throws Exception {
        View home = StartRunner.home().getWindow().getDecorView(), entry = home.findViewById(ViewIds.ll_my_mrd);
        for (int i = 0; i < 6 && !reachable(home, entry); i++) {
            swipe(home);
        }
        // a click within 500 ms of the one before is dropped (setSafeOnClickListener): the finger taps till the page opens
        AppUnderTest.await(() -> {
            AppUnderTest.tap(entry);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        });
        MrdActivity mrd = StartRunner.open(MrdActivity.class);
        AppUnderTest.await(() -> AppUnderTest.withText(mrd.getWindow().getDecorView(), "1.Song 0"));
        return mrd;
    }

    /** Lectures from..from+14 (a first page, more to come) or from..from+4 (the last), each with its sound (m6, the one the test above leaves saved as playing, is on the first page: no page is fetched to find it). */
    private static String page(int from) {
        StringBuilder items = new StringBuilder(), lectures = new StringBuilder(), media = new StringBuilder();
        for (int i = from; i < (from == 0 ? 15 : 20); i++) {
            String sep = i == from ? "" : ",";
            items.append(sep).append("{\"lecture_id\":").append(100 + i).append(",\"media_resource_id\":\"m").append(i).append("\"}");
            lectures.append(sep).append("\"").append(100 + i).append("\":{\"id\":").append(100 + i).append(",\"name\":\"Lecture ").append(i).append("\"}");
            media.append(sep).append("\"m").append(i).append("\":{\"resource_id\":\"m").append(i).append("\",\"name\":\"Song ").append(i)
                    .append("\",\"content\":{\"audio\":{\"url\":\"http://media.example/").append(i).append(".mp3\"}}}");
        }
        return "{\"ret\":1,\"data\":{\"ent\":{\"more\":" + (from == 0) + ",\"offset\":" + (from == 0 ? 15 : 20) + ",\"items\":[" + items
                + "]},\"ext\":{\"lectures\":{" + lectures + "},\"media_resources\":{" + media + "}}}}";
    }

    /** A finger's swipe upward on view, and the fling settled before the next touch. */
    private static void swipe(View view) {
        AppUnderTest.swipe(view, -200);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Whether view's middle shows inside list's part of the window. */
    private static boolean reachable(View list, View view) {
        if (view == null) {
            return false;
        }
        android.graphics.Rect shown = AppUnderTest.inWindow(list);
        android.graphics.Rect at = AppUnderTest.inWindow(view);
        return shown.intersect(0, 0, list.getRootView().getWidth(), list.getRootView().getHeight()) && shown.contains(at.centerX(), at.centerY());
    }

    /** The player's notification service goes foreground as media playback, which Android 14 allows only when the manifest declares that type and its permissions. */
    @Test
    public void playerNotificationRunsAsADeclaredMediaPlaybackService() throws Exception {
        StartRunner.consent();
        Application app = RuntimeEnvironment.getApplication();
        MrdActivity mrd = Robolectric.buildActivity(MrdActivity.class).setup().get();
        MediaNotifyEntity playing = new MediaNotifyEntity();
        playing.setName("Song of the Sea");
        NotifyServiceManager.createNotifyService(mrd, playing);
        Intent start = shadowOf(app).getNextStartedService();
        MediaNotificationService service = Robolectric.buildService(MediaNotificationService.class, start).create().startCommand(0, 1).get();

        int type = service.getForegroundServiceType();
        ServiceInfo declared = app.getPackageManager().getServiceInfo(new ComponentName(app, MediaNotificationService.class), 0);
        List<String> permissions = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(shadowOf(service).getLastForegroundNotification().extras.getString("android.title").contains("Song of the Sea"));
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, type);
        assertEquals(type, declared.getForegroundServiceType() & type);
        assertTrue(permissions.toString(), permissions.containsAll(Arrays.asList(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK)));
    }
}
