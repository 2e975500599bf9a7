package navbar;

import android.view.View;

/**
 * A screen or page that may own a navigation bar view.
 */
public interface NavBarProvider {
    default View getNavBar() {
        return null;
    }
}
