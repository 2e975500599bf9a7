/*
 * Logs a warning under the PullToRefresh tag when a deprecated attribute name is used, naming its
 * replacement.
 */
package cn.cydevex.ui.widget.pulltorefresh.internal;

import android.util.Log;

public class PullToRefreshLog {

	static final String LOG_TAG = "PullToRefresh";

	public static void warnDeprecation(String deprecated, String replacement) {
		Log.w(LOG_TAG, "You're using the deprecated " + deprecated + " attr, please switch over to " + replacement);
	}

}
