/*
 * Exposes the BaseRoute; BaseController returns the one given to its constructor.
 */
package com.obvalia.baselogic.base;

public interface RouteProvider {
    BaseRoute getBaseRoute();
}
