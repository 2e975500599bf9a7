/*
 * Makes DataStore fail on a corrupted file: handleCorruption rethrows the given
 * CorruptionException rather than supplying replacement data.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class RethrowingCorruptionHandler implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException cause, Continuation continuation) throws CorruptionException {
        throw cause;
    }
}
