/*
 * Shows a popup menu at the top end of the screen on another user's profile, with three entries:
 * set a remark name, block or unblock, and report. Its three text views use the same ids as the
 * add-moments menu, so their labels are set here at bind time. Every entry closes the menu, as do
 * the vgStarCount frame, back press and outside taps. Block and unblock go through
 * BlackListController with a callback that dismisses the progress HUD and toasts the result. On
 * success that callback also reports a "customer_profile" event and flips isBlack on the shared
 * UserInfo.
 */
package cn.obvalia.moments.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.popup2.BasePopup
import app.toast.ToastActivityTracker
import cn.cydevex.ui.widget.ProgressHUD
import cn.obvalia.moments.R
import cn.obvalia.moments.profile.BlackListController
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.data.EventReporter
import com.obvalia.talk.profile.profile.UserInfo

/**
 * mUserInfo is read and changed in place, because the block entry writes its new state back with
 * setIsBlack, so anything else holding this object sees the change.
 */
class UserProfileMenuDialog(
    private val activity: Activity,
    private val mUserInfo: UserInfo,
    private val mViewModel: BlackListController
) : BasePopup(activity, R.layout.moments_layout_add_moments_tips) {
    class ProfileMenuDismissHolder(id: Int) : ViewHolders.ViewHolder<FrameLayout>(id) {
        override fun onGetView(pop: BasePopup?, view: FrameLayout) {
            with(view) {
                setOnClickListener {
                    pop?.dismiss(true)
                }
            }
        }
    }

    init {
        addViewHolder(
            ProfileMenuDismissHolder(
                R.id.vgStarCount
            )
        ).addViewHolder(object :
            ViewHolders.ViewHolder<TextView>(R.id.tvText) {
            override fun onGetView(pop: BasePopup?, view: TextView) {
                with(view) {
                    text = activity.getString(R.string.tips_change_nick_name)
                    setOnClickListener {
                        pop?.dismiss(true)
                        // Opens the remark editor for a result with request code 102, passing the
                        // whole UserInfo as a serializable "member_info" extra. The host activity
                        // receives the result under that code.
                        ARouter.getInstance().build("/profile/activity/remark/user")
                            .withSerializable("member_info", mUserInfo)
                            .navigation(
                                activity, 102
                            )
                    }
                }
            }
        }).addViewHolder(object :
            ViewHolders.ViewHolder<TextView>(R.id.tvVoice) {
            override fun onGetView(pop: BasePopup?, view: TextView) {
                with(view) {
                    // The label is chosen from isBlack when the view binds, and the click handler
                    // reads isBlack again. So both follow the flag as it stands at those moments.
                    text = if (mUserInfo.isBlack) {
                        activity.getString(R.string.unblock)
                    } else {
                        activity.getString(R.string.block)
                    }
                    setOnClickListener {
                        pop?.dismiss(true)
                        if (mUserInfo.isBlack) {
                            // Unblock identifies the user by id only, while block below passes the
                            // whole UserInfo and an empty string.
                            mViewModel.removeFromBlackList(activity, mUserInfo.id()) { response ->
                                ProgressHUD.dismiss(activity)
                                if (response.m_result._succ) {
                                    ToastActivityTracker.showLENGTH_LONG(activity.getString(R.string.unblock_success))
                                    EventReporter.reportEvent(
                                        activity,
                                        "customer_profile",
                                        "取消拉黑成功"
                                    )
                                    // The flag flips only after a successful response. On failure
                                    // the server's error message is toasted and isBlack stays as
                                    // it was, so the next time the menu binds it shows the same
                                    // label.
                                    mUserInfo.setIsBlack(false)
                                } else {
                                    ToastActivityTracker.showLENGTH_SHORT(response.m_result.errMsg())
                                }
                            }
                        } else {
                            mViewModel.addToBlackList(activity, mUserInfo, "") { response ->
                                ProgressHUD.dismiss(activity)
                                if (response.m_result._succ) {
                                    ToastActivityTracker.showLENGTH_LONG(activity.getString(R.string.block_success))
                                    EventReporter.reportEvent(
                                        activity,
                                        "customer_profile",
                                        "拉黑成功"
                                    )
                                    mUserInfo.setIsBlack(true)
                                } else {
                                    ToastActivityTracker.showLENGTH_SHORT(response.m_result.errMsg())
                                }
                            }
                        }
                    }
                }
            }
        }).addViewHolder(object :
            ViewHolders.ViewHolder<TextView>(R.id.tvVideo) {
            override fun onGetView(pop: BasePopup?, view: TextView) {
                with(view) {
                    text = activity.getString(R.string.report)
                    setOnClickListener {
                        pop?.dismiss(true)
                        EventReporter.reportEvent(activity, "customer_profile", "举报按钮点击")
                        // Report opens the illegality screen with the user id as "uId" and not for
                        // a result, so nothing comes back to the calling activity.
                        ARouter.getInstance().build("/report/activity/illegality")
                            .withLong("uId", mUserInfo.id())
                            .navigation()
                    }
                }
            }
        }).setCancelAble(true)
            .setCancelableOutSide(true)
            .setGravity(Gravity.TOP or Gravity.END)
    }
}
