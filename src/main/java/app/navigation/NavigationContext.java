/*
 * Narrows the NavContext contract for this package, redeclaring its accessors for navigation
 * arguments, controller, back stack entry, destination and navigator without adding members.
 */
package app.navigation;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.compose.NavContext;
import app.navigation2.Destination;

/**
 * 导航上下文
 */
public interface NavigationContext extends NavContext {

    @Override
    Object getNavArgs();

    @Override
    public NavController getNavController();

    @Override
    public NavBackStackEntry getNavBackStackEntry();

    @Override
    public Destination getDestination();

    @Override
    public Navigator getDestinationsNavigator();
}
