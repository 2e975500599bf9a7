package com.rendavel.syvetor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.widget.EditText;

import app.view.ViewExtensionsKt;
import classroomtest.AppUnderTest;

import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.login.dialog.OneKeyAgreePrivacyDialog;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PolicyPromptTest {

    /** setSafeOnClickListener drops a tap within 500 ms of the last one; each tap here is the user's next. */
    private static void tap(android.view.View view) {
        ViewExtensionsKt.setLastClickTime(0L);
        view.performClick();
    }

    /** Login with the policy box unticked asks for consent: cancel keeps the user here, agree ticks the box and signs in. */
    @Test
    public void untickedPolicyPromptsAndAgreeSignsIn() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(LoginActivityTest.LOGIN_PATH, LoginActivityTest.LOGIN)) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_phone_input)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_code_input)).setText("246810");

            tap(login.findViewById(R.id.tv_phone_login));
            Dialog prompt = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() instanceof OneKeyAgreePrivacyDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
            assertEquals((int) (345 * Resources.getSystem().getDisplayMetrics().density + 0.5f), prompt.getWindow().getAttributes().width);
            tap(prompt.findViewById(R.id.tv_cancel));
            assertFalse(prompt.isShowing());
            assertFalse(login.findViewById(R.id.iv_agree_policy).isSelected());
            assertTrue(server.requests().stream().noneMatch(LoginActivityTest::isLogin));

            tap(login.findViewById(R.id.tv_phone_login));
            Dialog again = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
            tap(again.findViewById(R.id.tv_agree));
            String next = AppUnderTest.await(() -> shadowOf(login).peekNextStartedActivity() == null ? null : shadowOf(login).getNextStartedActivity().getComponent().getClassName());

            assertFalse(again.isShowing());
            assertTrue(login.findViewById(R.id.iv_agree_policy).isSelected());
            assertEquals(1, server.requests().stream().filter(LoginActivityTest::isLogin).count());
            assertEquals(HomeActivity.class.getName(), next);
        }
    }
}
