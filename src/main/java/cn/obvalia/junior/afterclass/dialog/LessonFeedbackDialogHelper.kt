/*
 * Fetches a learner's after-class result and, when it qualifies, shows a feedback popup that
 * scores the lesson and asks for a star rating and a comment. The JSONObject overload of show
 * checks with the server whether feedback is needed, picks a title, message and sound from the
 * correct-answer count, then calls the second show overload. That overload plays the result sound,
 * schedules a follow-up tip sound, and builds the popup. Star taps and typed text update two local
 * variables that the confirm button's click handler reads before uploadFeedBack sends the rating.
 */
package cn.obvalia.junior.afterclass.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import app.popup2.BasePopup

import cn.obvalia.junior.afterclass.AfterClassStringRes
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds

import com.obvalia.baselogic.base.BaseController
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.util.SoundEffectPlayer

import org.json.JSONObject

import java.util.Random

/**
 * Stateless singleton; all per-dialog state lives in locals captured by the closures inside the
 * second show overload, so each popup keeps its own rating and text.
 */
object LessonFeedbackDialogHelper {
    /**
     * Builds the create-feedback request from the popup's values; star is 1 to 5 because the
     * confirm handler rejects 0. No listener is attached, so nothing in this code reacts to the
     * response.
     */
    private fun uploadFeedBack(uid: Long, lessonId: Long, stamp: Long, secid: Long, comment: String, star: Int) {
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/feedback/create")
                .addParam("uid", uid)
                .addParam("lessonid", lessonId)
                .addParam("stamp", stamp)
                .addParam("secid", secid)
                .addParam("content", comment)
                .addParam("level", star)
                .build()

    }

    /**
     * Expects param to carry uid, roomid, stamp, secid and questionCount, and forwards param as
     * the query parameters. roomid is passed on as the lessonId argument of the other overload.
     */
    fun show(param: JSONObject) {
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/have/feedback")
                .addParams(param)
                .setListener { httpTask ->
                    run {
                        // Delay in milliseconds before the tip sound; stays 4000 unless no answer
                        // was correct.
                        var time = 4000L
                        val result = httpTask.m_result
                        if (result._succ) {
                            // committed, elapse and correctcount are read from the same ent.data
                            // object of the response.
                            val committed: Boolean = result._data.optJSONObject("ent").optJSONObject("data").optBoolean("committed")
                            val isLittleTime = result._data.optJSONObject("ent").optJSONObject("data").optInt("elapse")
                            val correct = result._data.optJSONObject("ent").optJSONObject("data").optInt("correctcount")
                            // Float division avoids integer truncation: 6 correct of 10 questions
                            // gives 6 / 10.0 * 100 = 60. A questionCount of 0 (or a missing key)
                            // divides by zero in float, giving Infinity, which toInt clamps to
                            // Int.MAX_VALUE, or NaN for 0 correct, which becomes 0.
                            val correctRate = (correct / param.optInt("questionCount").toFloat() * 100).toInt()
                            var tips = 0
                            var title = ""
                            var content = ""
                            // The popup appears only if elapse is at least 360 and feedback is not
                            // yet committed; otherwise, and on a failed request, nothing is shown.
                            if (isLittleTime>=360&&!committed) {

                                // Thresholds run top-down on the raw count, not the rate: 8 or
                                // more, then 5 to 7, then 1 to 4, then 0. For example, 6 correct
                                // takes the second branch with a 4000 ms delay.
                                if (correct >= 8) {
                                    content = "共答对了" + correct + "道题，正确率达到" + correctRate + "%"
                                    tips = AfterClassStringRes.junior_afterclass_vice_course_perfect
                                    title = "well done ！"
                                } else if (correct >= 5) {
                                    content = "共答对了" + correct + "道题，正确率达到" + correctRate + "%"
                                    tips = AfterClassStringRes.junior_afterclass_vice_course_great
                                    title = "Great ！"
                                } else if (correct > 0) {
                                    content = "共答对了" + correct + "道题，正确率达到" + correctRate + "%"
                                    tips = AfterClassStringRes.junior_afterclass_vice_course_good
                                    title = "good！"
                                } else {
                                    content = "下次加油！努力学习的小朋友最可爱~"
                                    title = "下次加油"
                                    // The zero-correct case waits 6000 ms instead of 4000 before
                                    // the tip sound.
                                    time = 6000
                                    tips = AfterClassStringRes.junior_afterclass_vice_course_bad
                                }


                                show(param.optLong("uid"), param.optLong("roomid"), param.optLong("stamp"), param.optLong("secid"), title, content, tips, time)


                            }

                        }
                    }
                }
                .build()

    }

    /**
     * Shows the feedback popup. soundEffectId plays immediately; one of three tip sounds plays
     * after time milliseconds. uid, lessonId, stamp and secId are only passed through to
     * uploadFeedBack on confirm.
     */
    @SuppressLint("InflateParams")
    fun show(uid: Long, lessonId: Long, stamp: Long, secId: Long, title: String, content: String, soundEffectId: Int, time: Long) {

        // Without a main activity the method returns before any sound or view is produced.
        val activity = BaseController.mainActivty?: return
        // Shared between the star listeners, the text watcher and the confirm handler; 0 means no
        // star chosen yet.
        var feedbackStar = 0
        var feedbackContent = ""
        // A value from 0 to 2 that selects both the question text and the delayed sound, so the
        // spoken tip matches the printed one.
        val tips = Random().nextInt(3)
        SoundEffectPlayer.playSound(activity, soundEffectId)
        // After the result sound, plays the tip sound matching the randomly chosen question
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // msg.what carries the tips value sent below, mapping 0, 1 and 2 to the three tip
                // sounds in the same order as the question texts.
                when (msg.what) {
                    0 -> {
                        SoundEffectPlayer.playSound(activity, AfterClassStringRes.junior_afterclass_vice_course_tips1)
                    }
                    1 -> {
                        SoundEffectPlayer.playSound(activity, AfterClassStringRes.junior_afterclass_vice_course_tips2)
                    }
                    2 -> {
                        SoundEffectPlayer.playSound(activity, AfterClassStringRes.junior_afterclass_vice_course_tips3)
                    }
                    else -> {
                    }
                }

            }

        }
        // Posting the message on the main looper with a delay is what places the tip sound after
        // the result sound instead of overlapping it.
        handler.sendEmptyMessageDelayed(tips, time)
        // Anonymous BasePopup over the feedback layout; each chained view holder binds one view id
        // of that layout.
        object : BasePopup(activity, LayoutIds.junior_afterclass_dlg_vice_course_feedback) {
        }.addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.tvFeedBackTips) {
            override fun onGetView(dlg: BasePopup?, tvFeedBackTips: TextView) {
                // Same index as the delayed sound: 0, 1 and 2 pick the matching question text.
                when (tips) {
                    0 -> tvFeedBackTips.text = "喜欢这种答题上课的方式吗？"
                    1 -> tvFeedBackTips.text = "喜欢在这个时间点上课吗？"
                    2 -> tvFeedBackTips.text = "老师讲的内容听得懂吗？"
                }


            }
        }).addViewHolder(object : BasePopup.ViewHolders.ViewHolder<View>(AfterClassViewIds.ivClose) {
            override fun onGetView(dlg: BasePopup?, view: View) {
                view.setOnClickListener {
                    dlg?.dismiss(true)
                }
            }
        }).addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.tvComment) {
            override fun onGetView(dlg: BasePopup?, view: TextView) {
                view.text = title
            }

        }).addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.tvCommentContent) {
            override fun onGetView(dlg: BasePopup?, view: TextView) {
                view.text = content
            }

        }).addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.btnConfirm) {
            override fun onGetView(dlg: BasePopup?, btnConfirm: TextView) {
                // The button label is fixed text, independent of the score.
                btnConfirm.text = "收取5星币"
                btnConfirm.setOnClickListener {
                    // Both a star and a non-empty comment are required; otherwise the tap is
                    // ignored and the popup stays open.
                    if (feedbackStar == 0 || TextUtils.isEmpty(feedbackContent)) {
                        return@setOnClickListener
                    }
                    dlg?.dismiss(true)
                    // The uploaded text is read from the EditText at this point rather than taken
                    // from feedbackContent.
                    val etComment = dlg?.findViewById<EditText>(AfterClassViewIds.etComment)
                     uploadFeedBack(uid, lessonId, stamp, secId, etComment?.text.toString(), feedbackStar)

                }
                // Stars are looked up through dlg; if dlg is null all five are null and no star
                // listeners are attached.
                val ivStar1: ImageView? = dlg?.findViewById(AfterClassViewIds.ivStar1)
                val ivStar2: ImageView? = dlg?.findViewById(AfterClassViewIds.ivStar2)
                val ivStar3: ImageView? = dlg?.findViewById(AfterClassViewIds.ivStar3)
                val ivStar4: ImageView? = dlg?.findViewById(AfterClassViewIds.ivStar4)
                val ivStar5: ImageView? = dlg?.findViewById(AfterClassViewIds.ivStar5)
                // Each star listener sets feedbackStar to its position, marks itself and every
                // lower star selected, marks every higher star unselected, and turns the confirm
                // button blue. Tapping star 3 and then star 2 leaves stars 1 and 2 selected and
                // star 3 reverted.
                if (ivStar1 != null) {
                    ivStar1.setOnClickListener {

                        feedbackStar = 1
                        // The button turns blue even with an empty comment; the check in the click
                        // handler still blocks confirming until text is entered.
                        btnConfirm.background=activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        ivStar1.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar2?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar3?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar4?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar5?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                    }
                }
                if (ivStar2 != null) {
                    ivStar2.setOnClickListener {

                        feedbackStar = 2
                        btnConfirm.background=activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        ivStar1?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar2.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar3?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar4?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar5?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                    }
                }
                if (ivStar3 != null) {
                    ivStar3.setOnClickListener {

                        feedbackStar = 3
                        btnConfirm.background=activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        ivStar1?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar2?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar3.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar4?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                        ivStar5?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                    }
                }
                if (ivStar4 != null) {
                    ivStar4.setOnClickListener {

                        feedbackStar = 4
                        btnConfirm.background=activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        ivStar1?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar2?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar3?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar4.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar5?.setImageResource(DrawableIds.junior_afterclass_comment_star_unselected)
                    }
                }
                if (ivStar5 != null) {
                    ivStar5.setOnClickListener {
                        // The top star has no higher stars to clear, so all five are set selected.
                        feedbackStar = 5
                        btnConfirm.background=activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        ivStar1?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar2?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar3?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar4?.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)
                        ivStar5.setImageResource(DrawableIds.junior_afterclass_comment_star_selected)

                    }
                }


            }


        }).addViewHolder(object : BasePopup.ViewHolders.ViewHolder<EditText>(AfterClassViewIds.etComment) {
            override fun onGetView(dlg: BasePopup?, editText: EditText) {
                editText.addTextChangedListener(object : TextWatcher {
                    // Keeps feedbackContent in step with the field and repaints the confirm
                    // button: grey while no star is chosen, blue once one is, whatever the text
                    // length.
                    override fun afterTextChanged(s: Editable?) {
                        feedbackContent = s.toString()
                        if (feedbackStar == 0) {
                            dlg?.findViewById<TextView>(AfterClassViewIds.btnConfirm)
                                    ?.background = activity.getDrawable(DrawableIds.bg_corner_cccccc_24)
                        } else {
                            dlg?.findViewById<TextView>(AfterClassViewIds.btnConfirm)
                                    ?.background = activity.getDrawable(DrawableIds.bg_corner_32d2ff_24)
                        }


                    }

                    // Required by TextWatcher; only afterTextChanged is used.
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    // Also required by the interface and left empty.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
        }).setCancelableOutSide(false)
                .show()


    }
}
