/*
 * Shows the textbook and workbook material for one courseware. It reads the courseware id from the
 * launching intent, asks CourseWareMaterialLoader for a LessonMaterial, and fills two containers
 * with a title line and one VoiceMaterialView per audio. getViews looks the views up into lateinit
 * fields that the loader callback later writes to, so that callback must not run before getViews.
 * Screen adaptation goes through CustomAdapt with a 375 dp design size, measured against width in
 * portrait and against height in landscape.
 */
package cn.obvalia.junior.afterclass.material

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.obvalia.junior.afterclass.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import me.jessyan.autosize.internal.CustomAdapt
import app.toast.ToastActivityTracker
import v2.ResourceUtils
import java.util.Locale

/**
 * 上课教材页面
 */
@Route(path = "/junior_afterclass/material/lesson")
class LessonMaterialActivity : BaseBindingActivity<LifecycleViewModel, ViewDataBinding>(), CustomAdapt {
    override val layoutResId: Int = cn.obvalia.junior.afterclass.R.layout.activity_lesson_material

    /**
     * In landscape this returns false, so the 375 dp base is applied to the screen height instead
     * of its width.
     */
    override fun isBaseOnWidth(): Boolean = !isScreenLandscape()

    override fun getSizeInDp(): Float = 375f

    /**
     * checkIsBaseOnWidth and getBaseSizeInDP return the same values as the CustomAdapt methods, so
     * both adaptation paths agree.
     */
    override fun checkIsBaseOnWidth(): Boolean = isBaseOnWidth()

    override fun getBaseSizeInDP(): Float = getSizeInDp()

    /**
     * Assigned only in getViews; reading any of these before getViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rlworkbookcontainer: RelativeLayout
    private lateinit var textbookMaterialTitle: TextView
    private lateinit var llTextbookMaterialAudioContainer: LinearLayout
    private lateinit var workbookMaterialTitle: TextView
    private lateinit var llWorkbookMaterialAudioContainer: LinearLayout
    private lateinit var rlTextbookMaterialContainer: RelativeLayout
    private lateinit var rlWorkbookMaterialContainer: RelativeLayout

    private var courseWareId = 0L

    companion object {
        private const val COURSE_WARE_ID = "course_ware_id"
    }

    override fun getViews() {
        rlworkbookcontainer = findViewById(cn.obvalia.junior.afterclass.R.id.rl_workbook_container)
        textbookMaterialTitle = findViewById(cn.obvalia.junior.afterclass.R.id.textbook_material_title)
        llTextbookMaterialAudioContainer = findViewById(R.id.ll_textbook_material_audio_container)
        workbookMaterialTitle = findViewById(cn.obvalia.junior.afterclass.R.id.workbook_material_title)
        llWorkbookMaterialAudioContainer = findViewById(cn.obvalia.junior.afterclass.R.id.ll_workbook_material_audio_container)
        rlTextbookMaterialContainer = findViewById(cn.obvalia.junior.afterclass.R.id.rl_textbook_material_container)
        rlWorkbookMaterialContainer = findViewById(cn.obvalia.junior.afterclass.R.id.rl_workbook_material_container)
    }

    override fun initData(): Boolean {
        // A missing extra leaves courseWareId at 0, and that value is still passed to the loader
        // as it is.
        courseWareId = intent.getLongExtra(COURSE_WARE_ID, 0)
        return true
    }

    override fun initViews() {
        CourseWareMaterialLoader.INSTANCE.getMaterialByCourseWareId(this, courseWareId,
                object : CourseWareMaterialLoader.MaterialCallback {
                    override fun onGetLessonMaterialInformation(material: LessonMaterial?) {
                        // A null material leaves the page with its layout defaults and shows no
                        // message.
                        if (material != null) {
                            // Rendered as "title : pages", for example "Book 1 : 12-15"; when both
                            // fields are empty the colon still prints.
                            textbookMaterialTitle.text = String.format(Locale.getDefault(),
                                    "%s : %s", material.textBookTitle, material.textBookPages)
                            material.textBookAudios.forEach { audio ->
                                val voiceView = VoiceMaterialView(this@LessonMaterialActivity)
                                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT)
                                // Each audio row spans the container width with a space_10 top
                                // margin, and rows are appended in list order.
                                params.topMargin = ResourceUtils.getDimension(this@LessonMaterialActivity, R.dimen.space_10).toInt()
                                voiceView.setData(audio.audioTitle, audio.audioUrl)
                                llTextbookMaterialAudioContainer.addView(voiceView, params)
                            }
                            // The workbook section is shown only when it has audio; with none it
                            // is hidden even if a title and pages were parsed. The textbook title
                            // is set in every case.
                            if (material.workBookAudios.isNotEmpty()) {
                                rlworkbookcontainer.visibility = View.VISIBLE
                                workbookMaterialTitle.text = String.format(Locale.getDefault(),
                                        "%s : %s", material.workBookTitle, material.workBookPages)
                                material.workBookAudios.forEach { audio ->
                                    val voiceView = VoiceMaterialView(this@LessonMaterialActivity)
                                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT)
                                    params.topMargin = ResourceUtils.getDimension(this@LessonMaterialActivity, R.dimen.space_10).toInt()
                                    voiceView.setData(audio.audioTitle, audio.audioUrl)
                                    llWorkbookMaterialAudioContainer.addView(voiceView, params)
                                }
                            } else {
                                rlworkbookcontainer.visibility=View.GONE
                            }
                        }
                    }

                    override fun onGetLessonMaterialInformationFailed(message: String) {
                        // The loader's error message is shown as a long toast, and the page stays
                        // open.
                        ToastActivityTracker.showLENGTH_LONG(message)
                    }
                })
    }

    override fun registerListeners() {
    }
}
