/*
 * Builds the growth diary share popup from its layout and binds each view by registering view
 * holders, some inline and the rest from this package, all fed from one DalreLixInfo. Its order
 * feeds the lesson-detail holders and one StudyDiaryShare helper, which the share button uses. The
 * share button, the close button and the classroom highlight each dismiss the popup and call the
 * dismiss listener, while the report link only navigates. ShareAwardHolder calls back into
 * initShareTip.
 */
package cn.obvalia.junior.afterclass.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.dalrelix.DalreLixInfo
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.Dimen
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import cn.obvalia.junior.afterclass.utils.StudyDiaryShare
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.span.SpanUtils
import callback.VoidCallback
import v2.ResourceUtils
import java.util.Locale

class ShareDiaryDialog(activity: Activity,
                       studyDiaryShareInfo: DalreLixInfo?,
                       dismissListener: VoidCallback) : BasePopup(activity, LayoutIds.junior_dlg_study_diary_share) {

  companion object {
    private const val UMENT_TAG_CLICK_CLASS_REPORT = "成长日记弹框查看课程报告按钮点击"
    private const val UMENT_TAG_CLICK_CLASS_REPORT_SHOW = "课程报告页面展现"
    /**
     * These are the fallback share button titles used when firstpagealerttext is empty, chosen by
     * whether an assessment report should be shared.
     */
    private const val SHARE_DIARY_TITLE = "分享成长日记"
    private const val SHARE_ASSESSMENT_TITLE = "分享测评报告"
  }

  init {
    setCancelAble(false)
    setCancelableOutSide(false)
    setWindowBackgroundP(0.6f)

    // The exposure report is sent once per construction; its third argument is 1 here and 2 in the
    // click reports below.
    EventReporter.reportBuriedLog(activity,
        false,
        1,
        DataUtils.getJsonString(
            "third_party_analytics_name", "少儿app首页_首页弹窗弹出成长日记"),
        "1.2_Homepage_page.2_Default_area.2_A3370051_ele")
    // studyInfo and dalreLixTips may be null. Each holder below handles a null order itself.
    val studyInfo = studyDiaryShareInfo?.order
    val dalreLixTips = studyDiaryShareInfo?.dalreLixTips
    // A single helper instance serves the share button for the popup's whole life, with its
    // copy-message dialog switched off.
    val studyShareUtil = StudyDiaryShare(activity, null, "Home_Kid_Page")
    studyShareUtil.showCopyMessageDialog = false

    addViewHolder(
        object :
            ViewHolders.ViewHolder<TextView>(AfterClassViewIds.tvShare) {
          override fun onGetView(popup: BasePopup?, view: TextView) {
            initShareAnimator(view)

            // Null share info, or a null or empty alert text, falls back to one of the two fixed
            // titles.
            var shareText = studyDiaryShareInfo?.firstpagealerttext ?: ""
            if (TextUtils.isEmpty(shareText)) {
              shareText = if (studyShareUtil.needShareAssessmentReport()) {
                SHARE_ASSESSMENT_TITLE
              } else {
                SHARE_DIARY_TITLE
              }
            }

            if (studyDiaryShareInfo != null && studyDiaryShareInfo.needShare) {
              // With a reward, the text gains a placeholder and the coin count: 分享成长日记 {ICON} +600
              // puts {ICON} at index 7, and characters 7 up to 13 become the coin image.
              shareText = String.format(Locale.getDefault(), "%s %s +%d", shareText,
                  "{ICON}", studyDiaryShareInfo.shouldrewardcoin)
              val imageIndex = shareText.indexOf("{ICON}")
              view.text = SpanUtils.getImageSpan(activity, shareText, imageIndex,
                  imageIndex + "{ICON}".length, DrawableIds.star_coin_middle)
              studyShareUtil.starCountShareStudyDiary = imageIndex
              studyShareUtil.showShareStarCoinCount = studyDiaryShareInfo.needShare
            } else {
              view.text = shareText
            }

            view.setOnClickListener {
              // Sharing runs before the popup closes, whereas the close button below dismisses
              // first and then notifies.
              studyShareUtil.share()
              dismissListener()
              dismiss(false)

              EventReporter.reportBuriedLog(activity,
                  false,
                  2,
                  DataUtils.getJsonString(
                      "third_party_analytics_name", "少儿app首页_首页成长日记+600的点击"),
                  "1.2_Homepage_page.2_Default_area.2_A3370052_ele")
            }
          }
        })

    //关闭按钮
    addViewHolder(object :
        ViewHolders.ViewHolder<ImageView>(AfterClassViewIds.ivClose) {
      override fun onGetView(popup: BasePopup?, view: ImageView) {
        view.setOnClickListener {
          // 关闭分享弹框
          this@ShareDiaryDialog.dismiss(false)
          dismissListener()

          EventReporter.reportEvent(activity, "Home_Kid_Page", "首页分享弹框关闭")
        }
      }
    })

    //精彩瞬间入口
    addViewHolder(
        ClassroomEntryHolder(studyInfo, activity, this,
            dismissListener, AfterClassViewIds.imgHighlightTime))

    //学习资料封面
    addViewHolder(CoursewareImageHolder(activity, studyInfo, AfterClassViewIds.imgCoursePicture))

    //星级
    addViewHolder(StarIconHolder(AfterClassViewIds.ivIcon))

    //课程报告入口
    addViewHolder(
        LessonReportHolder(studyDiaryShareInfo, activity, AfterClassViewIds.tvClassReport))

    //分享奖励
    addViewHolder(
        ShareAwardHolder(dalreLixTips, this,
            AfterClassViewIds.tvShareAward))

    //学习天数
    addViewHolder(
        LearnDaysHolder(studyInfo, activity, AfterClassViewIds.tvTime))

    //是否开口的布局展示
    addViewHolder(
        OpenMouthContainerHolder(studyInfo, AfterClassViewIds.ll_open_mouth_container))

    //开口次数
    addViewHolder(
        StudentTalkTimesHolder(studyInfo, activity, AfterClassViewIds.text_open_mouth_times))

    //总时长
    addViewHolder(
        LessonDurationHolder(studyInfo, activity, AfterClassViewIds.text_talk_time_length))

    //STAR方式评价
    addViewHolder(object : ViewHolders.ViewHolder<TextView>(AfterClassViewIds.text_star_count) {
      override fun onGetView(popup: BasePopup?, view: TextView) {
        // A missing order counts as 0 stars and shows B.
        val star = parseStarCount(studyInfo?.starCount ?: 0)
        // Two-letter grades pass their sign to getSizedText, so A+ gives start 1 and length 1; the
        // single letters A and B are shown as they are.
        view.text = if (star.length > 1) SpanUtils.getSizedText(star.length - 1,
            1, star, ResourceUtils.getDimension(activity, Dimen.text_size_13).toInt()) else star
      }
    })

    // Only a non-null order is assigned, so with none the helper keeps whatever order it already
    // holds.
    studyInfo?.let { studyShareUtil.order = studyInfo }
  }

  /**
   * Maps 5 to A+, 4 to A, 3 to A- and 2 to B+; every other value, including 0, 1, negatives and
   * anything above 5, becomes B.
   */
  private fun parseStarCount(starCount: Int): String {
    return when (starCount) {
      5 -> "A+"
      4 -> "A"
      3 -> "A-"
      2 -> "B+"
      else -> "B"
    }
  }

  /**
   * Pulses the button between normal and 110% scale on both axes together, each 800 ms cycle
   * repeating forever with a linear interpolator.
   */
  private fun initShareAnimator(view: TextView) {
    val animatorSet = AnimatorSet()

    val animList = ArrayList<Animator>()
    val x = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
    x.duration = 800
    x.repeatCount = ValueAnimator.INFINITE
    x.interpolator = LinearInterpolator()
    animList.add(x)

    val y = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)
    y.duration = 800
    y.repeatCount = ValueAnimator.INFINITE
    y.interpolator = LinearInterpolator()
    animList.add(y)

    animatorSet.playTogether(animList)
    animatorSet.start()
    // Cancelling on detach stops the infinite animation when the view leaves the window;
    // reattaching starts it again if it is not already started.
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (!animatorSet.isStarted) animatorSet.start()
      }

      override fun onViewDetachedFromWindow(v: View) {
        animatorSet.cancel()
      }
    })
  }

  /**
   * Shows the given view, then after 3000 ms fades its alpha from 1 to 0 over 1000 ms, once; the
   * view stays VISIBLE but fully transparent.
   */
  internal fun initShareTip(view: View) {
    view.visibility = View.VISIBLE
    view.postDelayed({
      val x = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
      x.duration = 1000
      x.interpolator = LinearInterpolator()
      x.repeatCount = 0
      x.start()
    }, 3000)
  }
}
