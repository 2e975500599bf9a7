package com.obvalia.talk.baseservice.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.data.list.PagedQueryList;
import cn.cydevex.ui.ListDataAdapter;

/**
 * 封装动态业务的类
 */
public interface MomentService extends IProvider {
    // 根据条件获取基础数据模型
    PagedQueryList getQueryList(long usrId);

    //根据条件获取listview的adapter
    ListDataAdapter getQueryListAdapter(Context context, boolean selfShare, ListDataSource dataSource,
                                        boolean autoQuery, boolean useData, boolean momentCommentList);


    // 更新实体
    void updateItem(PagedQueryList query, Object object);
}
