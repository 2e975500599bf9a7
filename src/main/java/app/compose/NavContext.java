/*
 * Read-only view of one navigation destination: the destination, its navigator, untyped arguments,
 * back stack entry and Navigation controller.
 */
package app.compose;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.navigation.Navigator;

import app.navigation2.Destination;

public interface NavContext {
    Destination getDestination();

    Navigator getDestinationsNavigator();

    Object getNavArgs();

    NavBackStackEntry getNavBackStackEntry();

    NavController getNavController();
}
