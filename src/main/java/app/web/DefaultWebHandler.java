/*
 * Handler whose name comes from its web data and whose initialize does nothing.
 */
package app.web;

import android.os.Bundle;

public final class DefaultWebHandler extends WebHandler {
	@Override
	public final String getName() {
		return webData.c;
	}

	@Override
	public final void initialize(Bundle params) {
		return;
	}
}
