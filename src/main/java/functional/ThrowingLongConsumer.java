package functional;

/**
 * Consumer of a primitive long, so no boxing; accept may throw any Throwable.
 */
public interface ThrowingLongConsumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     * @throws Throwable checked the reason for the failure of this consumer's execution
     */
    void accept(long value) throws Throwable;
}
