package rewrite

/**
 * Rewrites a backup url before an image download tries it. No rewrite rule is configured in the
 * app, so urls are passed on as they are.
 */
object UrlRewriter {
    fun handle(url: String?): String? = url
}
