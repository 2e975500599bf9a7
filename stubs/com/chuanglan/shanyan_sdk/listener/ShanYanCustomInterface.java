// Stand-in for the carrier one-key sign-in SDK (com.chuanglan.shanyan_sdk): told of taps on a custom view of the sign-in page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
