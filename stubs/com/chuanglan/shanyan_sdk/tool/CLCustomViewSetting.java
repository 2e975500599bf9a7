// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): a custom view of the sign-in page.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

public class CLCustomViewSetting {

    public void setView(View view) {
    }
}
