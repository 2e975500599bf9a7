/*
 * Returns the product code, and builds a signature from "1", the user id (or "guest" when the id
 * is 0) and the current time in whole seconds.
 */
package com.obvalia.autotracker;

import java.text.DecimalFormat;

public class SpmHelper {
    public static int getAppProduct() {
        return SdkGlobals.kProduct;
    }

    public static String getSpmSignature() {
        StringBuilder signature = new StringBuilder();
        signature.append("1");
        if (SdkGlobals.kUserId == 0) {
            signature.append("guest");
        } else {
            signature.append(SdkGlobals.kUserId);
        }

        DecimalFormat df = new DecimalFormat("#");
        // Example: user id 42 at 5,000 ms gives "1425".
        signature.append(df.format(System.currentTimeMillis() / 1000));

        return signature.toString();
    }
}
