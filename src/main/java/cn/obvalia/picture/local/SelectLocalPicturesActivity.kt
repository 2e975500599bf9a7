/*
 * Hosts the local picture-selection fragment and turns what the user picks into either an EventBus
 * post or an activity result. initData injects the routed extras and builds an option from plain
 * extras if none arrived. initViews then creates the fragment through ARouter with that option and
 * registers this activity as its callback. The fragment reports back through
 * onSelectLocalPictures, onPermissionFailed or onTakePhotoFailed, and every path ends the page.
 * open launches this route with the option, the permission message and the request code.
 */
package cn.obvalia.picture.local

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.router.PageRouter
import app.toast.ToastActivityTracker
import cn.obvalia.picture.R
import cn.obvalia.picture.databinding.ActivitySelectPicturesBinding
import cn.obvalia.picture.model.SelectLocalPictureOption
import cn.obvalia.picture.model.SelectLocalPictureOption.PictureSelectType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.EventMessage
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.talk.baseservice.picture.EventTypePicture
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/image_select/activity/select/picture", name = "选择本地图片，返回值{\"pics\":ArrayList<com.obvalia.talk.baseui.picture.modelPicture>}")
class SelectLocalPicturesActivity : BaseBindingActivity<LifecycleViewModel, ActivitySelectPicturesBinding>(), SelectLocalCallback {

    /**
     * Stays null after injection when no "option" extra was sent; initData then replaces it with a
     * default.
     */
    @Autowired(name = "option", desc = "选择图片设置，必填项")
    @JvmField
    var mOption: SelectLocalPictureOption? = null

    override val layoutResId: Int get() {
        return R.layout.activity_select_pictures
    }

    override fun initData(): Boolean {
        // Injection must run before the null check, or a routed option would be overwritten by the
        // defaults.
        ARouter.getInstance().inject(this)
        // Without a routed option, build one from plain intent extras
        if (mOption == null) {
            mOption = SelectLocalPictureOption().also {
                // With no extras the defaults are one picture, image mode, and confirmation
                // required. The ?: fallbacks only take effect when intent itself is null.
                it.mSelectCount = intent?.getIntExtra("selectCount", 1)?:1
                it.bIsSelectImage = intent?.getBooleanExtra("isSelectImage", true)?:true
                it.bNeedConfirmSelect = intent?.getBooleanExtra("needConfirmSelect", true)?:true
            }
        }
        return true
    }

    /**
     * The initData fallback does not cover this field, so without the extra it stays null and is
     * passed on as null.
     */
    @Autowired(desc = "需要申请权限时，说明选择图片的目的", name = "permission_message")
    @JvmField
    var permissionMessage: String? = null
    override fun initViews() {
        mBindingView.navBar.visibility = View.GONE
        // navigation() returns an untyped object, so the cast throws if the route does not resolve
        // to a Fragment.
        val fragment = ARouter.getInstance().build("/image_select/fragment/select/picture")
            .withString("permission_message", permissionMessage)
            .withSerializable("option", mOption)
            .navigation() as Fragment
        // A fragment that is not a SelectLocalCallbackHolder never gets this activity as its
        // callback, so none of the callbacks below fire for it.
        if (fragment is SelectLocalCallbackHolder) {
            fragment.setSelectLocalCallback(this)
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved; the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment).commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each result goes to every attached fragment, so each fragment must check requestCode
        // itself.
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        for (f in fragments) {
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPermissionFailed() {
        // No setResult is made, so the caller receives RESULT_CANCELED.
        ToastActivityTracker.showLENGTH_SHORT(R.string.permission_storage_deny_for_picture)
        finish()
    }

    override fun onSelectLocalPictures(pictures: ArrayList<Picture>) {
        // An empty selection skips both branches and only finishes, so the caller sees a cancel.
        if (pictures.isNotEmpty()) {
            if (mOption?.mType == PictureSelectType.kChatImage
                || mOption?.mType == PictureSelectType.kPhotoAlbumImage
                || mOption?.mType == PictureSelectType.kInnerPhoto) {
                // kPhotoAlbumImage and kInnerPhoto have their own event types; kChatImage falls to
                // the else branch and becomes kMessageImageSelected.
                val eventTypePicture = when(mOption!!.mType) {
                    PictureSelectType.kPhotoAlbumImage -> {
                        EventTypePicture.kPhotoAlbumAddImageSelected
                    }
                    PictureSelectType.kInnerPhoto -> {
                        EventTypePicture.kInnerPhotoSelected
                    }
                    else -> {
                        EventTypePicture.kMessageImageSelected
                    }
                }
                val strings = ArrayList<String>()
                for (info in pictures) {
                    // The event carries only paths, and a Picture with a null path throws here.
                    strings.add(info.path!!)
                }
                EventBus.getDefault().post(EventMessage(eventTypePicture).apply {
                    setData(strings)
                })
            } else {
                // Every other type returns the full Picture list under "pics" to the caller of
                // startActivityForResult.
                val result = Intent()
                result.putExtra("pics", pictures)
                activity?.setResult(Activity.RESULT_OK, result)
            }
        }
        activity?.finish()
    }

    override fun onTakePhotoFailed() {
        // Ends without a toast or a result, so the caller sees a cancel.
        finish()
    }

    companion object {
        @JvmStatic
        fun open(activity: Activity, option: SelectLocalPictureOption, requestCode: Int) {
            // permissionMessage is also sent as its own extra because the activity reads it into a
            // separate field.
            val params = JsonMap()
            params.set("option", option)
            params.set("permission_message", option.permissionMessage)
            params.set("requestCode", requestCode)
            PageRouter.openUrl(activity, "/image_select/activity/select/picture", params)
        }
    }
}
