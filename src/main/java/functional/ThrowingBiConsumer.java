package functional;

/**
 * Represents an operation that accepts two input arguments like as {@link java.util.function.BiConsumer}
 * and returns no result. This is the two-arity specialization of {@link ThrowingConsumer}.
 * Unlike most other functional interfaces, {@code BiConsumer} is expected
 * to operate via side-effects.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #accept(Object, Object)}.
 *
 * @param <T> the type of the first argument to the operation
 * @param <U> the type of the second argument to the operation
 *
 */
@FunctionalInterface
public interface ThrowingBiConsumer<T, U> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the first input argument
     * @param u the second input argument
     *
     * @throws Throwable checked the reason for the failure of this consumer's execution
     */
    void accept(T t, U u) throws Throwable;
}
