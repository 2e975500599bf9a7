package listener;

/** A hook called with one value; callers ignore what it returns. */
public interface InvokeListener<T> {
    Object invoke(T value);
}
