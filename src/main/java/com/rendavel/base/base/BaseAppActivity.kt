/*
 * Base activity that hides the status bar, reads an extras bundle and a tablet-size flag in
 * prepare, and turns connectivity changes into two main-thread hooks, onNetWorkLost and
 * onNetWorkAvailable. initData registers a ConnectivityManager callback and onDestroy unregisters
 * it. The callback keeps the set of networks it has seen become available. It reports a loss only
 * when the last of them goes, and availability only after such a loss.
 */
package com.rendavel.base.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alvevel.business.app.BaseActivity
import com.velraria.utils.DeviceUtils
import cn.rendavel.util.StatusBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseAppActivity : BaseActivity(), CancelAdapt {

    /**
     * Filled in prepare from the "activity_extra" extra; stays null when the intent has no such
     * bundle.
     */
    protected var bundle: Bundle? = null

    protected var isPad = false
    override fun getLayoutResId(): Int {
        return DEFAULT_LAYOUT_ID
    }

    override fun getViews() {
    }

    override fun initViews() {
    }

    override fun initData(): Boolean {
        registerNetworkCallback()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit field is set before
        // registerNetworkCallback can use it. Otherwise the access would throw, the catch would
        // swallow it, and no callback would be registered.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        super.onCreate(savedInstanceState)
        StatusBarUtil.hideStatusBar(window)
    }

    override fun registerListeners() {
    }

    override fun onDestroy() {
        unregisterNetworkCallback()
        super.onDestroy()
    }

    protected open fun onNetWorkAvailable(){

    }

    protected open fun onNetWorkLost(){

    }

    override fun prepare() {
        bundle = intent.getBundleExtra("activity_extra")
        isPad = DeviceUtils.isOver7d5InchDevice(this)
    }

    /**
     * 网络监听
     */
    private var resisterNetwork = false

    /**
     * True from the last network's loss until the next onAvailable. It starts false, so the first
     * onAvailable after registration does not call onNetWorkAvailable.
     */
    private var netWorKLost = false

    private lateinit var connectivityManager: ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Networks currently reported as available to this callback.
        private val availableNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            // Example: wifi and cellular both come up; losing wifi leaves cellular in the set, so
            // nothing fires. Losing cellular empties the set and calls onNetWorkLost once. Wifi
            // returning then calls onNetWorkAvailable once.
            if (netWorKLost) {
                netWorKLost = false
                // Runs the hook on the main thread through the activity's lifecycle scope.
                lifecycleScope.launch(Dispatchers.Main) {
                    onNetWorkAvailable()
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            if (availableNetworks.isNotEmpty()) {
                return
            }
            netWorKLost = true
            lifecycleScope.launch(Dispatchers.Main) {
                onNetWorkLost()
            }
        }
    }

    fun registerNetworkCallback() {
        try {
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
            // Set only after registration succeeds, so unregisterNetworkCallback never tries to
            // remove a callback that was never added; registration failures are silently ignored.
            resisterNetwork = true
        } catch (e: Throwable) {

        }
    }

    private fun unregisterNetworkCallback() {
        try {
            if (resisterNetwork) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                resisterNetwork = false
            }
        } catch (e: Throwable) {

        }
    }

}
