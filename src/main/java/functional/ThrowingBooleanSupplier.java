/*
 * Boolean supplier whose getter may throw any Throwable, checked included.
 */
package functional;

public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
