package com.obvalia.pay.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.router.RouteResult;
import com.app.log.JsonMap;
import com.obvalia.pay.pay.operation.PaySheet;

import org.json.JSONObject;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pay sheet started through "/pay/service/start/paysheet" comes back unpaid (billing stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SheetPayServiceTest {

    @Test
    public void anAliPaySheetAnswersUnpaid() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsonMap param = new JsonMap();
        param.set("paymethod", PaySheet.K_PAY_METHOD_ALI_PAY);
        param.set("channel", 0);
        param.set("paytype", PaySheet.K_PAY_TYPE_ORDER);
        param.set("amount", 100);
        param.set("currency", "CNY");
        param.set("foreign_currency_amount", "");
        param.set("paycontext", "order-1");

        RouteResult result = new SheetPayService().startService(activity, param);
        Object[] answer = new Object[2];
        result.setOnResult((paid, data) -> {
            answer[0] = paid;
            answer[1] = data;
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse((Boolean) answer[0]);
        assertEquals("payment unavailable", ((JSONObject) answer[1]).optString("msg"));
    }
}
