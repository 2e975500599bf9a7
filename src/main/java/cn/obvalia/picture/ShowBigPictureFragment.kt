/*
 * Shows a set of pictures in a full-screen pager and, when the options allow it, lets the user
 * tick pictures and hand the selection back to a listener. initData reads the options, the
 * already-selected pictures and the picture list from the arguments and from
 * ShowBigPictureActivity.S_PICTURES. initViews then builds the pager, the top and bottom bars and
 * the check box handler, and needs initData to have succeeded because it dereferences options and
 * mSelectedPictures with !!. While paging, onPageScrolled keeps mCurrentIndex, the check box and
 * the counter in step with the selection. The send, back and close buttons report to whatever
 * listener setOnBigPictureSelected stored.
 */
package cn.obvalia.picture

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import bigpicture.BigPictureSelector
import cn.obvalia.picture.callback.OnBigPictureSelectedListener
import cn.weldalor.im.chat.ChatMessageType
import cn.weldalor.im.picture.PictureMessageContent
import cn.obvalia.picture.databinding.FragmentShowBigPictureBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.baselogic.service.ShareService
import com.obvalia.baselogic.share.RendaVelShareContent
import com.obvalia.baselogic.share.ViewModuleShare
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import com.obvalia.talk.baseui.utils.ImmersionHelper
import app.image.ImageLoaderFactory
import java.util.Locale
import app.toast.ToastActivityTracker

/**
 * Registered with ARouter under this path so it can be created by path as well as by the hosting
 * activity.
 */
@Route(path = "/image_select/fragment/show/big")
class ShowBigPictureFragment : BaseDataBindingFragment<FragmentShowBigPictureBinding>(), ViewPager.OnPageChangeListener,
    View.OnClickListener, PictureView2.OnShareButtonClickListener, BigPictureSelector {

    /**
     * Stays null until initData runs; pictures in it are matched to pager items by path, not by
     * identity.
     */
    private var mSelectedPictures: ArrayList<Picture>? = null
    private var mPictures: ArrayList<Picture>? = ArrayList()
    private var mCurrentIndex = 0
    /**
     * Zero or less means no upper limit in checkIsCanAdd; it is forced to 0 when the options are
     * not selectable.
     */
    private var maxSelectCount = 0
    private var onBigPictureSelected: OnBigPictureSelectedListener? = null
    private var options: ShowBigPictureOption? = null
    /**
     * Set to true just before code changes the check box itself, so the next listener call resets
     * it and returns without touching the selection.
     */
    private var checked = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_show_big_picture
    }

    /**
     * Returns false, leaving every list untouched, when no options argument is present.
     */
    override fun initData(): Boolean {
        // API 33 and later use the typed getSerializable; older versions fall back to the untyped
        // call plus a safe cast.
        options = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(
                "options",
                ShowBigPictureOption::class.java
            )
        } else {
            arguments?.getSerializable("options")
                    as? ShowBigPictureOption
        }


        options?.let {
            mCurrentIndex = it.currentIndex
            maxSelectCount = it.maxSelectCount

            // Elements that are not Picture are dropped without error.
            val selectedPictures = arrayListOf<Picture>()
            (arguments?.getSerializable("selected_pics") as? ArrayList<*>)?.let {
                for (i in 0 until it.size) {
                    if (it[i] is Picture) {
                        selectedPictures.add(it[i] as Picture)
                    }
                }
            }
            mSelectedPictures = selectedPictures

            // The static list is copied and then cleared, so each handoff through it is used at
            // most once.
            val pictures = ArrayList(ShowBigPictureActivity.S_PICTURES)
            ShowBigPictureActivity.S_PICTURES.clear()

            // A missing flag, or missing arguments, count as true, so the copied static pictures
            // are discarded unless the flag is explicitly false.
            if (arguments?.getBoolean(
                    "is_from_arouter", true
                ) != false
            ) {
                pictures.clear()
            }

            (arguments?.getSerializable("pictures") as? ArrayList<*>)?.let {
                // When the static pictures were kept, these argument pictures are appended after
                // them.
                for (i in it.indices) {
                    if (it[i] is Picture) {
                        pictures.add(it[i] as Picture)
                    }
                }
            }

            mPictures = pictures
            // Kept as the host's "pictures" extra, which ShowBigPictureActivity hands to the viewer
            // it makes when it is recreated on rotation, so that viewer shows them again.
            activity?.intent?.putExtra(ShowBigPictureActivity.PICTURES, pictures)

            // A non-selectable viewer ends with no check box, and onPageScrolled then treats the
            // current page as the only selected picture.
            if (!it.isSelectAble) {
                maxSelectCount = 0
            }
        } ?: return false

        return true
    }

    /**
     * With maxSelectCount 9 and 9 already selected, this shows a toast and returns false; with
     * maxSelectCount 0 it always returns true.
     */
    private fun checkIsCanAdd(): Boolean {
        return if (maxSelectCount <= 0) {
            true
        } else if (mSelectedPictures!!.size >= maxSelectCount) {
            ToastActivityTracker.showLENGTH_SHORT(
                getString(R.string.select_x_pics_at_most, maxSelectCount)
            )
            false
        } else true
    }

    /**
     * Linear scan comparing paths, so two Picture objects with the same path count as one.
     */
    private fun isSelected(picture: Picture): Boolean {
        for (p in mSelectedPictures!!) {
            if (p.path == picture.path) {
                return true
            }
        }
        return false
    }

    private fun registerListener() {
        dataBindingView.ivBack.setOnClickListener(this)
        dataBindingView.bnSend.setOnClickListener(this)
        dataBindingView.imvClose.setOnClickListener(this)

        // Skips the call entirely when it was caused by code resetting the box, which the checked
        // flag records.
        dataBindingView.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (checked) {
                checked = false
                return@setOnCheckedChangeListener
            }
            val pictureCount: Int = mPictures?.size ?: 0
            // Guards against an empty list or an index outside the list before mPictures is
            // indexed.
            if (pictureCount > 0 && mCurrentIndex < pictureCount) {
                if (isChecked) {
                    // When only one picture may be chosen, ticking a different picture replaces
                    // the earlier choice instead of being refused by the cap.
                    if (maxSelectCount == 1 && mSelectedPictures!!.isNotEmpty() && !isSelected(mPictures!![mCurrentIndex])) {
                        mSelectedPictures?.clear()
                        mSelectedPictures?.add(mPictures!![mCurrentIndex])
                        updateTextConform()
                        return@setOnCheckedChangeListener
                    }
                    if (checkIsCanAdd() && !isSelected(mPictures!![mCurrentIndex])) {
                        mSelectedPictures?.add(mPictures!![mCurrentIndex])
                    } else if (!isSelected(mPictures!![mCurrentIndex])) {
                        checked = true
                        buttonView.isChecked = false
                    }
                } else {
                    // Unticking removes the matching picture by path.
                    if (isSelected(mPictures!![mCurrentIndex])) {
                        removePicture(mPictures!![mCurrentIndex])
                    }
                }
                updateTextConform()
            }
        }
    }

    /**
     * Stops after the first match, since continuing the for-each loop after remove would throw
     * ConcurrentModificationException.
     */
    private fun removePicture(picture: Picture) {
        for (p in mSelectedPictures!!) {
            if (p.path == picture.path) {
                mSelectedPictures!!.remove(p)
                break
            }
        }
    }

    /**
     * 设置当前图片数量显示
     */
    private fun setCurrentCount() {
        // For example, mCurrentIndex 2 in a list of 5 shows "3/5".
        dataBindingView.tvCount.text = String.format(
            Locale.getDefault(),
            "%d/%d",
            mCurrentIndex + 1,
            mPictures!!.size
        )
    }

    /**
     * A check box only makes sense when more than one picture may be picked.
     */
    private fun showCheckBox(): Boolean {
        return maxSelectCount > 1
    }

    /**
     * With maxSelectCount 9 and 2 selected the label is the ok string plus "(2/9)"; with
     * maxSelectCount 1 it is the ok string alone; with no limit and 3 selected it is the ok string
     * plus "(3)". A non-selectable viewer keeps its label unchanged.
     */
    private fun updateTextConform() {
        options!!.let {
            if (it.isSelectAble) {
                if (maxSelectCount > 0) {
                    dataBindingView.bnSend.text = StringBuilder().run {
                        append(getString(R.string.ok))
                        if (showCheckBox()) {
                            append(
                                String.format(
                                    Locale.getDefault(),
                                    "(%d/%d)",
                                    mSelectedPictures!!.size,
                                    maxSelectCount
                                )
                            )
                        }
                        this.toString()
                    }
                } else {
                    if (mSelectedPictures!!.isEmpty()) {
                        dataBindingView.bnSend.text = getString(R.string.ok)
                    } else {
                        dataBindingView.bnSend.text = String.format(
                            Locale.getDefault(),
                            "%s(%d)",
                            getString(R.string.ok),
                            mSelectedPictures!!.size
                        )
                    }
                }
            }
        }
    }

    override fun initViews() {
        setCurrentCount()
        dataBindingView.viewPager.adapter = PictureSlideAdapter()
        // The page listener is added after this, so callbacks fired synchronously by this call do
        // not reach it.
        dataBindingView.viewPager.currentItem = mCurrentIndex
        dataBindingView.viewPager.addOnPageChangeListener(this)
        dataBindingView.viewPager.isEnabled = false

        // Selection controls appear only when the options allow selection.
        options!!.let {
            if (it.isSelectAble) {
                dataBindingView.relativeTop.visibility = View.VISIBLE
                dataBindingView.vgBottom.visibility = View.VISIBLE
                dataBindingView.checkBox.visibility =
                    if (showCheckBox()) View.VISIBLE else View.GONE
            } else {
                dataBindingView.relativeTop.visibility = View.GONE
                dataBindingView.vgBottom.visibility = View.GONE
            }

            // The close button is hidden when tapping a blank area closes the viewer.
            dataBindingView.imvClose.visibility =
                if (it.isTipBlankClose) {
                    View.GONE
                } else {
                    if (it.isNeedImmersivePadding) {
                        ImmersionHelper.setImmersionPadding(context!!, dataBindingView.imvClose)
                    }
                    View.VISIBLE
                }

            if (it.isNeedImmersivePadding) {
                ImmersionHelper.setImmersionPadding(context!!, dataBindingView.relativeTop)
            }
        }

        // The label is filled before the check box handler is registered, so it reflects the
        // preselected pictures from the start.
        updateTextConform()
        registerListener()
    }

    /**
     * Send reports the selection with true and back with false; close asks the listener to finish;
     * with no listener set, all three do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bnSend -> {
                onBigPictureSelected?.onBigPictureSelected(mSelectedPictures, true)
            }
            R.id.ivBack -> {
                onBigPictureSelected?.onBigPictureSelected(mSelectedPictures, false)
            }
            R.id.imvClose -> {
                onBigPictureSelected?.finishActivity()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Page changes are handled here rather than in the empty onPageSelected, so this runs
     * repeatedly while scrolling and sets mCurrentIndex to the reported position.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The flag is raised first. Where the box must change, the change fires the listener,
        // which clears the flag. Where the box already has the right state, no callback comes, so
        // the code clears the flag by hand.
        checked = true
        mCurrentIndex = position
        if (showCheckBox()) {
            if (mSelectedPictures != null) {
                if (isSelected(mPictures!![position])) {
                    if (dataBindingView.checkBox.isChecked) {
                        checked = false
                    } else {
                        dataBindingView.checkBox.isChecked = true
                    }
                    setCurrentCount()
                    return
                }
            }
            if (!dataBindingView.checkBox.isChecked) {
                checked = false
            } else {
                dataBindingView.checkBox.isChecked = false
            }
        } else {
            // Without a check box the selection always holds exactly the picture on screen.
            mSelectedPictures?.clear()
            mSelectedPictures?.add(mPictures!![position])
        }
        setCurrentCount()
    }

    override fun onPageSelected(position: Int) {}

    /**
     * Each page is a new PictureView2, which instantiateItem returns as its key object, so
     * isViewFromObject can compare by identity.
     */
    inner class PictureSlideAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return mPictures?.size ?: 0
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = mPictures!![position]
            val pictureView = PictureView2(
                activity,
                options!!.isTipBlankClose,
                this@ShowBigPictureFragment
            )
            pictureView.setPicture(item.path)
            // Share buttons are added only when the options ask for them.
            if (options!!.isShowShareButtons) {
                pictureView.showOperations()
            }

            container.addView(pictureView)
            return pictureView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * Loads the image asynchronously and goes on only on success and while the fragment is still
     * attached, since requireActivity throws once it is detached.
     */
    override fun onShareButtonClick(photoUrl: String) {
        ImageLoaderFactory.getInstance().loadImage(photoUrl) { state, bitmap, args ->
            if (state && isAdded) {
                // The share service is looked up through ARouter on each click.
                val shareService =
                    ARouter.getInstance().build("/app_common/service/share").navigation() as ShareService
                val imageMessageContent =
                    PictureMessageContent(photoUrl, bitmap)
                val shareContent = RendaVelShareContent(
                    ChatMessageType.kPicture,
                    imageMessageContent.toJson().toString()
                )
                // The picture message content is built from the given photo URL and the loaded
                // bitmap, and the content is marked as uploaded before the share panel opens.
                shareContent.setPictureUploaded(true)
                shareService.openSharePanel(
                    requireActivity(),
                    ViewModuleShare.WXMediaType.kImage,
                    getString(R.string.share),
                    null,
                    null,
                    photoUrl,
                    photoUrl,
                    shareContent,
                    null,
                    null,
                    null,
                    true
                )
            }
        }
    }

    /**
     * This must be called for the send, back and close buttons to have any effect.
     */
    override fun setOnBigPictureSelected(onBigPictureSelected: OnBigPictureSelectedListener) {
        this.onBigPictureSelected = onBigPictureSelected
    }
}
