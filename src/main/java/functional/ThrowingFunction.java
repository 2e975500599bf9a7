package functional;

/**
 * Represents a function that accepts a single argument like as {@link java.util.function.Function}
 * and produces a result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #apply(Object)}.
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the function argument
     * @return the function result
     * @throws Throwable checked the reason for the failure of this function's execution
     */
    R apply(T t) throws Throwable;
}
