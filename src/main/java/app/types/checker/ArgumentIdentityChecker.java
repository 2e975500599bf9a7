package app.types.checker;

public interface ArgumentIdentityChecker {
    /**
     * This single method lives in its own interface; TypeSystemBaseContext extends it and
     * redeclares it.
     */
    boolean identicalArguments(SimpleTypeMarker a, SimpleTypeMarker b);
}
