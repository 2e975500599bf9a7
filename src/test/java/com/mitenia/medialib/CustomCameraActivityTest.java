package com.mitenia.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import classroomtest.AppUnderTest;

import com.mitenia.medialib.clipimage.ClipImage2Activity;
import com.google.common.util.concurrent.ListenableFuture;
import com.mitenia.medialib.utils.CameraActionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import start.StartRunner;

/**
 * The camera action opens the video recorder, whose ring stops the recording at the max
 * duration (180 s while the online config has none) and returns the recorded seconds; CameraX starts
 * here with no camera, so its recording gives no file. The clip screen crops the picture to its
 * frame. Instrumenting medialib lets its clock follow the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mitenia.medialib")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomCameraActivityTest {

    @Test
    public void cameraActionOpensRecorderThatStopsAtMaxDurationAndReturnsIt() throws Exception {
        StartRunner.signedIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "camera").commitNow();

        CameraActionHelper.showCameraAction(fragment, 2);
        Intent opened = AppUnderTest.nextStarted(host);
        assertEquals(CustomCameraActivity.class.getName(), opened.getComponent().getClassName());

        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, camera.findViewById(R.id.fl_finish_Container).getVisibility());
        // CameraX starts on a worker, then binds on the main looper (finding no camera here).
        ListenableFuture<ProcessCameraProvider> cameraX = ProcessCameraProvider.getInstance(camera);
        AppUnderTest.await(() -> cameraX.isDone() ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        camera.findViewById(R.id.btn_finish_record).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(180L, shadowOf(camera).getResultIntent().getLongExtra("custom_camera_start_time", -1));

        assertNotNull(CameraActionHelper.mTmpFile);
        camera.findViewById(R.id.btn_restart_record).performClick();
        assertNull(CameraActionHelper.mTmpFile);
    }

    @Test
    public void clipScreenCropsThePictureToItsFrame() throws Exception {
        StartRunner.signedIn();
        // Left half red, right half blue; the 320 px wide screen gives a centred 272 x 204 frame.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        int[] blue = new int[200 * 300];
        Arrays.fill(blue, Color.BLUE);
        picture.setPixels(blue, 0, 200, 200, 0, 200, 300);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra(ClipImage2Activity.TEMP_FILE_PATH, file.getPath());
        ClipImage2Activity clip = Robolectric.buildActivity(ClipImage2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        clip.findViewById(ViewIdResources.commit).performClick();
        Intent result = AppUnderTest.await(() -> shadowOf(clip).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(result.getStringExtra(ClipImage2Activity.OUTPUT_PATH));
        assertEquals(272, cropped.getWidth());
        assertEquals(204, cropped.getHeight());
        assertTrue(Color.red(cropped.getPixel(10, 100)) > 200);
        assertTrue(Color.blue(cropped.getPixel(261, 100)) > 200);
    }
}
