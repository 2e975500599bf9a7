package com.rendavel.syvetor.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.view.ViewExtensionsKt;
import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import start.StartRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class DeviceCheckActivityTest {

    @Test
    public void networkStepPassesOnAWifiConnection() throws Exception {
        StartRunner.consent();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        DeviceCheckActivity check = Robolectric.buildActivity(DeviceCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("太好了，网络正常！", ((TextView) check.findViewById(R.id.tv_net_check_result)).getText().toString());
    }

    /** From Home, a user who has not granted the live permissions is first told the ones the app asks next (LivePermissions' order). */
    @Test
    public void homeNamesThePermissionsItAsksBeforeTheDeviceCheck() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewExtensionsKt.setLastClickTime(0L);
        home.findViewById(R.id.ll_device_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment note = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("NotifyUserGetPermissionDialog");
        String desc = ((TextView) note.requireDialog().findViewById(R.id.tv_desc)).getText().toString();
        assertTrue(desc, desc.contains("the microphone, the camera and (on Android 12 and later) the phone state"));
    }

    /** From Home, a user who granted every permission the app declares goes straight to the device check (API 31+ asks for the phone state too). */
    @Test
    public void homeOpensTheDeviceCheckWhenTheDeclaredPermissionsAreGranted() throws Exception {
        StartRunner.consent();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewExtensionsKt.setLastClickTime(0L);
        home.findViewById(R.id.ll_device_check).performClick();

        assertEquals(DeviceCheckActivity.class.getName(), AppUnderTest.nextStarted(home).getComponent().getClassName());
    }
}
