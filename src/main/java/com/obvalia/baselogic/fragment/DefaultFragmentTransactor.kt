/*
 * Navigator that lets an optional custom navigator handle each request first and otherwise falls
 * back to default behaviour. Activity routes fall back to PageRouter, and back navigation falls
 * back to the activity's back press.
 */
package com.obvalia.baselogic.fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import app.router.PageRouter
import com.app.log.JsonMap
import com.velraria.utils.DeviceUtils

class DefaultFragmentTransactor(
    private val activity: Activity,
    private val customerTransactor: FragmentNavigator? = null
) :
    FragmentNavigator() {
    override fun transactActivity(route: String, params: JsonMap): Boolean {
        //如果自定义transactor处理
        if (customerTransactor != null && customerTransactor.transactActivity(route, params)) {
            return true
        }
        //默认逻辑处理
        return PageRouter.openUrl(activity, route, params).result
    }

    override fun transactBack(backPages: Int, params: JsonMap?) {
        //自定义
        if (customerTransactor != null) {
            // When a custom navigator exists it owns back handling completely.
            customerTransactor.transactBack(backPages, params)
            return
        }

        //默认回退操作
        DeviceUtils.hideSoftInput(activity)
        // The default path hides the keyboard and then goes back one step, whatever backPages is.
        activity.onBackPressed()
    }

    override fun transactFragment(route: String, params: JsonMap) {
        val fragment = PageRouter.getPostCard(route, params)?.navigation()
        // A null result or any non-Fragment navigation target is ignored.
        if (fragment is Fragment) {
            transactFragment(fragment, params)
        }
    }

    override fun transactFragment(fragment: Fragment, params: JsonMap) {
        // Without a custom navigator, fragment transactions do nothing.
        customerTransactor?.transactFragment(fragment, params)
    }
}
