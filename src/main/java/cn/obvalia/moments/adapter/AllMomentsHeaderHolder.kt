/*
 * Builds the header of the all-moments list. The constructor inflates the layout, fills the
 * time-zone line and makes the banner image open the create-moment route. getTeacherBanner shows
 * or hides the time-zone line and divider by topHeight. For service users only, it asks the server
 * for the first label entry and shows its image as the banner when that entry is pinned. Any other
 * response, and any exception while reading it, leaves the banner GONE.
 */
package cn.obvalia.moments.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderFactory
import cn.obvalia.moments.LayoutIds
import cn.obvalia.moments.StringIds
import cn.obvalia.moments.ViewIds
import cn.obvalia.moments.model.Podcast
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.BaseController
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

class AllMomentsHeaderHolder(var mContext: Context, parent: ViewGroup) {
    var layoutView: View? = null
    private var tvLocal: TextView? = null
    var viewLine: View? = null
    private var shadowedBannerView: ImageView? = null

    init {
        // Inflated with no parent, so layout_ attributes on the layout root are ignored.
        layoutView =
            LayoutInflater.from(mContext).inflate(LayoutIds.moments_view_header_all_moments, null)
        // The tag lets code that holds only layoutView get back to this holder.
        layoutView?.tag = this
        shadowedBannerView = layoutView?.findViewById(ViewIds.bvBanner)
        tvLocal = layoutView?.findViewById<View>(ViewIds.tvLocal) as TextView
        viewLine = layoutView?.findViewById<View>(ViewIds.viewLine) as View
        // Uses the standard, non-daylight long name of the device time zone, even while daylight
        // time is in effect.
        tvLocal?.text = String.format(
            Locale.getDefault(),
            mContext.resources.getString(StringIds.time_zone_prompt),
            TimeZone.getDefault().getDisplayName(false,TimeZone.LONG))
        shadowedBannerView?.setOnClickListener {
            val postcard = ARouter.getInstance()
                .build("/moments/moments/create")
                .withInt("ExtraKeyType", Podcast.Type.kVideo.value())
                .withBoolean("isTop",true)
            // mContext must be an Activity or this cast throws; the result for request code 1000
            // goes to that Activity's onActivityResult.
            postcard.navigation(mContext as Activity, 1000)
        }
    }

    fun getTeacherBanner(topHeight: Int) {
        // A topHeight of 0 hides the time-zone line and its divider; any other value, negative
        // included, shows them.
        if (topHeight == 0) {
            tvLocal?.visibility = View.GONE
            viewLine?.visibility = View.GONE
        } else {
            tvLocal?.visibility = View.VISIBLE
            viewLine?.visibility = View.VISIBLE
        }
        // Non-service users get a hidden banner, and the method returns before the request is
        // built.
        if (!BaseController.isServicer()){
            shadowedBannerView?.visibility = View.GONE
            return
        }
        // Asks for a single item (limit 1, offset 0) with source 3, tied to a lifecycle owner
        // derived from mContext.
        HttpRequestBuilder("/ugc/live/label/list")
            .addParam("source", 3)
            .addParam("limit", 1)
            .addParam("offset", 0)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
            .setListener { task ->
                try {
                    val content = task.m_result._data
                    // Expected shape is _data.ent.labels.items; a missing level at any point gives
                    // null and hides the banner.
                    val banner: JSONObject? = content?.optJSONObject("ent")
                        ?.optJSONObject("labels")
                    val items: JSONArray? = banner?.optJSONArray("items")
                    if (task.m_result._succ && items != null && items.length() > 0) {
                        // If the first item is not a JSONObject, the cast throws and the catch
                        // below hides the banner.
                        val moment: JSONObject = items.get(0) as JSONObject
                        // Shown only for a non-empty image URL and a positive top, so top 0 or a
                        // missing image hides it.
                        if (!TextUtils.isEmpty(moment.optString("image")) &&
                            moment.optLong("top") > 0
                        ) {
                            shadowedBannerView?.visibility = View.VISIBLE
                            ImageLoaderFactory.getInstance()
                                .displayImage(moment.optString("image"),shadowedBannerView)
                        } else {
                            shadowedBannerView?.visibility = View.GONE
                        }
                    } else {
                        shadowedBannerView?.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    shadowedBannerView?.visibility = View.GONE
                }


            }
            .build()

    }
}
