/*
 * Copies route arguments from the fragment's arguments Bundle into its @Autowired fields, one
 * Bundle key per annotation name. Keys that are absent get the Bundle defaults: false, 0 or null.
 * The fields hold these values only after inject has run.
 */
package com.obvalia.web.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RendaVelWebViewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast requires the target to be a RendaVelWebViewFragment. Every field below is read
        // from getArguments().
        val substitute = target as RendaVelWebViewFragment
        substitute.mLazyInflate = substitute.getArguments()!!.getBoolean("lazyinit")
        substitute.mDestroyOnPause = substitute.getArguments()!!.getBoolean("destroyOnPause")
        substitute.mTitle = substitute.getArguments()!!.getString("title")
        substitute.mUrl = substitute.getArguments()!!.getString("url")
        substitute.rightViewDataUrl = substitute.getArguments()!!.getString("right_data_url")
        substitute.rightViewDataRes = substitute.getArguments()!!.getInt("right_data_res")
        substitute.mShareTitle = substitute.getArguments()!!.getString("share_title")
        substitute.mShareContent = substitute.getArguments()!!.getString("share_content")
        substitute.mShareUrl = substitute.getArguments()!!.getString("share_url")
        substitute.mShareImage = substitute.getArguments()!!.getString("share_image")
        substitute.mShareMessage = substitute.getArguments()!!.getString("share_message")
        substitute.sourceType = substitute.getArguments()!!.getInt("source_type")
        substitute.booleanExtra = substitute.getArguments()!!.getBoolean("in_rendavel")
    }
}
