package functional;

/**
 * Represents a supplier of results like as {@link java.util.function.Supplier}.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #get()}.
 *
 * @param <T> the type of results supplied by this supplier
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {

    /**
     * Gets a result.
     *
     * @return a result
     * @throws Throwable checked the reason for which this value could not be supplied
     */
    T get() throws Throwable;
}
