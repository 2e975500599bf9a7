package com.rendavel.syvetor.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.media.PrivacyAgreementStore;

import com.obvalia.network.HttpEngine;
import com.rendavel.syvetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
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

    static void confirm(SplashActivity splash, String tag, int button) {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void privacyThenChildProtectionConsentIsStoredAndStartsTheDeferredSetUp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(HttpEngine.getRequestEnable());
        shadowOf(splash).resetIsFinishing();

        consentStep().invoke(null, splash);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(splash, "PrivacyDialog", R.id.textConfirm);
        assertTrue(PrivacyAgreementStore.INSTANCE.hasAgreePrivacy());
        assertFalse(PrivacyAgreementStore.INSTANCE.hasAgreeChildProtected());
        confirm(splash, "ChildProtectedDialog", R.id.tv_agree);

        assertTrue(PrivacyAgreementStore.INSTANCE.hasAgreeChildProtected());
        assertTrue(HttpEngine.getRequestEnable());
    }
}
