package com.rendavel.syvetor.homework;

import classroomtest.AppUnderTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewExtensionsKt;

import com.google.common.util.concurrent.Uninterruptibles;
import com.mitenia.medialib.MultiImagePreviewActivity;
import com.obvalia.network.HttpTask;
import com.obvalia.network.UploadTask2;

import com.obvalia.router.Router;
import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeWorkPicActivityTest {

    @Test
    public void homeworkRouteAsksForThePaperAndShowsTheTaskAndTheUploadedPhotos() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn()) {
            AppUnderTest.servePicture(server, "/files/p1", 300, 400);
            server.answer("/homework_take_pic/get", "{\"ret\":1,\"data\":{\"ext\":{\"max_ai_essay\":3},\"ent\":{"
                    + "\"upload_record\":[{\"type\":\"image\",\"image\":{\"uri\":\"files/p1\",\"url\":\"" + server.url() + "/files/p1\"}}],"
                    + "\"upload_task\":{\"title\":\"Unit 3\",\"description\":\"Write about your pet\",\"task_type\":[\"after_class_exercises\"]}}}}");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/homework_shot?exam_paper_id=5&task_id=9");
            HomeWorkPicActivity homework = Robolectric.buildActivity(HomeWorkPicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> StartRunner.texts(homework.getWindow().getDecorView()).contains("1/1") ? true : null);

            String shown = StartRunner.texts(homework.getWindow().getDecorView());
            assertTrue(shown, shown.contains("Write about your pet") && shown.contains("1/1"));
            // The star reward's overlay waits for a reward.
            assertFalse(homework.findViewById(R.id.anim_layout).isShown());
            AppUnderTest.png(homework.getWindow().getDecorView(), "homework-picture");
            // A finger's tap on the uploaded photo opens it in the preview.
            ViewExtensionsKt.setLastClickTime(0L);
            AppUnderTest.tap(homework.findViewById(R.id.iv_pic));
            Intent opened = AppUnderTest.nextStarted(homework);
            assertEquals(MultiImagePreviewActivity.class.getName(), opened.getComponent().getClassName());
            // The preview's page fills the screen and draws the 300x400 photo across it; the back word stands over it and a tap on it closes the preview.
            Activity preview = Robolectric.buildActivity(MultiImagePreviewActivity.class, opened).setup().get();
            ImageView photo = AppUnderTest.await(() -> {
                RecyclerView pages = preview.findViewById(R.id.recyclerView);
                ImageView page = pages.getChildCount() == 0 ? null : (ImageView) ((ViewGroup) pages.getChildAt(0)).getChildAt(0);
                return page != null && page.getDrawable() != null ? page : null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            RectF drawn = new RectF(photo.getDrawable().getBounds());
            photo.getImageMatrix().mapRect(drawn);
            assertEquals(preview.getWindow().getDecorView().getWidth(), drawn.width(), 1);
            assertEquals(drawn.width() * 400 / 300, drawn.height(), 2);
            ImageView back = preview.findViewById(R.id.button_back);
            assertTrue(AppUnderTest.isWord(back.getDrawable()));
            AppUnderTest.tap(back);
            assertTrue(preview.isFinishing());
            assertTrue(server.requests().stream().anyMatch(r -> r.getPath().contains("/homework_take_pic/get")
                    && r.getBody().clone().readUtf8().contains("\"exam_paper_id\":5")));
        }
    }

    /** Two photos picked and sent: the first one's upload comes back last, and the finish request still carries both. */
    @Test
    public void bothPhotosAreSentWhenTheirUploadsComeBackOutOfOrder() throws Exception {
        StartRunner.consent();
        CountDownLatch firstHeld = new CountDownLatch(1);
        AtomicInteger uploadsBack = new AtomicInteger();
        try (StandInServer server = StartRunner.standIn()) {
            server.answer("/homework_take_pic/get", "{\"ret\":1,\"data\":{\"ext\":{\"max_ai_essay\":3},\"ent\":{\"upload_task\":{\"title\":\"Unit 3\",\"description\":\"Write about your pet\",\"task_type\":[\"after_class_exercises\"]}}}}");
            // The first photo's upload (plain, small) is answered once the second one's (noise, large) has come back.
            server.answer("/upload/once/noauth", request -> {
                boolean first = request.getBodySize() < 20000;
                if (first) {
                    Uninterruptibles.awaitUninterruptibly(firstHeld);
                }
                return "{\"ret\":1,\"data\":{\"uri\":\"hw/img" + (first ? 1 : 2) + "\",\"url\":\"" + server.url() + "/files/p1\"}}";
            });
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/homework_shot?exam_paper_id=5&task_id=9");
            HomeWorkPicActivity homework = Robolectric.buildActivity(HomeWorkPicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertNotNull(AppUnderTest.await(() -> StartRunner.texts(homework.getWindow().getDecorView()).contains("Write about your pet") ? true : null));

            // Submitting with no photo opens the picker; it hands back two.
            ViewExtensionsKt.setLastClickTime(0L);
            homework.findViewById(R.id.tv_submit).performClick();
            Intent picker = AppUnderTest.nextStarted(homework);
            Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            Bitmap noise = Bitmap.createBitmap(new Random(1).ints(400 * 400).map(c -> c | 0xff000000).toArray(), 400, 400, Bitmap.Config.ARGB_8888);
            ClipData picks = null;
            for (Bitmap photo : new Bitmap[] {plain, noise}) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                Uri uri = Uri.parse("content://picks/" + photo.getWidth());
                shadowOf(homework.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(jpeg.toByteArray()));
                if (picks == null) {
                    picks = ClipData.newRawUri("", uri);
                } else {
                    picks.addItem(new ClipData.Item(uri));
                }
            }
            Intent picked = new Intent();
            picked.setClipData(picks);
            shadowOf(homework).receiveResult(picker, Activity.RESULT_OK, picked);
            AppUnderTest.await(() -> StartRunner.texts(homework.getWindow().getDecorView()).contains("1/2") ? true : null);

            HttpTask.setGlobalListener(task -> uploadsBack.addAndGet(task instanceof UploadTask2 ? 1 : 0));
            ViewExtensionsKt.setLastClickTime(0L);
            homework.findViewById(R.id.tv_submit).performClick();
            AppUnderTest.await(() -> uploadsBack.get() > 0 ? true : null);
            firstHeld.countDown();
            String finish = AppUnderTest.await(() -> server.requests().stream().filter(r -> r.getPath().contains("/homework_take_pic/finish"))
                    .map(r -> r.getBody().clone().readUtf8()).findFirst().orElse(null));
            HttpTask.setGlobalListener(null);
            assertNotNull(finish);
            assertEquals(finish, 2, new JSONObject(finish).getJSONArray("upload").length());
        }
    }
}
