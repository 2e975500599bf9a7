package app.util;

/**
 * Single shared instance, and the private constructor prevents others.
 */
public final class NoLocation extends NoInstance {
    public static final NoLocation INSTANCE = new NoLocation();

    private NoLocation() {
        super();
    }
}
