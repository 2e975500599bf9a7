package app.types.checker;

/**
 * Adds no members; it is a narrower TypeConstructorMarker that callers can test with instanceof.
 */
public interface NonNullTypeConstructor extends TypeConstructorMarker {}
