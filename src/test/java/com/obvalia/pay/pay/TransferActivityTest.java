package com.obvalia.pay.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.resources4.ViewIds;

import classroomtest.AppUnderTest;

import com.obvalia.pay.PayViewIds;

import devserver.StandInServer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.StartRunner;

/** Paying another user: the typed amount is previewed, and the unpaid sheet leaves the screen open to try again. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    @Test
    public void typedAmountIsPreviewedAndAnUnpaidSheetKeepsTheScreen() throws Exception {
        TransferActivity activity = openTransfer();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(PayViewIds.etAmount)).setText("12.5");
        assertEquals("￥12.50", ((TextView) activity.findViewById(PayViewIds.tvAmount)).getText().toString());
        activity.findViewById(PayViewIds.vgAliPay).performClick();
        assertFalse(activity.findViewById(PayViewIds.vgAliPay).isClickable());
        AppUnderTest.await(() -> activity.findViewById(PayViewIds.vgAliPay).isClickable() ? true : null);

        assertTrue(activity.findViewById(PayViewIds.vgAliPay).isClickable());
        assertFalse(activity.isFinishing());
    }

    /** Typing over a selected decimal digit replaces it: "12.55" with its last 5 typed over by 6 is 12.56. */
    @Test
    public void aDigitTypedOverTheSelectedDecimalReplacesIt() throws Exception {
        TransferActivity activity = openTransfer();

        EditText amount = activity.findViewById(PayViewIds.etAmount);
        amount.setText("12.55");
        amount.getText().replace(4, 5, "6");
        assertEquals("12.56", amount.getText().toString());
        assertEquals("￥12.56", ((TextView) activity.findViewById(PayViewIds.tvAmount)).getText().toString());
    }

    @Test
    public void aTwoDecimalAmountIsPreviewedAndAskedForPayPalInFullCents() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            TransferActivity activity = openTransfer();

            ((EditText) activity.findViewById(PayViewIds.etAmount)).setText("16.8");
            assertEquals("￥16.80", ((TextView) activity.findViewById(PayViewIds.tvAmount)).getText().toString());
            AppUnderTest.tap(activity.findViewById(PayViewIds.vgPayPal));
            // the confirm button unlocks after its 3 s countdown
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            AppUnderTest.tap(activity.findViewById(ViewIds.view_alert_dlg).findViewById(ViewIds.bnConfirm));

            String sent = AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/order/requiredepositorder"))
                    ? AppUnderTest.body(server, "/order/requiredepositorder") : null);
            assertEquals(1680, new JSONObject(sent).getInt("amount"));
        }
    }

    /** Signs in and opens the screen that pays user 42. */
    private static TransferActivity openTransfer() throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("uid", 42L);
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
