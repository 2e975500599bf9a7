package com.velraria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account manager keeps the saved password through this cipher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordCipherTest {

    @Test
    public void savedPasswordReadsBackAndEmptyReadsAsNone() {
        String stored = PasswordCipher.encryptPassword("secret-123");
        assertNotEquals("secret-123", stored);
        assertEquals("secret-123", PasswordCipher.decryptPassword(stored));
        assertNull(PasswordCipher.decryptPassword(""));
    }
}
