/*
 * Handler with no name whose initialize does nothing.
 */
package app.web;

import android.os.Bundle;

public final class NullWebHandler extends WebHandler {
	@Override
	public final void initialize(Bundle params) {
	}

	@Override
	public final String getName() {
		return null;
	}
}
