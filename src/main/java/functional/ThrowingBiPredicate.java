package functional;

/**
 * Represents a predicate (boolean-valued function) of two arguments like as {@link java.util.function.BiPredicate}
 * This is the two-arity specialization of {@link ThrowingPredicate}.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #test(Object, Object)}.
 *
 * @param <T> the type of the first argument to the predicate
 * @param <U> the type of the second argument to the predicate
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T, U> {

    /**
     * Evaluates this predicate on the given arguments.
     *
     * @param t the first argument
     * @param u the second argument
     * @return {@code true} if the input arguments match the predicate, otherwise {@code false}
     * @throws Throwable checked the reason for the failure of this predicate's execution
     */
    boolean test(T t, U u) throws Throwable;
}
