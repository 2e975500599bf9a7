package sync.lock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

/**
 * Binds the multiplatform ThreadLocal expectation to java.lang.ThreadLocal on the JVM.
 */
actual typealias ThreadLocal<T> = java.lang.ThreadLocal<T>

/**
 * Extension for [ThreadLocal.asContextElement] to simplify working with thread locals.

 */

public fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element =
    asContextElement(value)

/**
 * Returns the current thread's id.
 */
public fun currentThreadId(): Long = Thread.currentThread().id
