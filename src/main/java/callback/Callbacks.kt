package callback

/** Callback with one result, called as a function: callback(result). */
fun interface ResultCallback {
    operator fun invoke(result: Any?)
}

/** Callback with two results, called as a function: callback(first, second); Java sees a Function2. */
fun interface ResultCallback2<A, B> : (A, B) -> Unit

/** Callback with no result. */
fun interface VoidCallback {
    operator fun invoke()
}

/** Callback with three results, e.g. a click's (success, value, message). */
fun interface ClickCallback {
    operator fun invoke(first: Any?, second: Any?, third: Any?)
}
