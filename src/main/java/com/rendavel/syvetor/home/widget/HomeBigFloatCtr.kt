/*
 * Shows a floating ad overlay for at most one URL-type ad per week. Construction starts the load:
 * an ad position ID is read from online config on the IO dispatcher, and one interaction ad is
 * requested for it. The listener picks the first usable ad and checks the weekly gate. It then
 * switches to the main thread, where initView inflates and binds the layout and sets canShowView.
 * Either click handler hides the overlay and clears the flag, which canShow reports.
 */
package com.rendavel.syvetor.home.widget

import app.adtrack.AdUrlData
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velraria.utils.DeviceUtils
import com.alvevel.business.adsdk.ADRequestType
import com.alvevel.business.adsdk.AdError
import com.alvevel.business.adsdk.AdRequestParams
import com.alvevel.business.adsdk.ADResult
import com.alvevel.business.adsdk.CameraEngine
import com.alvevel.business.adsdk.AdLoader
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.base.utils.PreferencesUtils
import com.rendavel.base.utils.TimeUtils
import com.rendavel.syvetor.R
import com.obvalia.router.Router
import app.classroom.binding.FreeLectureIncludeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeBigFloatCtr @JvmOverloads constructor(
    var mContext: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(mContext, attributeSet) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; with no dispatcher given,
     * plain launch calls run on Dispatchers.Default.
     */
    private val viewScope = CoroutineScope(SupervisorJob())
    /**
     * Becomes true only after initView has run on the main thread, and goes back to false when the
     * image or the close button is clicked.
     */
    private var canShowView = false

    init {
        loadFloatADData()
    }

    /**
     * Returns the first entry whose url and route1 are both non-empty, so for [A with empty url, B
     * with both set] it returns B; a null or empty list gives null.
     */
    private fun getCorrectADData(dataList: List<AdUrlData>?): AdUrlData? {
        if (dataList.isNullOrEmpty()){
            return null
        }
        for (data in dataList) {
            if (data.url.isNullOrEmpty() || TextUtils.isEmpty(data.route1)) {
                continue
            }
            return data
        }
        return null
    }

    private fun initView(adUrlData: AdUrlData) {
        // Remember when the ad was shown; it is shown again only after a week.
        viewScope.launch {
            PreferencesUtils.putLong("close_dialog_ad_time", System.currentTimeMillis())
        }
        // Swallow clicks on the overlay itself.
        setOnClickListener{

        }
        // Devices past the size check get the pad layout, all others the phone layout.
        val isTablet = DeviceUtils.isOver7d5InchDevice(context)
        val root = LayoutInflater.from(context).inflate(if (isTablet) {
                R.layout.include_main_recom_free_lecture_pad
            } else {
                R.layout.include_main_recom_free_lecture
            },this@HomeBigFloatCtr,false)
        val binding = FreeLectureIncludeBinding.bind(root)
        ImageLoader2.loadAllTypeImg(context,adUrlData.url,binding.ivFreeLectureLottile,AdUrlData.getMaterialType(adUrlData.materialType))
        binding.ivFreeLectureLottile.setOnClickListener {
            binding.rlAdContainer.removeAllViews()
            binding.rlAdContainer.visibility = View.GONE
            visibility = View.GONE
            // The cast needs the view to be built with an Activity context; the destroyed check
            // before initView relies on the same cast.
            Router.instance().openUrl(context as Activity, adUrlData.route1)
            canShowView = false
        }
        binding.ivCloseFreeLecture.setOnClickListener {
            binding.rlAdContainer.removeAllViews()
            binding.rlAdContainer.visibility = View.GONE
            visibility = View.GONE
            canShowView = false
        }
        addView(root)
    }

    private fun loadFloatADData() {
        viewScope.launch(Dispatchers.IO) {
            val penetrateADId = OnlineConfigManager.getInstance().getLong("home_page_prompt_ad")
            // A position ID of 0 means no ad is configured, so no request is made.
            if (0L == penetrateADId) {
                return@launch
            }
            val builder = AdRequestParams.Builder()
                .adPosID(penetrateADId)
                .adNum(1)
                .adType(ADRequestType.AD_TYPE_URL)
            CameraEngine.getRequestEntry()
                .loadInteractionAd(
                    builder.build(),
                    object : AdLoader.Listener {
                        override fun onError(error: AdError) {
                        }

                        override fun onInteractionAdLoad(adData: ADResult) {
                            // takeUnless turns an empty filtered list into null, which
                            // getCorrectADData treats the same as no data.
                            val adList = adData.result.aData
                                .filterIsInstance<AdUrlData>()
                                .takeUnless { it.isEmpty() }
                            val correctAd = getCorrectADData(adList)
                            // The time read here is the one initView stores, so a shown ad blocks
                            // the next one for a week.
                            if ((correctAd != null) && TimeUtils.overOneWeek(PreferencesUtils.getLong("close_dialog_ad_time"))) {
                                // initView creates and changes views, so it is posted to the main
                                // thread.
                                viewScope.launch(Dispatchers.Main) {
                                    if ((context as Activity).isDestroyed) {
                                        return@launch
                                    }
                                    initView(correctAd)
                                    canShowView = true
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Callers can ask this whether the overlay is on screen now.
     */
    fun canShow(): Boolean {
        return canShowView
    }
}
