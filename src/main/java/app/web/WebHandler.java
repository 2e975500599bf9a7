/*
 * Base for web handlers that hold a context and web data; subclasses give a name and
 * initialization, while configure does nothing and interception defaults to false.
 */
package app.web;

import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.web.WebData;
import com.sina.weibo.sdk.web.b.b;

public abstract class WebHandler {
	public Context context;

	public WebData webData;

	public interface WebHandlerCallback {
	}

	public abstract String getName();

	public abstract void initialize(Bundle bundle);

	public void configure(b.a webViewConfig) {
	}


	public boolean shouldIntercept() {
		return false;
	}
}
