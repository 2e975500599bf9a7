package functional;

/**
 * Like Runnable, but run may throw any Throwable, including checked exceptions.
 */
@FunctionalInterface
public interface ThrowingRunnable {
    /**
     * Executes this runnable action and may throw a checked exception.
     *
     * @throws Throwable checked the reason for the failure of this runnable's execution
     * @see Runnable#run()
     */
    void run() throws Throwable;
}
