/*
 * Orders the two locks: the in-process ReentrantLock, looked up in a companion map keyed by
 * filename, is taken first and the optional FileLock second, and the file lock is unlocked in a
 * finally before the thread lock is let go.
 */
package sync.lock

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Guards work with a thread lock shared per filename and, if multiProcess is set, a file lock
class LockManager(filename: String, multiProcess: Boolean) {
    private val threadLock: ReentrantLock = getThreadLock(filename)
    private val fileLock: FileLock? =
            if (multiProcess) {
                getFileLock(filename)
            } else {
                null
            }

    /**
     * onLockError returns Nothing, so a failed file lock never reaches onLocked, while withLock
     * still releases the thread lock.
     */
    fun <T> withLock(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        threadLock.withLock {
            try {
                fileLock?.lock()
            } catch (ex: Throwable) {
                onLockError(ex)
            }
            try {
                return onLocked()
            } finally {
                fileLock?.unlock()
            }
        }
    }

    companion object {
        private val threadLocksMap: MutableMap<String, ReentrantLock> = mutableMapOf()

        @Synchronized private fun getThreadLock(filename: String): ReentrantLock {
            return threadLocksMap.getOrPut(filename) {
                ReentrantLock()
            }
        }

        private fun getFileLock(filename: String): FileLock {
            return FileLock(filename)
        }
    }
}
