/*
 * Shows a grid of the device's local pictures or videos, grouped by album bucket, lets the user
 * select some or take a photo, and hands the selection to a SelectLocalCallback. initData fills
 * option defaults, then initViews either opens the camera or gets storage permission and starts a
 * PictureLoader. Its onLoadPictureFinish stores all pictures and buckets and prepends an all-items
 * bucket with id -1. Picking a bucket in the catalog list filters mAllPictures into the grid
 * adapter, whose selectedPictures list holds the selection that onConfirm passes on. Camera
 * results return with request code 1 and preview results with code 2, and releaseData cancels
 * loading and clears caches.
 */
package cn.obvalia.picture.local

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import app.toast.ToastActivityTracker

import cn.cydevex.ui.widget.ProgressHUD
import cn.cydevex.web.PictureSharer
import cn.obvalia.picture.ColorResources
import cn.obvalia.picture.DimenResources
import cn.obvalia.picture.DrawableIds
import cn.obvalia.picture.MipmapIds
import cn.obvalia.picture.IdRes
import cn.obvalia.picture.LayoutIds
import cn.obvalia.picture.StringResources
import cn.obvalia.picture.databinding.FragmentSelectPicturesBinding
import cn.obvalia.picture.model.SelectLocalPictureOption
import cn.obvalia.picture.utils.AsyncThumbnailLoader
import cn.obvalia.picture.utils.PictureLoader

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.activity.RendaVelBaseActivity
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.serverconfig.OnlineConfig
import com.obvalia.baselogic.utils.permission.PermissionManager
import com.obvalia.talk.baseservice.picture.Picture
import com.velraria.utils.AppDirManager
import com.velraria.utils.DeviceUtils

import annotation.Injected

import app.gallery.AlbumInfo
import app.gallery.BitmapCache
import app.picture.view.PictureBucketAdapter

import v2.ResourceUtils

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@Route(path = "/image_select/fragment/select/picture", name = "选择本地图片")
class SelectLocalPictureFragment : BaseDataBindingFragment<FragmentSelectPicturesBinding>(), View.OnClickListener,
    PictureLoader.PictureLoadListener,
    AdapterView.OnItemClickListener, SelectLocalCallbackHolder {
    /**
     * May stay null after injection; initData then builds one from the "selectCount",
     * "isSelectImage" and "needConfirmSelect" arguments. Several later methods dereference it with
     * !!, so it must be set before initViews runs.
     */
    @Autowired(name = "option", desc = "选择图片设置，必填项")
    @Injected
    var mOption: SelectLocalPictureOption? = null
    /**
     * Held so releaseData can cancel a load that is still running.
     */
    private var mLoadPictureTask: PictureLoader? = null

    /**
     * Catalog entries; after a non-empty load, index 0 is the synthetic all-items bucket with
     * bucketId -1. The list is replaced on load, so the catalog adapter is refreshed through
     * setBuckets rather than by sharing this reference.
     */
    private var mAllBuckets: ArrayList<AlbumInfo> = ArrayList()
    /**
     * Bucket shown in the grid; -1 stands for the all-items bucket, which is also the starting
     * state.
     */
    private var mSelectedBucketID = -1
    /**
     * Unfiltered load result; bucket filtering only reads it and hands the adapter copies.
     */
    private var mAllPictures: ArrayList<Picture> = ArrayList()
    private var pictureGridAdapter: PictureGridAdapter? = null
    /**
     * Created on first use and then reused, so later captures in the same fragment target the same
     * file.
     */
    private var mTakePhotoPath: String? = null
    private var mCatalogListAdapter: PictureBucketAdapter? = null
    /**
     * Label of the -1 bucket, also shown in the title until another bucket is chosen.
     */
    private var kAllPictureBucketName: String? = null
    private var mThumbnailLoader: AsyncThumbnailLoader? = null

    @Autowired(name = "permission_message", desc = "需要申请权限时，说明选择图片的目的")
    @Injected
    var permissionMessage: String? = null

    /**
     * Every use is null-checked, so selections, back presses, capture and permission failures are
     * dropped when no callback is set.
     */
    private var selectLocalCallback: SelectLocalCallback? = null

    override fun setSelectLocalCallback(selectLocalCallback: SelectLocalCallback) {
        this.selectLocalCallback = selectLocalCallback
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.fragment_select_pictures
    }

    override fun initData(): Boolean {
        dataBindingView.fragment = this
        // With no arguments the defaults are one item, images and a visible confirm bar.
        if (null == mOption) {
            mOption = SelectLocalPictureOption()
            mOption?.mSelectCount = arguments?.getInt("selectCount", 1) ?: 1
            mOption?.bIsSelectImage = arguments?.getBoolean("isSelectImage", true) ?: true
            mOption?.bNeedConfirmSelect = arguments?.getBoolean("needConfirmSelect", true) ?: true
        }
        kAllPictureBucketName = resources.getString(StringResources.all_pictures)
        // The blank white board tile is kept only for single selection of the default type with
        // the camera shown; in every other case it is switched off. For example, mSelectCount 3
        // clears bNeedBlankWhiteBoard.
        if (mOption != null && mOption?.mSelectCount == 1 && mOption?.mType === SelectLocalPictureOption.PictureSelectType.kDefault && mOption?.bShowCamera == true
        ) {
        } else {
            if (mOption != null) {
                mOption?.bNeedBlankWhiteBoard = false
            }
        }
        // Replaces the value set above, picking the images or videos label by bIsSelectImage.
        kAllPictureBucketName = if (mOption != null && mOption?.bIsSelectImage == true) {
            resources.getString(StringResources.all_pictures)
        } else {
            resources.getString(StringResources.all_videos)
        }
        // context is null while the fragment is detached, and a null resolver is then passed.
        mThumbnailLoader = AsyncThumbnailLoader(context?.contentResolver)
        return true
    }

    /**
     * 判断是否未获得完整存储权限、仅开启了READ_MEDIA_VISUAL_USER_SELECTED权限
     */
    private fun isMediaVisualSelected(): Boolean {
        // Full storage access takes precedence: when the first permission of K_PERMISSION_STORAGES
        // is granted, access is not partial.
        if (PermissionManager.checkPermission(activity!!, PermissionManager.K_PERMISSION_STORAGES()[0])) {
            return false
        }
        // Only Android 14 and later have the user-selected media permission; older systems always
        // get false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (PermissionManager.checkPermission(
                    activity!!,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun loadPicture() {
        // The progress HUD stays until onLoadPictureFinish dismisses it. A new PictureLoader is
        // made on each call, replacing the reference that releaseData cancels.
        ProgressHUD.showProgressHUB(activity, true)
        mLoadPictureTask = PictureLoader(context!!.contentResolver, mOption!!.bIsSelectImage, this)
        mLoadPictureTask?.execute()
        mThumbnailLoader?.start()
    }

    /**
     * reAsk false loads pictures once permission is granted; reAsk true, from the more-pictures
     * link, finishes the host activity after the grant instead.
     */
    private fun requestAndLoadPicture(reAsk: Boolean) {
        val tips: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(
                permissionMessage
            )
        ) {
            tips["title"] = "继续操作需要您同意以下权限："
            tips["storage"] = permissionMessage!!
        }
        // The callback first shows the more-pictures link only while access is partial, whatever
        // the grant result; a denial goes to onPermissionFailed.
        PermissionManager.requestPermission(
            activity!!,
            PermissionManager.K_PERMISSION_STORAGES(),
            tips
        ) { granted: Boolean ->
            dataBindingView.tvMorePicture.visibility =
                if (isMediaVisualSelected()) View.VISIBLE else View.GONE
            if (granted) {
                if (!reAsk) loadPicture() else {
                    if (null != activity) {
                        activity!!.finish()
                    }
                }
            } else {
                if (null != selectLocalCallback) {
                    selectLocalCallback!!.onPermissionFailed()
                }
            }
        }
    }

    override fun initViews() {
        if (null != mOption && mOption!!.bJustTakePhoto) {
            // Just-take-photo mode skips loading the gallery and opens the camera at once.
            startTakePhoto()
        } else {
            // With partial media access already present, no request is made and loading starts
            // directly.
            if (isMediaVisualSelected()) {
                loadPicture()
            } else {
                requestAndLoadPicture(false)
            }
        }
        dataBindingView.listCatalog.onItemClickListener = this
        initPictureGridAdapter()

        // The catalog adapter receives the still-empty bucket list and bucket -1;
        // onLoadPictureFinish later fills it through setBuckets.
        mCatalogListAdapter =
            PictureBucketAdapter(
                activity,
                mAllBuckets,
                mThumbnailLoader,
                mSelectedBucketID,
                mOption!!.bIsSelectImage
            )
        dataBindingView.listCatalog.adapter = mCatalogListAdapter
        // Back delivers an empty list through onSelectLocalPictures.
        dataBindingView.navBar.setBackViewClickListener { view: View? ->
            if (null != selectLocalCallback) {
                selectLocalCallback!!.onSelectLocalPictures(ArrayList())
            }
        }

        // The confirm bar only shows when the option asks for explicit confirmation.
        if (mOption!!.bNeedConfirmSelect) {
            dataBindingView.llBottomBar.visibility = View.VISIBLE
        } else {
            dataBindingView.llBottomBar.visibility = View.GONE
        }
        dataBindingView.tvCenter.text = kAllPictureBucketName
        updateTextConform()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (IdRes.textConform == id) {
            onConfirm()
        } else if (IdRes.tvCenter == id || dataBindingView.rootView === v) {
            if (!mAllBuckets.isEmpty()) {
                toggleSelectCatalogView()
            }
        } else if (IdRes.tvMorePicture == id) {
            // The more-pictures link asks for permission again with reAsk true.
            requestAndLoadPicture(true)
        }
    }

    private val isScreenLandscape: Boolean
        get() {
            if (activity is RendaVelBaseActivity) {
                return (activity as RendaVelBaseActivity).isScreenLandscape()
            }
            return false
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes columns and tile sizes for the new orientation; the existing adapter is kept
        // and only rescaled.
        this.initPictureGridAdapter()
    }

    private fun initPictureGridAdapter() {
        val screenWidth: Int
        // In landscape the device height value is used as the row width, and the grid gets 6
        // columns instead of 3.
        if (this.isScreenLandscape) {
            screenWidth = DeviceUtils.getDeviceScreenHeight(activity!!)
        } else {
            screenWidth = DeviceUtils.getDeviceScreenWidth(activity)
        }
        val gridColumnCount = if (this.isScreenLandscape) 6 else 3
        val paddingStartEnd = DeviceUtils.dpToPx(6f, activity)
        val iconSpace = DeviceUtils.dpToPx(4f, activity)

        // Tiles share the width left after the gaps between columns. For example, 1081 px, 3
        // columns and 12 px gaps give (1081 - 24) / 3 = 352 for each tile and 1081 - (12 + 352) *
        // 2 = 353 for the last one.
        val iconWidth = (screenWidth - iconSpace * (gridColumnCount - 1)) / gridColumnCount
        // 最后一列取剩余宽度，补齐整除误差
        val iconLastWidth = screenWidth - (iconSpace + iconWidth) * (gridColumnCount - 1)

        dataBindingView.viewPictures.numColumns = gridColumnCount
        dataBindingView.viewPictures.verticalSpacing = iconSpace
        dataBindingView.viewPictures.setHorizontalSpacing(iconSpace)
        // The adapter, its placeholder views and its click listener are set up only on the first
        // call; later calls just pass the new sizes to setScale.
        if (pictureGridAdapter == null) {
            pictureGridAdapter = PictureGridAdapter(
                activity!!, mOption!!, mThumbnailLoader!!, gridColumnCount,
                paddingStartEnd, iconWidth, iconLastWidth
            )
            // The camera tile placeholder is only supplied when bShowCamera is set.
            if (mOption!!.bShowCamera) {
                val takePhotoView = ImageView(activity)
                takePhotoView.setImageResource(DrawableIds.selector_take_photo_bg)
                takePhotoView.scaleType = ImageView.ScaleType.CENTER_CROP
                pictureGridAdapter?.setTakePhotoPlaceHolder(takePhotoView)
            }
            // The blank white board placeholder is built on the first call whatever the option
            // says; a centred title text on white fills it.
            val ll = LinearLayout(activity)
            val tv = TextView(activity)
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            tv.gravity = Gravity.CENTER
            tv.text = getString(StringResources.blank_white_board_title)
            tv.setBackgroundColor(resources.getColor(ColorResources.white))
            tv.setTextColor(resources.getColor(ColorResources.text_color_92))
            tv.paint.textSize = ResourceUtils.getDimension(activity, DimenResources.text_size_12)
            ll.addView(tv)
            pictureGridAdapter?.setBlankWhiteBoardPlaceHolder(ll)

            // Tile callbacks: the camera tile starts a capture, an image tap either confirms at
            // once or refreshes the counter, and the white board tile confirms a one-item
            // selection.
            pictureGridAdapter?.onItemClick = object : PictureGridAdapter.OnItemClickListener {
                override fun takePhoto() {
                    startTakePhoto()
                }

                override fun imageClick(bTakeLocalImages: Boolean) {
                    if (bTakeLocalImages) {
                        onConfirm()
                    } else {
                        updateTextConform()
                    }
                }

                override fun blankWhiteBoard() {
                    // Any earlier selection is replaced by a single Picture built from the online
                    // config's white board URL.
                    pictureGridAdapter?.selectedPictures?.clear()
                    pictureGridAdapter?.selectedPictures?.let {
                        it.add(Picture(OnlineConfig.getInstance().blankWhiteBoardUrl, false))
                    }
                    onConfirm()
                }

            }
            dataBindingView.viewPictures.adapter = pictureGridAdapter
        } else {
            pictureGridAdapter?.setScale(
                gridColumnCount,
                paddingStartEnd,
                iconWidth,
                iconLastWidth
            )
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The catalog is closed before the choice is applied, even when the same bucket is tapped
        // again.
        toggleSelectCatalogView()
        // position indexes mAllBuckets directly, so the catalog adapter must list buckets in the
        // same order.
        val selectedBucket = mAllBuckets[position]
        if (mSelectedBucketID != selectedBucket.bucketId) {
            dataBindingView.tvCenter.text = selectedBucket.display
            mSelectedBucketID = selectedBucket.bucketId
            // Bucket -1 shows a copy of every picture; any other id keeps only pictures whose
            // bucketID matches, so choosing bucket 7 shows just its pictures.
            if (-1 == mSelectedBucketID) {
                pictureGridAdapter?.setPictures(ArrayList(mAllPictures))
            } else {
                val pictures = ArrayList<Picture>()
                for (picture in mAllPictures) {
                    if (picture.bucketID == mSelectedBucketID) {
                        pictures.add(picture)
                    }
                }
                pictureGridAdapter?.setPictures(pictures)
            }
            mCatalogListAdapter?.setSelectedBucketId(mSelectedBucketID)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the capture started in startTakePhoto; the file at the path from
            // takePhotoPath is added to the selection and confirmed right away.
            if (requestCode == 1) {
                val path: String? = takePhotoPath()
                if (null != path) {
                    PictureSharer(context, File(path))
                    pictureGridAdapter!!.selectedPictures.add(Picture(path))
                    onConfirm()
                }
            } else if (requestCode == 2) {
                // Request code 2 carries a "send" flag and a "selected_pics" list; the selection
                // is replaced by the Picture entries of that list, and elements of any other type
                // are skipped.
                val confirm = data?.getBooleanExtra("send", false)
                val selectedPictureObject = data?.getSerializableExtra("selected_pics")
                pictureGridAdapter?.selectedPictures?.clear()
                if (selectedPictureObject is ArrayList<*>) {
                    for (object1 in selectedPictureObject) {
                        if (object1 is Picture) {
                            pictureGridAdapter?.selectedPictures?.add(object1)
                        }
                    }
                }

                // Without send the counter and grid are refreshed to show the returned selection.
                if (confirm == true) {
                    onConfirm()
                } else {
                    updateTextConform()
                    pictureGridAdapter?.notifyDataSetChanged()
                }
            }
        } else if (requestCode == 1) {
            if (null != mOption && mOption!!.bJustTakePhoto) {
                selectLocalCallback?.onTakePhotoFailed()
            }
        }
    }

    override fun releaseData() {
        EventBus.getDefault().unregister(this)
        // No load exists to cancel when the gallery was never loaded, as in just-take-photo mode.
        if (null != mLoadPictureTask) {
            mLoadPictureTask!!.cancel()
        }
        mThumbnailLoader?.close()

        BitmapCache.clear()
    }

    override fun onLoadPictureFinish(pictures: ArrayList<Picture>?, buckets: ArrayList<AlbumInfo>?) {
        ProgressHUD.dismiss(activity)
        // Null results from the loader become empty lists.
        mAllPictures = pictures ?: ArrayList()
        mAllBuckets = buckets ?: ArrayList()
        // The all-items bucket is only added when pictures exist; its cover is the first picture
        // and its count the full size. For example, 120 pictures in 4 albums give 5 catalog
        // entries, the first with id -1 and count 120.
        if (!mAllPictures.isEmpty()) {
            val lastPic = mAllPictures[0]
            val allPictureBucket = AlbumInfo()
            allPictureBucket.bucketId = -1
            allPictureBucket.display = kAllPictureBucketName
            allPictureBucket.pictureCount = mAllPictures.size
            allPictureBucket.lastMediaId = lastPic.mediaID
            allPictureBucket.lastMediaPath = lastPic.path
            mAllBuckets.add(0, allPictureBucket)
        }

        // With no buckets the title loses its arrow, matching onClick, which then refuses to open
        // the catalog.
        if (mAllBuckets.isEmpty()) {
            dataBindingView.tvCenter.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // A copy is passed, so changes the adapter makes to its list do not reach mAllPictures.
        pictureGridAdapter?.setPictures(ArrayList(mAllPictures))
        mCatalogListAdapter?.setBuckets(mAllBuckets)
    }

    private fun toggleSelectCatalogView() {
        // The list is hidden with INVISIBLE, not GONE; the arrow points down while it is closed
        // and up while it is open.
        if (dataBindingView.listCatalog.visibility == View.VISIBLE) {
            dataBindingView.listCatalog.visibility = View.INVISIBLE
            dataBindingView.tvCenter.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                MipmapIds.arrow_down,
                0
            )
        } else {
            dataBindingView.listCatalog.visibility = View.VISIBLE
            dataBindingView.tvCenter.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                MipmapIds.arrow_up,
                0
            )
        }
    }

    private fun takePhotoPath(): String? {
        // Returns null and shows a toast when the take-photo directory is unavailable; otherwise
        // the file is named by the current time in milliseconds plus .jpg.
        if (null == mTakePhotoPath) {
            var externalStorageFile = AppDirManager.instance().takePhotoDir()
            if (null == externalStorageFile) {
                ToastActivityTracker.showLENGTH_SHORT(StringResources.permission_storage_take_photo)
                return null
            }
            mTakePhotoPath = "$externalStorageFile/" + System.currentTimeMillis() + ".jpg"
        }
        return mTakePhotoPath
    }

    private fun checkIsCanAdd(): Boolean {
        // A select count of zero or less means no limit. With a limit of 3 and 3 pictures already
        // chosen, a toast naming the limit appears and false is returned.
        if ((mOption?.mSelectCount ?: 0) > 0) {
            if ((pictureGridAdapter?.selectedPictures?.size ?: 0) >= (mOption?.mSelectCount ?: 9)) {
                ToastActivityTracker.showLENGTH_SHORT(
                    if (mOption!!.bIsSelectImage) getString(
                        StringResources.select_x_pics_at_most,
                        mOption!!.mSelectCount
                    )
                    else getString(StringResources.select_x_videos_at_most, mOption!!.mSelectCount)
                )
                return false
            }
        }
        return true
    }

    private fun startTakePhoto() {
        // The camera adds one item, so it is refused when the selection is already full.
        if (!checkIsCanAdd()) {
            return
        }
        var permissions = arrayOf<String>(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
        )
        // From Android 13 the legacy storage permissions are replaced by the media image and video
        // permissions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA"
            )
        }

        val tips: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(
                permissionMessage
            )
        ) {
            tips["title"] = "继续操作需要您同意以下权限："
            tips["storage"] = permissionMessage!!
            tips["camera"] = permissionMessage!!
        }
        // 获得权限后启动相机拍照
        PermissionManager.requestPermission(
            activity!!,
            permissions, tips
        ) { granted: Boolean ->
            if (granted) {
                // Nothing happens after the grant if no photo path can be made.
                val path = takePhotoPath()

                if (path != null) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    val filePath = File(path)
                    val uri: Uri
                    // From Android N a content URI through FileProvider is used; its authority,
                    // package name plus ".fileProvider", must match a provider declared by the
                    // app.
                    uri = if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.N)) {
                        FileProvider.getUriForFile(
                            context!!,
                            context!!.packageName + ".fileProvider",
                            filePath
                        )
                    } else {
                        Uri.fromFile(filePath)
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Request code 1 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(cameraIntent, 1)
                }
            }
        }
    }

    private fun onConfirm() {
        // An empty selection stops here with a toast, and nothing is delivered.
        if (pictureGridAdapter != null) {
            val selectedPics = pictureGridAdapter!!.selectedPictures
            if (selectedPics != null) {
                if (selectedPics.isEmpty()) {//没有选中任何图片
                    ToastActivityTracker.showLENGTH_SHORT(getString(StringResources.select_one_pic_at_least))
                    return
                }
            }
        }
        // For chat, photo album and inner photo types the confirm button is disabled before
        // delivery, so it cannot be tapped again on this screen.
        if (mOption?.mType == SelectLocalPictureOption.PictureSelectType.kChatImage ||
            mOption?.mType == SelectLocalPictureOption.PictureSelectType.kPhotoAlbumImage ||
            mOption?.mType == SelectLocalPictureOption.PictureSelectType.kInnerPhoto
        ) {
            dataBindingView.textConform.isEnabled = false
        }
        if (null != selectLocalCallback) {
            selectLocalCallback!!.onSelectLocalPictures(pictureGridAdapter!!.selectedPictures)
        }
    }

    private fun updateTextConform() {
        // With a limit the label is the ok string followed by (selected/limit), such as (2/9);
        // without one it is the ok string alone when nothing is selected, or followed by the
        // count, such as (4).
        if ((mOption?.mSelectCount ?: 0) > 0) {
            dataBindingView.textConform.text = String.format(
                Locale.getDefault(),
                "%s(%d/%d)", getString(StringResources.ok),
                pictureGridAdapter!!.selectedPictures.size,
                mOption!!.mSelectCount
            )
        } else {
            if (pictureGridAdapter!!.selectedPictures.isEmpty()) {
                dataBindingView.textConform.text = getString(StringResources.ok)
            } else {
                dataBindingView.textConform.text = String.format(
                    Locale.getDefault(),
                    "%s(%d)",
                    getString(StringResources.ok),
                    pictureGridAdapter!!.selectedPictures.size
                )
            }
        }
    }

}
