/*
 * Base activity whose screen comes from Compose rather than a layout. onCreate runs
 * onCreateActivity with false and an empty block, then sets SetComposeContent as the content.
 * initData returns true, and the view hooks are left empty.
 */
package com.obvalia.compose.activity

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

import com.obvalia.baselogic.activity.RendaVelBaseActivity

abstract class RendaVelBaseComposeActivity : RendaVelBaseActivity() {

    /**
     * 本页面的布局，在子类指定. It is 0 here, so the screen comes from setContent.
     */
    override val layoutResId: Int = 0

    /**
     * onCreate does not call super.onCreate itself, so this lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateActivity(savedInstanceState, false){
        }
        // The content is set only after onCreateActivity has returned, so the base setup runs
        // first.
        setContent {
            SetComposeContent()
        }
    }

    /**
     * 界面加载前置回调，主要用于根据ID获取数据
     */
    override fun initData(): Boolean {
        return true
    }

    /**
     * 加载FindViewById
     */
    override fun getViews() {

    }

    @Composable
    abstract fun SetComposeContent()

    /**
     * 初始化View控件
     */
    override fun initViews() {

    }

    /**
     * 注册Listener
     */
    override fun registerListeners() {

    }
}
