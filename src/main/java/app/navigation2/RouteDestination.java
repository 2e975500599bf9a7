/*
 * A RouteProvider that is a navigation destination, restating getRoute without adding members.
 */
package app.navigation2;

public interface RouteDestination extends RouteProvider {
    @Override
    public abstract String getRoute();
}
