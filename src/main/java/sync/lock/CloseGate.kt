package sync.lock

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Lets callers hold off closing; close() waits until every blocker has unblocked, then runs closeAction once
class CloseGate(private val closeAction: () -> Unit) {
    private val blockers = AtomicInteger(0)
    private val closeInitiated = AtomicBoolean(false)

    private val isClosed
        get() = closeInitiated.get()

    /**
     * Returns false once close has begun; each true return needs exactly one unblock().
     */
    @Synchronized internal fun block(): Boolean {
        if (!isClosed) {
            blockers.incrementAndGet()
            return true
        }
        return false
    }

    internal fun close() {
        // Shares block()'s monitor, so no blocker registers after the flag flips; repeat calls
        // return without waiting.
        synchronized(this) {
            if (!closeInitiated.compareAndSet(false, true)) {
                return
            }
        }

        // spin wait for all blockers to be down
        while (blockers.get() != 0) {
        }

        closeAction.invoke()
    }

    @Synchronized internal fun unblock() {
        blockers.decrementAndGet()
        if (blockers.get() < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }
}
