/*
 * Holds process-wide environment state and turns request suffixes into full https URLs. switchEnv
 * sets the environment number and lane name, and delayInit reads them once to enable HttpEngine,
 * attach header interceptors, seed the dispatch scheduler and fetch remote settings. URL builders
 * prefer DispatchManager's current host and fall back to configured or fixed domains. Remote
 * responses update the H5 domain and the HTTP DNS flag, which is also persisted for the next
 * start.
 */
package com.obvalia.talk.baseservice.query

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import cn.cydevex.web.IWebBridge

import com.weldalor.utils.PreferenceUtils
import com.obvalia.network.HttpEngine
import com.obvalia.network.hostswitcher.DispatchManager

import org.json.JSONObject

object ServerConfig {
    private const val kBaseUri = "/klian"
    private const val K_DEFAULT_SERVER = "m.weldalor.com"
    private const val K_LOG_DEFAULT_SERVER = "report.m.weldalor.com"
    private const val K_DEFAULT_SERVER_TEST = "test.weldalor.com"
    private val K_DEFAULT_SUB_SERVERS: Array<String> = arrayOf("m-bak.weldalor.com", "m-sg.weldalor.com")
    private const val HTTP_SCHEME = "https://"
    private val sConfigDomain: String? = null
    private var sH5ConfigDomain: String? = null

    private var sLaneName: String = "" //多泳道用的道名
    /**
     * isProductEnv treats 1 as product and isTestEvn treats 2 as test; any other value takes the
     * non-2 branch in most lookups but the non-1 branch in logServerAddress.
     */
    private var sEnv: Int = 1
    private const val HOST = "host"
    private const val ENT = "ent"


    private const val K_SHARE_PREFERENCE_KEY_USE_HTTP_DNS= "use_http_dns"

    fun httpsUrlWithSubServer(suffix: String, server: String): String {
        if (suffix.startsWith(HTTP_SCHEME)) {
            return suffix
        }

        // Example: suffix "/a" with server "m-sg.weldalor.com" joins scheme, server, "/klian" and
        // "/a" with no separators added, so the suffix must begin with a slash.
        return HTTP_SCHEME + server + kBaseUri + suffix
    }

    fun httpsUrlWithSuffix(suffix: String): String {
        if (suffix.startsWith(HTTP_SCHEME)) {
            return suffix
        }
        return HTTP_SCHEME + serverAddress() + kBaseUri + suffix
    }

    fun logUrlWithSuffix(suffix: String): String {
        if (suffix.startsWith(HTTP_SCHEME)) {
            return suffix
        }

        return HTTP_SCHEME + logServerAddress() + kBaseUri + suffix
    }

    /**
     * http调度ip列表
     */
    private fun dispatchHosts(): Array<String> {
        if (sEnv == 2) {
            return DispatchManager.FIX_SCHEDULER_TEST
        }
        return DispatchManager.FIX_SCHEDULER
    }

    private fun logServerAddress(): String {
        // Only environment 1 uses the fixed report domain; other values try the dispatcher's
        // current host, then sConfigDomain, then the test domain.
        if (sEnv == 1) {
            return K_LOG_DEFAULT_SERVER
        } else {
            val curHost = DispatchManager.getCurHost()
            if (!TextUtils.isEmpty(curHost)) {
                return curHost!!
            }

            if (!sConfigDomain.isNullOrEmpty()) {
                return sConfigDomain!!
            }

            return K_DEFAULT_SERVER_TEST
        }
    }

    private fun serverAddress(): String {
        // A non-empty dispatcher host wins in every environment, so the branch below only matters
        // before the scheduler has picked a host.
        val curHost = DispatchManager.getCurHost()
        if (!TextUtils.isEmpty(curHost)) {
            return curHost!!
        }

        if (sEnv != 2) {
            if (!sConfigDomain.isNullOrEmpty()) {
                return sConfigDomain!!
            }
            return K_DEFAULT_SERVER
        } else {
            return K_DEFAULT_SERVER_TEST
        }
    }

    private fun serverAddresses(): Array<String> {
        if (sEnv != 2) {
            // Index 0 is the main domain and later indexes shift into the sub list, giving three
            // entries for the two sub servers.
            val ss: Array<String> = Array(K_DEFAULT_SUB_SERVERS.size + 1) { i ->
                if (i == 0) {
                    K_DEFAULT_SERVER
                } else {
                    K_DEFAULT_SUB_SERVERS[i - 1]
                }
            }

            return ss
        } else {
            return arrayOf(K_DEFAULT_SERVER_TEST)
        }
    }

    /**
     * 返回默认的子服务器地址，进行IP调度的时候使用
     *
     * @return 默认的域名
     */
    fun getDefaultSubServers(): Array<String> {
        if (sEnv == 2) {
            return arrayOf(K_DEFAULT_SERVER_TEST)
        }

        return K_DEFAULT_SUB_SERVERS
    }

    fun isProductEnv(): Boolean {
        return sEnv == 1
    }

    fun isTestEvn(): Boolean {
        return sEnv == 2
    }

    fun getH5Address(): String {
        // Only sH5ConfigDomain, filled by updateH5Domain, overrides the default here; the
        // dispatcher host is not consulted.
        if (sEnv != 2) {
            if (!sH5ConfigDomain.isNullOrEmpty()) {
                return sH5ConfigDomain!!
            }
            return K_DEFAULT_SERVER
        } else {
            return K_DEFAULT_SERVER_TEST
        }
    }


    fun fillHeaderInfo(postLoad: JSONObject?) {
        IWebBridge.fillHeaderInfo(postLoad, true)
    }

    /**
     * Call before delayInit, which reads both values once for the lane interceptor and scheduler;
     * URL lookups read sEnv on every call.
     */
    fun switchEnv(sEnv: Int, laneName: String) {
        this.sEnv = sEnv
        sLaneName = laneName
    }

    /**
     * Creates the engine with requests disabled; delayInit enables them.
     */
    fun preInit(context: Context?) {
        HttpEngine.setRequestEnable(context, false)
        HttpEngine.getHttpEngine(context)
    }

    fun delayInit(appContext: Context) {
        HttpEngine.setRequestEnable(appContext, true)
        val engine = HttpEngine.getInstance()
        engine.setCachedIPEnabled(true, false)
        // Uses the flag saved by updateHttpDnsConfig on an earlier run, defaulting to true when
        // nothing was saved.
        engine.setUseHttpDns(PreferenceUtils.getBoolean(K_SHARE_PREFERENCE_KEY_USE_HTTP_DNS, true))
        engine.setPostHeaderWriter { jsonObject ->
            jsonObject.put("product", appContext.packageName + "_android")
            fillHeaderInfo(jsonObject)
        }

        // 测试环境下按泳道名添加请求头
        if (sEnv == 2 && !TextUtils.isEmpty(sLaneName)) {
            engine.addNetworkInterceptor(LaneInterceptor(sLaneName))
        }
        engine.addNetworkInterceptor(CommonHeaderInterceptor())

        // 初始化调度器
        DispatchManager.initSecureScheduler(appContext, serverAddresses(), dispatchHosts(),
                isProductEnv())

        // Handler() binds to the calling thread's Looper, so delayInit needs a Looper thread; this
        // request starts only after the queued message runs.
        Handler().post {
            updateHttpDnsConfig()
        }
        updateH5Domain()
    }

    private fun updateH5Domain() {
        // On success, copies ent.host into sH5ConfigDomain; a failed result, missing ent or
        // missing host keeps the previous value.
        HttpRequestBuilder("/ugc/curriculum/kid/host/get")
                .setListener { task ->
                    if (task.m_result._succ) {
                        val ent = task.m_result._data.optJSONObject(ENT)
                        ent?.let {
                            if (it.has(HOST)) {
                                sH5ConfigDomain = it.optString(HOST)
                            }
                        }
                    }
                }
                .uncheckAuthentication().build()
    }

    private fun updateHttpDnsConfig() {
        HttpRequestBuilder("/appconfig/dynamic/get")
                .setListener { task ->
                    val result = task.m_result
                    if (result._succ && result._data != null) {
                        val ent = result._data.optJSONObject(ENT)
                        if (ent != null) {
                            val config = ent.optJSONObject("config")
                            if (config != null) {
                                // A missing enable_httpdns key counts as true; the value is saved
                                // for the next start and applied to the running engine at once.
                                val enable_httpdns = config.optBoolean("enable_httpdns", true)

                                PreferenceUtils.putBoolean(K_SHARE_PREFERENCE_KEY_USE_HTTP_DNS, enable_httpdns)
                                HttpEngine.getInstance().setUseHttpDns(enable_httpdns)
                            }
                        }
                    }
                }
                .uncheckAuthentication().build()
    }
}
