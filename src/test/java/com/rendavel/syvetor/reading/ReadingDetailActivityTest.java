package com.rendavel.syvetor.reading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.event.SceneEvent;
import app.view.ViewExtensionsKt;

import cn.rendavel.web.WebBridge;

import com.airbnb.lottie.LottieAnimationView;
import com.obvalia.router.Router;
import com.rendavel.syvetor.ViewIds;
import com.rendavel.syvetor.web.RoomWebActivity;

import devserver.StandInServer;
import start.StartRunner;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingDetailActivityTest {

    @Test
    public void pictureBookRouteShowsTheFirstBookAndItsExplainPageRewardsStars() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/picture_book/book/list", "{\"ret\":1,\"data\":{\"items\":[{\"bookid\":301,\"title\":\"The Cat\"},{\"bookid\":302,\"title\":\"The Dog\"}]}}",
                "/picture_book/book/detail", "{\"ret\":1,\"data\":{\"bookid\":301,\"title\":\"The Cat\",\"introduction\":\"A cat at home\",\"learnlink\":[1]}}")) {
            Router.instance().openUrl(StartRunner.home(), "/camp/ext_picturebook?book_ids=301,302&task_id=9");
            ReadingDetailActivity reading = StartRunner.open(ReadingDetailActivity.class);
            AppUnderTest.await(() -> StartRunner.texts(reading.getWindow().getDecorView()).contains("A cat at home") ? true : null);

            String shown = StartRunner.texts(reading.getWindow().getDecorView());
            assertTrue(shown, shown.contains("The Cat") && shown.contains("绘本简介：A cat at home"));
            // The star overlay waits for the reward below.
            assertFalse(reading.findViewById(ViewIds.anim_layout).isShown());
            AppUnderTest.png(reading.getWindow().getDecorView(), "extension-reading");

            // the explain page's picturebook_done with 3 stars: the page and the book show the star animation (assets/star.json)
            AppUnderTest.offlinePackage(RuntimeEnvironment.getApplication(), "rdc-cocos-picturebook", "web-mobile/index.html");
            reading.findViewById(ViewIds.clExplain).performClick();
            RoomWebActivity explain = StartRunner.open(RoomWebActivity.class);
            WebView page = AppUnderTest.await(() -> StartRunner.webView(explain));
            ((WebBridge.JsBridgeInterface) shadowOf(page).getJavascriptInterface("RendavelBridgeAndroid")).call("{\"callId\":\"1\",\"module\":\"camp\","
                    + "\"method\":\"notify\",\"param\":{\"topic\":\"picturebook_done\",\"user_info\":\"{\\\"scene\\\":\\\"explain\\\",\\\"reward_star_count\\\":3}\"}}");
            assertNotNull(AppUnderTest.await(() -> explain.<LottieAnimationView>findViewById(ViewIds.lav_anim).getComposition()));
            assertNotNull(AppUnderTest.await(() -> reading.<LottieAnimationView>findViewById(ViewIds.lav_anim).getComposition()));
            assertTrue(StartRunner.texts(reading.getWindow().getDecorView()).contains("获得星星+3"));
            assertTrue(reading.findViewById(ViewIds.anim_layout).isShown());
            // Its close says its word.
            assertTrue(AppUnderTest.isWord(reading.<ImageView>findViewById(ViewIds.iv_close_anim).getDrawable()));
            AppUnderTest.png(reading.findViewById(ViewIds.anim_layout), "extension-reading-stars");
        }
    }

    @Test
    public void bookReadFromTheReadingListIsTheCardMarkedFinished() throws Exception {
        try (StandInServer server = StartRunner.standIn("/readcampapiv2/classroom/reading/pre_check", "{\"ret\":1,\"data\":{\"class_info\":{\"class_id\":1,\"level\":2}}}",
                "/readcampapiv2/classroom/picture_book_lib/level/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"bookid\":1},{\"bookid\":2}]},\"ext\":{}}}")) {
            ViewExtensionsKt.setLastClickTime(0L);
            StartRunner.home().findViewById(ViewIds.ll_my_reading).performClick();
            ReadingListActivity list = StartRunner.open(ReadingListActivity.class);
            RecyclerView books = AppUnderTest.await(() -> list.<RecyclerView>findViewById(ViewIds.rvList).getChildCount() > 0 ? list.findViewById(ViewIds.rvList) : null);
            ViewExtensionsKt.setLastClickTime(0L);
            AppUnderTest.tap(books.getChildAt(0));
            // the first book's listen page ends with 2 stars
            EventBus.getDefault().post(new SceneEvent("listen", "picturebook_done", 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(books.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.tvFinished).isShown());
        }
    }
}
