/*
 * Click listener that calls b() on the g field of the WebActivity it was constructed with.
 */
package web.ui;

import android.view.View;

import com.sina.weibo.sdk.web.WebActivity;

public final class WebBackClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebBackClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.g.b();
    }
}
