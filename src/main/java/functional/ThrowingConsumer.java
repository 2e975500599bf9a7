package functional;

/**
 * Represents an operation that accepts a single input argument like as {@link java.util.function.Consumer}
 * and returns no result. Unlike most other functional interfaces, {@code Consumer} is expected
 * to operate via side-effects.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #accept(Object)}.
 *
 * @param <T> the type of the input to the operation
 *
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     * @throws Throwable checked the reason for the failure of this consumer's execution
     */
    void accept(T t) throws Throwable;
}
