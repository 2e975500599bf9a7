/*
 * Declares a single test of whether two simple type markers have identical arguments;
 * TypeSystemBaseContext extends it.
 */
package app.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public interface ArgumentIdentityChecker {
    boolean identicalArguments(SimpleTypeMarker a, SimpleTypeMarker b);
}
