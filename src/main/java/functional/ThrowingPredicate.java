package functional;

/**
 * Represents a predicate (boolean-valued function) of single argument like as {@link java.util.function.Predicate}
 *
 * <p>This is a functional interface
 * whose functional method is {@link #test(Object)}.
 *
 * @param <T> the type of the input to the predicate
 *
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}
     * @throws Throwable checked the reason for the failure of this predicate's execution
     */
    boolean test(T t) throws Throwable;
}
