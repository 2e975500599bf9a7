/*
 * Empty subtype of TypeConstructorMarker that adds no methods and serves only as a distinct type.
 */
package app.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface NonNullTypeConstructor extends TypeConstructorMarker {}
