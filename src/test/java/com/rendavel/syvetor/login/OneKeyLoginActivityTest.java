package com.rendavel.syvetor.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import start.StartRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginActivityTest {

    @Before
    public void behindTheSplash() throws Exception {
        StartRunner.consent();
    }

    /** With no carrier number fetched (no SIM sign-in here), one-key login hands over to phone + SMS login. */
    @Test
    public void withoutACarrierNumberOneKeyLoginOpensPhoneLogin() {
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();

        Intent next = shadowOf(oneKey).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
