/*
 * Builds a header strip for the course list that offers either a free-trial entry or an
 * appointment entry. The constructor inflates the layout into the view itself, picks the trial
 * title text and wires both buttons. Each button goes through the host's fragment transactor when
 * the context provides one, and falls back to the page router otherwise. Callers then call isVip
 * to show exactly one of the two entry areas.
 */
package cn.obvalia.junior.afterclass.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.StringResources
import cn.obvalia.junior.afterclass.databinding.AfterClassHeaderPadBinding
import com.app.log.JsonMap
import com.velraria.utils.AppStatus
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder
import app.router.PageRouter
import android.app.Activity

class AfterClassHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var dataBinding: AfterClassHeaderPadBinding

    init {
        // Passing true attaches the inflated layout as a child of this FrameLayout, so the header
        // needs no separate addView call.
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.after_class_header_pad,
            this,
            true
        )
        // The title comes from the app-wide isSingaporeMath flag, which is read once at
        // construction; later changes to the flag do not update the text.
        dataBinding.itemTryGetTitleTv.text = if (AppStatus.getAppHelper().isSingaporeMath) {
            context.getString(
                StringResources.pad_appointment_free_trial_math
            )
        } else {
            context.getString(
                StringResources.pad_appointment_free_trial_english
            )
        }
        dataBinding.tvFreeTrial.setOnClickListener {
            val url = FreeTrialUrlBuilder.getFreeTrialJuniorUrl(8)
            if (context is FragmentTransactorOwner) {
                context.fragmentTransactor?.transactActivity(url, JsonMap())
            } else {
                // In this branch the context must be an Activity, because the cast throws for any
                // other context.
                PageRouter.openWebPage(context as Activity, url)
            }
        }

        dataBinding.tvAppointment.setOnClickListener {

            // The method entry is the only data sent to the appointment page; both navigation
            // branches pass the same path and the same map.
            val jsonObject = JsonMap()
            jsonObject.set(
                "method", "singleClassAppointment"
            )

            if (context is FragmentTransactorOwner) {
                context.fragmentTransactor?.transactActivity(
                    "/junior_appointment/service/appointment/course",
                    jsonObject
                )
            } else {
                PageRouter.openWebPage(
                    context as Activity,
                    "/junior_appointment/service/appointment/course",
                    jsonObject
                )
            }
        }
    }

    /**
     * True shows only the appointment area and false shows only the free-trial area, so the two
     * are never visible together.
     */
    fun isVip(isVip: Boolean) {
        dataBinding.viewAppointment.visibility = if (isVip) View.VISIBLE else View.GONE
        dataBinding.viewFreeTrial.visibility = if (isVip) View.GONE else View.VISIBLE
    }

}
