package com.obvalia.baselogic.fragment

import androidx.fragment.app.Fragment
import com.app.log.JsonMap

/**
 * fragment的页面跳转接口
 */
abstract class FragmentNavigator {
    companion object {
        /**
         * transactBack uses this code when the caller passes none.
         */
        const val DEFAULT_TRANSACT_CODE = -1;
    }

    /**
     * 返回上一页面
     *
     * @param code 页面返回的code
     * @param params
     */
    abstract fun transactBack(code: Int = DEFAULT_TRANSACT_CODE, params: JsonMap? = null);


    /**
     * 跳转到指定的页面
     *
     * @param route  Activity的标志
     * @param params
     */
    abstract fun transactActivity(route: String, params: JsonMap = JsonMap()): Boolean;

    /**
     * 跳转到指定的页面
     *
     * @param fragment Fragment
     * @param params
     */
    abstract fun transactFragment(fragment: Fragment, params: JsonMap)

    /**
     * The default body does nothing, so route-based navigation has no effect unless a subclass
     * overrides it.
     */
    open fun transactFragment(route: String, params: JsonMap) {



    }

}
