package app.intercept

/**
 * Asked by InterceptorRegistry.checkIntercept whether it takes a URL; true ends the check.
 */
interface Interceptor {
    fun intercept(url: String): Boolean
}
