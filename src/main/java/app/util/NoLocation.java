package app.util;

/**
 * Single shared instance, and the private constructor prevents others. It passes null to the
 * superclass constructor.
 */
public final class NoLocation extends NoInstance {
    public static final NoLocation INSTANCE = new NoLocation();

    private NoLocation() {
        super(null);
    }
}
