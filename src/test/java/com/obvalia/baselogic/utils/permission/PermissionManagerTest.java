package com.obvalia.baselogic.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.obvalia.baselogic.constants.AppPreferences;
import com.obvalia.baselogic.country.CountryActivity;
import com.obvalia.permission.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import classroomtest.AppUnderTest;

import start.StartRunner;

/** Runtime permissions through PermissionManager, its tip dialog (ARouter service) and the screen's result hook. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private final List<Boolean> results = new ArrayList<>();
    private final Function1<Boolean, Unit> callback = granted -> {
        results.add(granted);
        return Unit.INSTANCE;
    };

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void grantedRunsTheActionDeniedAsksOnceThenSendsToSettings() throws Exception {
        StartRunner.signedIn();
        CountryActivity activity = Robolectric.buildActivity(CountryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionManager.INSTANCE.requestPermission(activity, Manifest.permission.RECORD_AUDIO, callback, null);
        assertEquals(List.of(true), results);
        assertEquals(0, AppPreferences.INSTANCE.getVoiceType());

        // First refusal: a tip dialog whose back (its only control, with its word) starts the system request and tells the caller false.
        Map<String, String> keep = Map.of("keep_activity", "true");
        String[] calendar = PermissionManager.INSTANCE.getK_PERMISSION_CALENDAR();
        PermissionManager.INSTANCE.requestPermission(activity, calendar, keep, callback);
        ShadowLooper.idleMainLooper();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, tip.findViewById(R.id.btnCancel).getVisibility());
        assertTrue(AppUnderTest.isWord(((ImageView) tip.findViewById(R.id.img_back)).getDrawable()));
        AppUnderTest.png(tip.getWindow().getDecorView(), "permission-tip");
        // its box stands on an opaque ground out to the ends of its rows
        View box = (View) tip.findViewById(R.id.img_back).getParent();
        Bitmap drawn = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(drawn));
        for (int y = 0; y < box.getHeight(); y++) {
            assertEquals("opaque at the end of row " + y, 255, Color.alpha(drawn.getPixel(box.getWidth() - 1, y)));
        }
        tip.findViewById(R.id.img_back).performClick();
        assertEquals(List.of(true, false), results);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(calendar), List.of(asked));
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(true, false, false), results);
        assertEquals(1, AppPreferences.INSTANCE.getCalendarType());
        assertFalse(activity.isFinishing());

        // Refused before: request_only answers false at once; otherwise the dialog offers the settings page.
        PermissionManager.INSTANCE.requestPermission(activity, calendar, Map.of("request_only", "true"), callback);
        assertEquals(4, results.size());
        shadowOf(activity).clearNextStartedActivities();
        PermissionManager.INSTANCE.requestPermission(activity, calendar, keep, callback);
        ShadowLooper.idleMainLooper();
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnCancel).getVisibility());
        settings.findViewById(R.id.btnConfirm).performClick();
        assertEquals(List.of(true, false, false, false, false), results);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
