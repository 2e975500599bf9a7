/*
 * Helpers that inspect URL strings. splitQueryParams parses the query into an ordered map, and
 * getAppQQSimplePackage reads one parameter from that map. The remaining members are standalone
 * checks: a prefix test, a fixed host list and a substring blocklist.
 */
package security

import java.net.URLDecoder

object WebUrls {

    private const val PARAM_DIVIDER = "&"
    private const val UTF8 = "UTF-8"
    private const val PARAM_START = "?"
    private const val PARAM_PKG = "pkgname"
    private const val PARAM_DEFAULT_TRUE_VALUE = "1"

    /**
     * Everything after the first '?' is split on '&'. A repeated key keeps its first position but
     * takes the last value, so "x?a=1&b&a=2" gives {a=2, b=1}.
     */
    fun splitQueryParams(url: String?): Map<String, String> {
        val query_pairs = LinkedHashMap<String, String>()
        // A null or empty URL, or one without '?', gives an empty map.
        if (url.isNullOrEmpty() || !url.contains(PARAM_START)) {
            return query_pairs
        }
        val query =
            url.substring(url.indexOf(PARAM_START) + 1)
        val pairs = query.split(PARAM_DIVIDER.toRegex()).toTypedArray()

        for (p in pairs) {
            // URLDecoder throws on a malformed escape such as "%zz". Only that pair is lost, and
            // the others are still parsed.
            try {
                // Splitting at the first '=' only means "a=b=c" yields key a with value "b=c".
                val idx = p.indexOf("=")
                if (idx >= 0) {
                    val k = URLDecoder.decode(p.substring(0, idx), UTF8)
                    // Besides percent escapes, URLDecoder also turns '+' into a space.
                    val v = URLDecoder.decode(p.substring(idx + 1), UTF8)
                    query_pairs[k] = v
                } else {
                    // A key with no '=' gets the value "1", so "x?flag" yields {flag=1}.
                    val k = URLDecoder.decode(p, UTF8)
                    query_pairs[k] = PARAM_DEFAULT_TRUE_VALUE
                }
            } catch (e: Exception) {
                // Pairs that cannot be decoded are skipped.
            }
        }
        return query_pairs
    }


    /**
     * Returns the decoded pkgname value, or "" when the parameter is absent. A bare "pkgname" with
     * no '=' returns "1".
     */
    fun getAppQQSimplePackage(url: String?): String {
        val params = splitQueryParams(url)
        if (params.isNotEmpty() && params.containsKey(PARAM_PKG)) {
            return params[PARAM_PKG] ?: ""
        }

        return ""
    }


    /**
     * Null gives false. The prefix match is case-sensitive and includes the scheme, so an http or
     * upper-case variant does not match.
     */
    fun isAppQQSimpleLink(url: String?): Boolean {
        url?.run {
            return this.startsWith("https://a.app.qq.com/o/simple.jsp")
        }
        return false
    }

    /**
     * Every read returns the same fixed comma-separated text, with each host entry starting with a
     * dot.
     */
    val webBridgeHost: String
        get() = ".host01.example,.host02.example,.host03.example,.host04.example,.host05.example,.host06.example,.host07.example,.host08.example,.host09.example,.host10.example,.host11.example,.host12.example,.host13.example,.host14.example,.host15.example,.host16.example,.host17.example,.host18.example,.host19.example,.host20.example,.host21.example,.host22.example,.host23.example," +
                ".host24.example,.host25.example,.host26.example,.host27.example,.host28.example,.host29.example,.host30.example,.host31.example,.host32.example,.host33.example,.host34.example,.host35.example,.host36.example,.host37.example,.host38.example,.host39.example,.host40.example,.host41.example,.host42.example,.host43.example,.host44.example,.host45.example,.host46.example,.host47.example,.host48.example,.host49.example,.host50.example,.host51.example,.host52.example,.host53.example,.host54.example,.host55.example,.host56.example,.host57.example,.host58.example,.host59.example"


    fun isForbiddenUrl(url: String?): Boolean {
        url?.run {
            val link = this.lowercase()
            return link.contains("www.google")
                    || link.contains("baidu.com")
                    || link.contains("bing.com")
                    || link.contains("yahoo.com")
                    || link.contains("aol.com")
                    || link.contains("sogou.com")
                    || link.contains("so.com")
                    || link.contains("youdao.com")
                    || link.contains("toutiao.com")
                    || link.contains("chinaso.com")
                    || link.contains("download")
                    || link.contains("douyin.com")
                    || link.contains("kuaishou.com")
                    || link.contains("xiaohongshu.com")
                    || link.contains("bilibili.com")
                    || link.contains("v.qq.com")
                    || link.contains("youku.com")
                    || link.contains("iqiyi.com")
                    || link.contains("youku.com")
                    || link.contains("miguvideo.com")
                    || link.contains("mgtv.com")
                    || link.contains("cctv.com")
                    || link.contains("rrmj.plus")
                    || link.contains("sohu.com")
                    || link.contains("welingo.com")
                    || link.contains("le.com")
                    || link.contains("baofeng.com")
        }

        return false
    }
}
