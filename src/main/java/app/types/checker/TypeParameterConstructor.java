/*
 * Empty subtype of TypeConstructorMarker, taken by getTypeParameter to reach its type parameter.
 */
package app.types.checker;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface TypeParameterConstructor extends TypeConstructorMarker {}
