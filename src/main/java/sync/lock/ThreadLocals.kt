package sync.lock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

/**
 * Names java.lang.ThreadLocal in this package (the JVM side of a multiplatform ThreadLocal).
 */
typealias ThreadLocal<T> = java.lang.ThreadLocal<T>

/**
 * Extension for [ThreadLocal.asContextElement] to simplify working with thread locals.

 */

public fun <T> ThreadLocal<T>.asContextElement(value: T): CoroutineContext.Element =
    asContextElement(value)

/**
 * Returns the current thread's id.
 */
public fun currentThreadId(): Long = Thread.currentThread().id
