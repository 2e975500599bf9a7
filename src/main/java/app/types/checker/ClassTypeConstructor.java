/*
 * Empty subtype of TypeConstructorMarker, used as the narrower result of typeConstructor for a
 * captured type.
 */
package app.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface ClassTypeConstructor extends TypeConstructorMarker {}
