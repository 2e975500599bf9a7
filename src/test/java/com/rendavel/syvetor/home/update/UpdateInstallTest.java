package com.rendavel.syvetor.home.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Home's update tips: the update downloads the apk, its dialog showing the progress, and hands it to the installer through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateInstallTest {

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Application app = RuntimeEnvironment.getApplication();
        // The user has allowed picture access and installs from this app; the device has a package installer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, apk);
        try (StandInServer server = StartRunner.standIn("/appconfig/version_check",
                "{\"ret\":1,\"data\":{\"update\":true,\"ver\":\"2.0\",\"detail\":\"New\",\"link\":\"http://127.0.0.1/a.apk\",\"action\":\"force\"}}")) {
            server.download("/a.apk", new byte[]{80, 75, 3, 4});
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            AppUnderTest.await(() -> home.findViewById(R.id.tv_start_update).isShown() ? true : null);
            AppUnderTest.png(home.getWindow().getDecorView(), "update-force");
            // The force update reads its name, its text, then its button.
            AppUnderTest.assertReadDownward(home.getWindow().getDecorView(), R.id.tv_update_name, R.id.tv_update_desc, R.id.tv_start_update);
            AppUnderTest.tap(home.findViewById(R.id.tv_start_update));

            Intent install = AppUnderTest.await(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next == null || Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
            });
            assertEquals("application/vnd.android.package-archive", install.getType());
            Uri apkUri = install.getData();
            assertEquals("com.rendavel.syvetor.provider", apkUri.getAuthority());
            File apkFile = new File(app.getExternalFilesDir(null), "com.rendavel.syvetor.apk");
            assertEquals(4, Files.readAllBytes(apkFile.toPath()).length);
            assertEquals(4, app.getContentResolver().openInputStream(apkUri).readAllBytes().length);
            // The download's dialog showed its progress up to a full bar, and no close that nothing wires;
            // it is down once the download has finished, so the app isn't left behind it.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertFalse(progress.isShowing());
            ProgressBar bar = progress.findViewById(R.id.pb_update);
            assertTrue(bar.getVisibility() == View.VISIBLE && !bar.isIndeterminate());
            assertEquals(100, bar.getProgress());
            assertNotEquals(View.VISIBLE, progress.findViewById(R.id.iv_close).getVisibility());
        }
    }
}
