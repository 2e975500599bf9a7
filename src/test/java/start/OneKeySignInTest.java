package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.ConfigStore;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.LoginRouter;
import com.obvalia.talk.baseservice.service.ShanYanService;
import com.rendavel.syvetor.login.LoginActivity;

import java.lang.reflect.Field;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One-key sign-in on the Shanyan stand-in, which signs nobody in. A class of its own: the login entry
 * is opened by ARouter without a context, which reaches only the first test's app in a JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeySignInTest {

    @Test
    public void oneKeySignInWithNobodySignedInFallsBackToThePhoneLogin() throws Exception {
        StartRunner.consent();
        // a build whose manifest turns the one-key switch on (this one leaves it off)
        Field metaData = ConfigStore.class.getDeclaredField("metaData$delegate");
        metaData.setAccessible(true);
        ((Bundle) ((Lazy<?>) metaData.get(ConfigStore.INSTANCE)).getValue()).putBoolean("supportShanYan", true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ARouter.getInstance().build("/shanyan/service").navigation() instanceof ShanYanService);

        LoginRouter.INSTANCE.startLogin(host, false);
        Intent login = AppUnderTest.nextStarted(host);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the one-key service's fallback, not the plain entry (which clears the task's top)
        assertEquals(0, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
