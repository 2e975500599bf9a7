/*
 * Single-method contract for any type that reports its navigation route string.
 */
package app.navigation2;

public interface RouteProvider {
    public abstract String getRoute();
}
