package app.types.checker;

/**
 * Adds no members; getTypeParameter in TypeSystemBaseContext accepts only this narrower
 * constructor.
 */
public interface TypeParameterConstructor extends TypeConstructorMarker {}
