/*
 * Collects a written reason for cancelling a free-talk appointment and submits it. A caller opens
 * the screen through open() with startActivityForResult, passing the teacher id, student id and
 * stamp as extras. initData reads those extras and reports failure if any is zero. The confirm
 * button checks the text, and for servicers also a minimum word count, before calling
 * AppointmentCancel.tryCancelFreeTalkAppointment. On success the screen sets RESULT_OK and
 * finishes, so the caller learns of the cancellation in onActivityResult under its requestCode.
 */
package cn.obvalia.junior.appointment.cancel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import cn.cydevex.ui.widget.AlertDialogView
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.operation.AppointmentCancel

import app.toast.ToastActivityTracker
import com.velraria.utils.FormatUtils
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.base.BaseController
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

class CancelFreeTalkReasonActivity : BaseBindingActivity<LifecycleViewModel, ViewDataBinding>() {
    companion object {
        /**
         * These extra keys are written by open() and read back by initData, so both sides must
         * keep the same strings.
         */
        private const val TEACHER_ID = "teacher_id";
        private const val STUDENT_ID = "student_id";
        private const val STAMP = "stamp";

        //最小有效字数
        private const val kCancelReasonMinSentenceWords = 30

        fun open(context: Activity,
                 teacherId: Long,
                 stamp: Long,
                 studentId: Long,
                 requestCode: Int) {
            val intent = Intent(context, CancelFreeTalkReasonActivity::class.java)
            intent.putExtra(TEACHER_ID, teacherId)
            intent.putExtra(STUDENT_ID, studentId)
            intent.putExtra(STAMP, stamp)

            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Each value stays 0 until initData reads it, and 0 means the extra was missing.
     */
    private var teacherId: Long = 0
    private var stamp: Long = 0
    private var studentId: Long = 0

    private lateinit var etComment: EditText
    private lateinit var bnConfirm: Button
    private lateinit var tvPrompt: TextView
    private lateinit var cbCloseSchedule: CheckBox


    override val layoutResId: Int get() {
        return AppointmentLayouts.activity_cancel_freetalk_reason
    }

    override fun getViews() {
        etComment = findViewById(AppointmentIds.etComment)
        bnConfirm = findViewById(AppointmentIds.bnConfirm)
        tvPrompt = findViewById(AppointmentIds.tvPrompt)
        cbCloseSchedule = findViewById(AppointmentIds.cbCloseSchedule)
    }

    override fun supportDataBinding(): Boolean {
        return false
    }

    override fun initData(): Boolean {
        teacherId = intent.getLongExtra(TEACHER_ID, 0)
        studentId = intent.getLongExtra(STUDENT_ID, 0)
        stamp = intent.getLongExtra(STAMP, 0)
        // The check returns false if any of the three values is 0, because one zero factor zeroes
        // the product. For example, teacherId 5, studentId 7 and stamp 0 give 0, which makes the
        // check false.
        return teacherId * studentId * stamp != 0L
    }

    override fun initViews() {
        // For non-servicers the checkbox is unchecked and hidden, so the cancel call always
        // receives false for it.
        if (!BaseController.isServicer()) {
            cbCloseSchedule.isChecked = false
            cbCloseSchedule.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // When text has been entered, back asks for confirmation and only a true answer finishes
        // the screen. With empty text, the default back handling runs.
        if (!TextUtils.isEmpty(etComment.text)) {
            AlertDialogView.showDlg(getString(StringResourceIds.prompt)
                    , getString(StringResourceIds.appointment_cancel_return)
                    , this
            ) { aBoolean: Boolean ->
                if (aBoolean) {
                    finish()
                }
            }
            return
        }
        super.onBackPressed()
    }

    override fun registerListeners() {
        bnConfirm.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(etComment.text)) {
                ToastActivityTracker.showLENGTH_LONG(getString(StringResourceIds.cancel_appointment_reason_hint))
                return@OnClickListener
            }
            if (BaseController.isServicer()) {
                // Words are counted without numbers. For example, 22 counted words give a toast
                // saying 30 - 22 = 8 more are needed.
                val headCount = FormatUtils.countSentenceWordsWithoutNumber(etComment.text)
                if (headCount < kCancelReasonMinSentenceWords) {
                    ToastActivityTracker.showLENGTH_LONG(getString(
                            StringResourceIds.cancel_appointment_reason_hint_count_tip, kCancelReasonMinSentenceWords - headCount))
                    return@OnClickListener
                }
            }

            // The request carries the reason text and the checkbox state, and the callback
            // receives the finished HttpTask.
            AppointmentCancel.tryCancelFreeTalkAppointment(
                    this@CancelFreeTalkReasonActivity, teacherId, stamp,
                    studentId, etComment.text.toString(), cbCloseSchedule.isChecked) { task: HttpTask ->
                val result = task.m_result
                // On failure the server's error message is shown and the screen stays open, so the
                // user can edit the reason and retry.
                if (result._succ) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastActivityTracker.showLENGTH_SHORT(result.errMsg())
                }
            }
        })
    }
}
