/*
 * Full-screen picture viewer. initData reads the ShowBigPictureOption from the intent. initViews
 * builds the viewer fragment through ARouter, passes it the options, the selected and full picture
 * lists and the ARouter flag, and registers this activity as its callback. The fragment reports a
 * selection through onBigPictureSelected, which returns RESULT_OK with the selected list and a
 * send flag, then finishes. The companion open functions build the intent. The full picture list
 * travels through the static S_PICTURES list rather than the intent, so it must be filled before
 * this activity starts.
 */
package cn.obvalia.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import cn.obvalia.picture.callback.OnBigPictureSelectedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import cn.obvalia.picture.databinding.ActivityShowBigPictureBinding
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import app.image.ImageLoaderFactory

/**
 * 查看大图Activity
 */
@Route(path = "/image_select/activity/show/big")
class ShowBigPictureActivity : BaseBindingActivity<LifecycleViewModel, ActivityShowBigPictureBinding>(), OnBigPictureSelectedListener {

    /**
     * Stays null until initData finds the options extra in the intent.
     */
    private var options: ShowBigPictureOption? = null

    private lateinit var fragment: ShowBigPictureFragment

    override val layoutResId: Int = R.layout.activity_show_big_picture

    override fun initData(): Boolean {
        val intent = intent
        // API 33 and later use the typed lookup. Older versions cast with as?, which gives null on
        // a type mismatch.
        options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(SHOW_BIG_PICTURE_OPTIONS, ShowBigPictureOption::class.java)
        }else{
            intent.getSerializableExtra(SHOW_BIG_PICTURE_OPTIONS) as? ShowBigPictureOption
        }

        // Reports whether options were found.
        return options != null
    }

    override fun initViews() {
        val intent = intent
        // When the extra is absent the flag defaults to true. The open functions always set it to
        // false.
        fragment = ARouter.getInstance().build("/image_select/fragment/show/big").withSerializable(SHOW_BIG_PICTURE_OPTIONS, options).withSerializable(SELECTED_PICTURES, intent.getSerializableExtra(SELECTED_PICTURES)).withSerializable(PICTURES, intent.getSerializableExtra(PICTURES)).withBoolean(IS_FROM_AROUTER, intent.getBooleanExtra(IS_FROM_AROUTER, true)).navigation() as ShowBigPictureFragment
        fragment.setOnBigPictureSelected(this)

        supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment).commitAllowingStateLoss()
    }

    override fun onBigPictureSelected(selectedPictures: ArrayList<Picture>?, send: Boolean) {
        val intent = Intent()
        intent.putExtra(SELECTED_PICTURES, selectedPictures)
        intent.putExtra("send", send)

        activity?.setResult(Activity.RESULT_OK, intent)

        activity?.finish()
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Back is handled here instead of by the default path. It reports RESULT_OK with a null list
     * and send=false, so the caller gets RESULT_OK even when the user just leaves.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBigPictureSelected(null, false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        const val SHOW_BIG_PICTURE_OPTIONS = "options"
        const val SELECTED_PICTURES = "selected_pics"
        const val PICTURES = "pictures"
        const val IS_FROM_AROUTER = "is_from_arouter"

        /**
         * Shared across launches. Each open clears it first, so a second open replaces the
         * pictures of the first.
         */
        internal val S_PICTURES = ArrayList<Picture>()

        /**
         * 打开大图
         *
         * @param context     android.content.Context
         * @param urls 大图链接列表
         * @param index       默认显示第几张
         */
        @JvmStatic
        fun open(context: Context, urls: ArrayList<String>?, index: Int) {
            val pictures = ArrayList<Picture>()
            urls?.forEach {
                // Each URL becomes a Picture whose flag is true only when the image loader returns
                // a non-empty cache path for it.
                pictures.add(Picture(it, !TextUtils.isEmpty(ImageLoaderFactory.getInstance().getCachePath(it))))
            }
            // Single-picture viewing: index sets the first picture shown, no preselection is
            // passed and the request code is 0.
            val showBigPictureOptions = ShowBigPictureOption().setCurrentIndex(index)
            open(context, pictures, null, showBigPictureOptions, 0)
        }

        fun open(context: Context, pictures: ArrayList<Picture>?, selectedPictures: ArrayList<Picture>?, showBigPictureOptions: ShowBigPictureOption, requestCode: Int) {
            val intent = Intent(context, ShowBigPictureActivity::class.java)
            S_PICTURES.clear()
            // A null pictures list throws here. The URL overload always passes a list, which may
            // be empty.
            S_PICTURES.addAll(pictures!!)
            intent.putExtra(SELECTED_PICTURES, selectedPictures)//如果需要选图图片，选中的图片列表
            intent.putExtra(SHOW_BIG_PICTURE_OPTIONS, showBigPictureOptions)//打开大图配置
            intent.putExtra(IS_FROM_AROUTER, false)

            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity,
            // and it cannot receive a result.
            val isNeedResult = context is Activity
            if (!isNeedResult) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A result is requested only when picking is enabled and the context is an Activity.
            // For example, an Application context with selectable options goes to startActivity
            // with NEW_TASK and gets no result.
            if (showBigPictureOptions.isSelectAble && isNeedResult) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }

    }
}
