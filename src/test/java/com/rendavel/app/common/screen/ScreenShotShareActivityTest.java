package com.rendavel.app.common.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import classroomtest.AppUnderTest;

import cn.obvalia.moments.main.MomentsActivity;

import com.rendavel.app.common.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** A screenshot taken on a screen is handed to the share screen, which shows it composed with the QR code for sharing. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotShareActivityTest {

    @Test
    public void screenshotOpensTheShareScreenShowingTheComposedImage() throws Exception {
        Application app = StartRunner.signedIn();
        File shot = new File(app.getCacheDir(), "Screenshot_1.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(108, 234, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Robolectric.buildActivity(MomentsActivity.class).get().onScreenShot(shot.getPath(), "rendavel_generate", "https://learnhub.example/qr.png");
        Intent opened = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ScreenShotShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shot.getPath(), opened.getStringExtra("filepath"));

        ScreenShotShareActivity share = Robolectric.buildActivity(ScreenShotShareActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shown = share.findViewById(R.id.imgToShare);
        Bitmap composed = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertNotNull(composed);
        // The screenshot keeps its proportions at the 375 dp width.
        assertEquals(234.0 / 108, (double) composed.getHeight() / composed.getWidth(), 0.02);

        share.findViewById(R.id.imgShareWeiXin).performClick();
        assertTrue(share.isFinishing());
    }
}
