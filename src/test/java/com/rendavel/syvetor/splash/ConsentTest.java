package com.rendavel.syvetor.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.media.PrivacyAgreementStore;
import classroomtest.AppUnderTest;

import cn.obvalia.junior.afterclass.order.MyCourseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.network.HttpEngine;
import com.rendavel.app.common.screen.ScreenShotShareActivity;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;

import start.StartRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentTest {

    /**
     * The consent step SplashActivity posts once its signature gate passes (the body of the
     * Runnable in getViews). The gate never passes here, so the test starts behind it.
     */
    static Method consentStep() {
        for (Method m : SplashActivity.class.getDeclaredMethods()) {
            if (m.getName().matches("getViews\\$lambda\\$\\d+") && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == SplashActivity.class) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new AssertionError("no consent step in SplashActivity.getViews");
    }

    /** Checks that the dialog reads title, text, cancel, then button (each below the one before), looks at it, and taps the button as a finger does. */
    static void confirm(SplashActivity splash, String tag, int button, int... above) throws Exception {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
        View root = dialog.requireDialog().getWindow().getDecorView();
        AppUnderTest.await(() -> root.isLayoutRequested() ? null : true);
        AppUnderTest.png(root, tag);
        int[] order = java.util.Arrays.copyOf(above, above.length + 1);
        order[above.length] = button;
        AppUnderTest.assertReadDownward(root, order);
        AppUnderTest.tap(root.findViewById(button));
    }

    @Test
    public void privacyThenChildProtectionConsentIsStoredAndStartsTheDeferredSetUp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(HttpEngine.getRequestEnable());
        shadowOf(splash).resetIsFinishing();

        consentStep().invoke(null, splash);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(splash, "PrivacyDialog", R.id.textConfirm, R.id.textTitle, R.id.textDesc, R.id.textCancel);
        assertTrue(PrivacyAgreementStore.INSTANCE.hasAgreePrivacy());
        assertFalse(PrivacyAgreementStore.INSTANCE.hasAgreeChildProtected());
        confirm(splash, "ChildProtectedDialog", R.id.tv_agree, R.id.tv_tips_title, R.id.tv_desc, R.id.tv_cancel);

        assertTrue(PrivacyAgreementStore.INSTANCE.hasAgreeChildProtected());
        assertTrue(HttpEngine.getRequestEnable());
    }

    /** After the splash's consent, given by the user's taps, a screenshot on a screen offers its share. */
    @Test
    public void afterTheSplashsConsentAScreenshotOffersItsShare() throws Exception {
        try (StandInServer server = StartRunner.standIn("/market/marketapi/marketposter/poster/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"url\":\"http://qr.example/qr.png\"}}}}")) {
            AppUnderTest.servePicture(server, "/qr.png", 90, 90);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(splash).resetIsFinishing();
            consentStep().invoke(null, splash);
            shadowOf(Looper.getMainLooper()).idle();
            AppUnderTest.tap(dialog(splash, "PrivacyDialog").findViewById(R.id.textConfirm));
            AppUnderTest.tap(dialog(splash, "ChildProtectedDialog").findViewById(R.id.tv_agree));
            StartRunner.open(com.rendavel.syvetor.login.LoginActivity.class);
            // then signed in (user 1001, as StartRunner.signedIn has it) and on a screen of the app
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ARouter.getInstance().build("/junior_afterclass/activity/mycourse").navigation(home);
            Activity page = StartRunner.open(MyCourseActivity.class);

            // the system: pictures granted; the screenshot saved and added to the media store, which tells its observers
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            AppUnderTest.png(page.getWindow().getDecorView(), "consent-screenshot");
            Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
            ContentValues shot = new ContentValues();
            shot.put(Media.DISPLAY_NAME, "consent-screenshot.png");
            String path = new File("target/consent-screenshot.png").getAbsolutePath();
            shot.put(Media.DATA, path);
            shot.put(Media.DATE_ADDED, (System.currentTimeMillis() + 999) / 1000); // this second, rounded up
            page.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, shot);

            ScreenShotShareActivity share = StartRunner.open(ScreenShotShareActivity.class);
            ImageView shown = share.findViewById(com.rendavel.app.common.R.id.imgToShare);
            AppUnderTest.png((android.view.View) shown.getParent(), "consent-screenshot-share");
            assertEquals(path, share.getIntent().getStringExtra("filepath"));
            // the composed picture is the screenshot (with its QR code), not the empty container's ground
            android.graphics.Bitmap composed = ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap();
            assertTrue(composed.getPixel(composed.getWidth() / 2, composed.getHeight() / 4) != 0xFFBF6056);
        }
    }

    private static android.app.Dialog dialog(SplashActivity splash, String tag) {
        return ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    }

    /** The system's media store: an added image is its one row, and observers of the images are told of it. */
    public static class MediaStoreStandIn extends ContentProvider {
        private ContentValues row;

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            row = values;
            Uri added = ContentUris.withAppendedId(uri, 1);
            getContext().getContentResolver().notifyChange(added, null);
            return added;
        }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            rows.addRow(values);
            return rows;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
