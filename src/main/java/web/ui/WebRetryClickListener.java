/*
 * Retry click handler for a WebActivity that hides the activity's a field, shows its d field, then
 * reloads d.
 */
package web.ui;

import android.view.View;

import com.sina.weibo.sdk.web.WebActivity;

public final class WebRetryClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebRetryClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebActivity webActivity = this.activity;
        // Visibility 8 is View.GONE, which removes a from the layout, and 0 is View.VISIBLE.
        webActivity.a.setVisibility(8);
        webActivity.d.setVisibility(0);
        this.activity.d.reload();
    }
}
