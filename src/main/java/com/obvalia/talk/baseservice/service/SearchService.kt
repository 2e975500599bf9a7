/*
 * Declares an ARouter provider that turns a nullable list query into a ListDataAdapter for search
 * groups, taking two nullable analytics strings.
 */
package com.obvalia.talk.baseservice.service

import android.content.Context
import cn.cydevex.ui.ListDataAdapter
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.talk.baseservice.query.BaseListQuery

interface SearchService : IProvider {
    fun initSearchGroupList(
        context: Context?,
        list: BaseListQuery<*>?,
        uMAnalyticsKey: String?,
        uMAnalyticsTag: String?
    ): ListDataAdapter
}
