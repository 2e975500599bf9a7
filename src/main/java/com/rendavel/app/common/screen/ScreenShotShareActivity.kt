/*
 * Shows a screenshot combined with a QR code image and lets the user share it to the kWeiXin or
 * kWeiXinCircle social targets. initData injects the route extras and decodes the screenshot file
 * into bitmap. initViews then renders a share image from a portrait or landscape layout, shows it,
 * and prepares a ViewModuleShare with that image and a cache path. Both share-image builders read
 * bitmap with !!, so they rely on initData having succeeded.
 */
package com.rendavel.app.common.screen

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import annotation.Injected
import app.image.ImageLoaderFactory
import app.media2.BitmapUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rendavel.app.common.LayoutResources
import com.rendavel.app.common.ViewIds
import com.rendavel.app.common.databinding.BaseActivityScreenShotBinding
import com.obvalia.baselogic.activity.BaseBindingActivity
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.data.SocialConfig.SocialType
import com.obvalia.talk.baseservice.util.ViewBitmapUtils
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File

@Route(name = "截屏分享操作", path = "/app_common/activity/screen/shot")
class ScreenShotShareActivity : BaseBindingActivity<LifecycleViewModel, BaseActivityScreenShotBinding>() {

    /**
     * Required: initData fails when it is empty or names no existing file.
     */
    @JvmField
    @Injected
    @Autowired(name = "filepath", desc = "截屏文件存储路径，必填")
    var screenShotFilePath: String = ""

    /**
     * Inserted as "_<suffix>" before the extension of the cache path built in initViews.
     */
    @JvmField
    @Injected
    @Autowired(name = "generate_suffix", desc = "保存图片在文件名结尾加标记，默认值为空，不保存图片")
    var generateSuffix: String? = ""

    /**
     * Required: its locally cached image is drawn as the QR code, and initData fails when it is
     * empty.
     */
    @JvmField
    @Injected
    @Autowired(desc = "小程序二维码图片url")
    var qrCodeUrl: String = ""

    /**
     * Decoded screenshot, set by initData and read by both share-image builders.
     */
    private var bitmap : Bitmap? = null
    private var viewModuleShare: ViewModuleShare? = null

    @SuppressLint("InflateParams")
    private fun createShareImage() : Bitmap {
        val baseView = LayoutInflater.from(this)
                .inflate(LayoutResources.base_view_screen_shot_bottom, null, false)
        baseView.apply {
            findViewById<ImageView>(ViewIds.imgQRCode).setImageBitmap(
                    BitmapUtil.loadImage(ImageLoaderFactory.getInstance().getCachePath(qrCodeUrl), 0))
        }

        val bitmapHeight = bitmap!!.height
        val bitmapWidth = bitmap!!.width
        val width = AutoSizeUtils.dp2px(this,
                375f)
        // Keeps the screenshot's aspect ratio at a fixed 375dp width; e.g. a 1080x2340 screenshot
        // with a width of 1125px gives 2340*1125/1080 = 2437 after integer division.
        val height = bitmapHeight * width / bitmapWidth
        baseView.findViewById<ImageView>(ViewIds.imgScreenShot).apply {
            layoutParams?.width = width
            layoutParams?.height = height
            setImageBitmap(bitmap)
        }

        val target = baseView.findViewById<View>(ViewIds.flShareImageContainer)
        return ViewBitmapUtils.getBitmapFromView(target, width, height, 0)
    }

    @SuppressLint("InflateParams")
    private fun createShareImageHorizontal() : Bitmap {
        val baseView = LayoutInflater.from(this)
                .inflate(LayoutResources.base_view_screen_shot_bottom_horizontal, null, false)
        baseView.apply {
            findViewById<ImageView>(ViewIds.imgQRCode).setImageBitmap(
                    BitmapUtil.loadImage(ImageLoaderFactory.getInstance().getCachePath(qrCodeUrl), 0))
        }

        val bitmapHeight = bitmap!!.height
        val bitmapWidth = bitmap!!.width
        val width = AutoSizeUtils.dp2px(this,
                375f)
        val height = bitmapHeight * width / bitmapWidth
        baseView.findViewById<ImageView>(ViewIds.imgScreenShot).apply {
            layoutParams?.width = width
            layoutParams?.height = height
            setImageBitmap(bitmap)
        }

        val target = baseView.findViewById<View>(ViewIds.flShareImageContainer)
        return ViewBitmapUtils.getBitmapFromView(target, width, height, 0)
    }

    /**
     * True when the current configuration is landscape; initViews uses it to pick the layout.
     */
    private fun isHorizontal() : Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Same 375dp value that is used as the share image width.
     */
    override fun getBaseSizeInDP(): Float {
        return 375f
    }

    override val layoutResId: Int
        get() = LayoutResources.base_activity_screen_shot

    override fun initData(): Boolean {
        // Injection must run first, because the checks below read the injected fields.
        ARouter.getInstance().inject(this)
        if (TextUtils.isEmpty(screenShotFilePath) || TextUtils.isEmpty(qrCodeUrl)) {
            return false
        }

        val file = File(screenShotFilePath)
        if (!file.exists()) {
            return false
        }

        bitmap = BitmapUtil.loadImage(screenShotFilePath, 0)
        // Also false when the file cannot be decoded into a bitmap.
        return bitmap != null
    }

    override fun initViews() {
        val shotImage = if (isHorizontal()) createShareImageHorizontal() else createShareImage()
        mBindingView.imgToShare.setImageBitmap(shotImage)
        viewModuleShare = ViewModuleShare(this, ViewModuleShare.WXMediaType.kImage).apply {
            // Only the image is set; the four text arguments are empty strings.
            setShareContent("", "",
                    "", shotImage, "")
            // Cache path: the screenshot path with "_<suffix>" inserted before the extension
            val endIndex = screenShotFilePath.lastIndexOf(".")
            // For "/sdcard/shot.png" with suffix "mark", inserting at the last dot gives
            // "/sdcard/shot_mark.png".
            val shareFilePath = StringBuilder(screenShotFilePath)
                    .insert(endIndex, "_$generateSuffix").toString()
            setCachePath(shareFilePath)
        }
    }

    /**
     * Left empty, so a screenshot reported while this screen is open triggers nothing here.
     */
    override fun onScreenShot(path: String?, generateSuffix: String, qrCodeUrl: String) {
    }

    override fun registerListeners() {
        // Each share button shares the prepared image to its social type and then closes the
        // screen; cancel only closes it.
        mBindingView.imgShareWeiXin.setOnClickListener {
            viewModuleShare?.share(SocialType.kWeiXin)
            finish()
        }

        mBindingView.imgShareWeiXin.setOnClickListener {
            viewModuleShare?.share(SocialType.kWeiXin)
            finish()
        }
        mBindingView.imgShareWeiXinCircle.setOnClickListener {
            viewModuleShare?.share(SocialType.kWeiXinCircle)
            finish()
        }
        mBindingView.imgShareWeiXinCircle.setOnClickListener {
            viewModuleShare?.share(SocialType.kWeiXinCircle)
            finish()
        }
        mBindingView.tvCancel.setOnClickListener {
            finish()
        }

        mBindingView.tvCancel.setOnClickListener {
            finish()
        }
    }

}
