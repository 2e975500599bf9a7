/*
 * Binds home-screen modules into a RecyclerView, one row per module holding a title and a
 * container filled with cards. Each bind rebuilds the container: a card per task, whose star total
 * and icon come from the task's JSON conf, then a card per feedback entry. A task card opens the
 * conf's router target only when the module is unlocked. Pad and phone use separate row and card
 * layouts.
 */
package app.ui.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.view.goneView
import app.view.invisibleView
import app.view.setSafeOnClickListener
import app.view.showView
import cn.cydevex.ui.widget.ProgressHUD
import com.obvalia.router.Router
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.home.model.ModuleInfo
import com.rendavel.syvetor.home.model.TaskInfo
import com.rendavel.syvetor.homework.dialog.AnswerAnalysisDialog
import com.rendavel.syvetor.web.helper.WebManager
import java.net.URLDecoder
import org.json.JSONObject

class ModuleAdapter(private val isPad: Boolean, list: List<ModuleInfo>) :
    RecyclerView.Adapter<ModuleViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to a list passed in do not alter what is
     * shown.
     */
    private val dataList = ArrayList<ModuleInfo>()

    init {
        this.dataList.addAll(list)
    }

    /**
     * Replaces all items and redraws every row.
     */
    fun setData(list: List<ModuleInfo>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * There is one view type; isPad only picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val layoutId: Int = if (isPad) {
            LayoutIds.item_home_extend_function_pad
        } else {
            LayoutIds.item_home_extend_function
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ModuleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val moduleInfo = dataList[position]
        holder.tvTitle.text = moduleInfo.moduleName
        // Holders are recycled, so cards from the row's previous module must be removed or they
        // would pile up.
        holder.llContainer.removeAllViews()
        val taskInfos = moduleInfo.taskInfos
        // Feedback cards are added inside this branch as well, so they appear only when taskInfos
        // is non-null.
        if (taskInfos != null) {
            for (taskInfo: TaskInfo in taskInfos) {
                // Declared per task so each card's click handler captures its own total.
                var starCount = 0
                val layoutId: Int = if (isPad) {
                    LayoutIds.item_home_extend_function_card_pad
                } else {
                    LayoutIds.item_home_extend_function_card
                }
                // Cards are inflated fresh on every bind, so no image or text from an earlier bind
                // carries over.
                val itemView = LayoutInflater.from(holder.llContainer.context)
                    .inflate(layoutId, holder.llContainer, false)
                val tvTitle = itemView.findViewById<TextView>(ViewIds.tvTitle)!!
                val ivIcon = itemView.findViewById<ImageView>(ViewIds.ivIcon)!!
                val tvStar = itemView.findViewById<TextView>(ViewIds.tvStar)!!
                val ivStar = itemView.findViewById<ImageView>(ViewIds.ivStar)!!
                val vShadow = itemView.findViewById<View>(ViewIds.v_shadow)!!
                val iv_lock = itemView.findViewById<View>(ViewIds.iv_lock)!!
                // A conf that does not parse reads as one with no fields.
                val conf = runCatching { JSONObject(taskInfo.conf) }.getOrElse { JSONObject() }
                // A conf without icon.main_icon throws here and the icon is left unloaded.
                try {
                    val icon = conf.getJSONObject("icon")
                    val icon_url = icon.getString("main_icon")
                    ImageLoader2.loadImg(ivIcon.context, icon_url, ivIcon)
                } catch (e: Throwable) {
                }
                // Stars are the sum of issue_num over prizes, with a missing issue_num counting as
                // 0; for example, values 2 and 3 give 5. When prizes is absent the title and star
                // views are not set at all.
                try {
                    val prizes = conf.getJSONArray("prizes")
                    for (i in 0 until prizes.length()) {
                        val starJson = prizes.getJSONObject(i)
                        val starNum = starJson.optInt("issue_num")
                        starCount = starCount + starNum
                    }
                    tvTitle.text = taskInfo.taskName
                    if (starCount == 0) {
                        ivStar.invisibleView()
                        tvStar.invisibleView()
                    } else {
                        ivStar.showView()
                        tvStar.showView()
                        tvStar.text = starCount.toString()
                    }
                } catch (e: Throwable) {
                }
                // A studyStatus of 1 shows the star in its selected state.
                ivStar.isSelected = taskInfo.studyStatus == 1

                // A lockedStatus of 1 makes the card clickable with no shadow or lock; any other
                // value shows both and sets no click listener.
                if (moduleInfo.lockedStatus == 1) {
                    vShadow.goneView()
                    iv_lock.goneView()
                    itemView.setSafeOnClickListener {
                        // Requires the card's context to be an Activity; otherwise the cast
                        // throws.
                        val activity: Activity = itemView.context as Activity
                        ProgressHUD.showProgressHUB(activity)
                        try {
                            val routerConf = conf.getJSONObject("router_conf")
                            val action = routerConf.optString("action")
                            val router = routerConf.optString("router")
                            // For router "a/b?x=1", task 7 and 5 stars the URL becomes
                            // "a/b?x=1&task_id=7&star_count=5"; without a "?" the task id starts
                            // the query with "?".
                            val u = StringBuilder()
                            u.append(router)
                            if (u.contains("?")) {
                                u.append("&task_id=" + taskInfo.taskId)
                            } else {
                                u.append("?task_id=" + taskInfo.taskId)
                            }
                            u.append("&star_count=" + starCount)
                            // Any other action opens nothing, and the overlay is taken down.
                            if (action == "h5_link") {
                                // The whole assembled URL is percent-decoded, including the
                                // appended parameters.
                                val finalUrl = URLDecoder.decode(u.toString(), "utf-8")
                                WebManager.openRouterWeb(activity, finalUrl)
                            } else if (action == "app_link") {
                                val router = Router.instance()
                                val finalUrl = URLDecoder.decode(u.toString(), "utf-8")
                                // The overlay is dismissed only if the router reports it could not
                                // open the URL.
                                if (!router.openUrl(activity, finalUrl)) ProgressHUD.dismiss(activity)
                            } else {
                                ProgressHUD.dismiss(activity)
                            }
                        } catch (e: Throwable) {
                            ToastManager.showLENGTH_SHORT("未找到配置模块")
                            ProgressHUD.dismiss(activity)
                        }
                    }
                } else {
                    vShadow.showView()
                    iv_lock.showView()
                }
                holder.llContainer.addView(itemView)
            }
            val feedbackInfos = moduleInfo.feedbackInfos
            if (feedbackInfos != null) {
                for (feedbackInfo in feedbackInfos) {
                    val content = feedbackInfo.content
                    // An entry is skipped when it has no content, or when both overall and
                    // resourceList are null.
                    if (content == null || content.overall == null && content.resourceList == null) continue
                    val layoutId: Int = if (isPad) {
                        LayoutIds.item_home_extend_function_card_pad
                    } else {
                        LayoutIds.item_home_extend_function_card
                    }
                    val itemView =
                        LayoutInflater.from(holder.llContainer.context)
                            .inflate(layoutId, holder.llContainer, false)

                    val tvTitle = itemView.findViewById<TextView>(ViewIds.tvTitle)!!
                    val ivIcon = itemView.findViewById<ImageView>(ViewIds.ivIcon)!!
                    val llStar = itemView.findViewById<View>(ViewIds.llStar)!!
                    // Feedback cards have no stars, so the star area is hidden but still takes up
                    // space.
                    llStar.invisibleView()
                    ImageLoader2.loadImg(
                        ivIcon.context,
                        "https://cdn.example/comment/ca/af/07382fdc36a47a99c8e6985190e9",
                        ivIcon
                    )
                    tvTitle.text = "综合反馈"
                    itemView.setSafeOnClickListener {
                        // The dialog shows this entry's overall text and media list.
                        val dialog = AnswerAnalysisDialog()
                            .setTitleText("综合反馈")
                            .setDescriptionText(content.overall)
                            .setMediaList(content.resourceList)
                        // Requires the card's context to be a FragmentActivity; otherwise the cast
                        // throws.
                        dialog.showSafely(itemView.context as FragmentActivity)
                    }
                    holder.llContainer.addView(itemView)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
