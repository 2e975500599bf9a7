/*
 * Declares an ARouter provider that handles WeChat intents and maps a backend error code to a
 * message.
 */
package com.obvalia.talk.baseservice.service

import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface WeChatPayEntryService: IProvider {
    fun handleWXIntent(intent: Intent)

    /**
     * 获取后台错误信息提示
     * @param errorCode 错误码
     */
    fun getErrorMessage(errorCode:Int):String
}
