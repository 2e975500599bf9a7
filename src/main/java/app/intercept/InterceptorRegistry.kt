/*
 * Keeps one process-wide list of interceptors, each added at most once by equality, and asks them
 * in registration order whether a URL should be intercepted.
 */
package app.intercept

object InterceptorRegistry {
    private val interceptors = ArrayList<Interceptor>()

    fun registerInterceptor(interceptor: Interceptor) {
        for (inter in interceptors) {
            if (interceptor == inter) {
                return
            }
        }
        interceptors.add(interceptor)
    }

    fun unRegisterInterceptor(interceptor: Interceptor) {
        for (inter in interceptors) {
            if (interceptor == inter) {
                interceptors.remove(inter)
                // the list was changed, so stop iterating over it
                return
            }
        }
    }

    /**
     * Stops at the first interceptor that claims the URL; with none registered the answer is
     * false.
     */
    fun checkIntercept(url: String): Boolean {
        for (inter in interceptors) {
            if (inter.intercept(url)) {
                return true
            }
        }

        return false
    }
}
