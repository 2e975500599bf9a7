/*
 * Extends the navigation context with buildDependencies, which takes a Compose Composer and change
 * flags and returns a dependency graph; the other members redeclare NavContext's getters without
 * changing them.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.navigation.DependencyGraph;
import app.navigation.Navigator;

import app.navigation2.Destination;

public interface DestinationScope extends NavContext {
    DependencyGraph buildDependencies(Composer composer, int changed);

    @Override
    Destination getDestination();

    @Override
    Navigator getDestinationsNavigator();

    @Override
    Object getNavArgs();

    @Override
    NavBackStackEntry getNavBackStackEntry();

    @Override
    NavController getNavController();
}
