package functional;

/**
 * Represents a function that accepts two arguments like as {@link java.util.function.BiFunction} and produces a result.
 * This is the two-arity specialization of {@link ThrowingFunction}.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #apply(Object, Object)}.
 *
 * @param <T> the type of the first argument to the function
 * @param <U> the type of the second argument to the function
 * @param <R> the type of the result of the function
 */
@FunctionalInterface
public interface ThrowingBiFunction<T, U, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @return the function result
     * @throws Throwable checked the reason for the failure of this function's execution
     */
    R apply(T t, U u) throws Throwable;
}
