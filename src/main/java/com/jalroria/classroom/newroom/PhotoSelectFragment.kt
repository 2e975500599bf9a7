/*
 * Hosts a remote photo picker inside a screen with a nav bar and forwards each pick to a listener
 * set by the caller. getInstance stores the URL string and a local-picture flag in the arguments,
 * and initData reads both back. initViews then builds a RemotePhotosFragment from the URLs,
 * registers this fragment as its listener and places it in the container. The back button reports
 * a null photo at position -1, and when the flag is on, a right nav button asks the local-image
 * callback to open the device picker.
 */
package com.jalroria.classroom.newroom

import android.os.Bundle
import android.view.View
import callbacks.LocalImageCallback
import cn.obvalia.picture.remote.RemotePhotosFragment
import com.jalroria.classroom.LayoutIds
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.ViewIds
import com.jalroria.classroom.databinding.SelectCoursePhotosBinding
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.image.InnerPhoto
import cn.obvalia.picture.callback.OnPhotoSelectedListener as PhotoSelectedListener

class PhotoSelectFragment :
    BaseDataBindingFragment<SelectCoursePhotosBinding>(),
    PhotoSelectedListener {

    private var mFragment: RemotePhotosFragment? = null

    private var mOnPhotoSelected: PhotoSelectedListener? = null

    private var selectLocalPic = false

    private var selectLocalImageCallback: LocalImageCallback? = null

    /**
     * Called by the child picker, and passed straight on to the caller's listener; nothing happens
     * until setOnPhotoSelected has been called.
     */
    override fun onSinglePhotoSelected(photo: InnerPhoto?, selectedPosition: Int) {
        mOnPhotoSelected?.onSinglePhotoSelected(photo, selectedPosition)
    }

    fun setOnPhotoSelected(listener: PhotoSelectedListener) {
        mOnPhotoSelected = listener
    }

    fun setSelectLocalImageCallback(callback: LocalImageCallback) {
        this.selectLocalImageCallback = callback
    }

    /**
     * Also writes the flag into the arguments, because initData reloads selectLocalPic from them.
     * The right button only changes if this runs before initViews.
     */
    fun setSelectedPicture(status: Boolean) {
        this.selectLocalPic = status
        arguments?.putBoolean(K_SELECT_LOCAL_PIC, status)
    }

    private var mUrls = ""

    override val navBar: View get() = dataBindingView.navBar

    override fun getLayoutResId(): Int = LayoutIds.fragment_select_course_photos

    override fun initData(): Boolean {
        mUrls = arguments?.getString(K_URL) ?: ""
        // A missing key or missing arguments both fall back to true, so the local-picture button
        // is shown by default.
        selectLocalPic = arguments?.getBoolean(K_SELECT_LOCAL_PIC, true) ?: true

        return super.initData()
    }

    override fun initViews() {
        dataBindingView.navBar.setBackViewClickListener {
            // A null photo with position -1 tells the listener the user left without choosing.
            mOnPhotoSelected?.onSinglePhotoSelected(null, -1)
        }
        if (selectLocalPic) {
            dataBindingView.navBar.setRightText(getString(StringResources.local_picture))
            dataBindingView.navBar.setOnRightViewClickListener {
                selectLocalImageCallback?.selectLocalImage()
            }
        }

        // If instance returns null, no child fragment is added and the container stays empty.
        mFragment = RemotePhotosFragment.instance(ClassroomHelper.generatePhoto(mUrls), true)?.apply {
            setOnPhotoSelected(this@PhotoSelectFragment)
        }

        mFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(ViewIds.flFragmentContainer, it)
                .commitAllowingStateLoss()
        }
    }

    companion object {

        private const val K_URL = "kUrl"
        private const val K_SELECT_LOCAL_PIC = "kSelectLocalPic"

        fun getInstance(photos: String): PhotoSelectFragment {

            return PhotoSelectFragment().apply {
                arguments = Bundle().apply {
                    // Stored with putSerializable but read back with getString and getBoolean,
                    // which works because the Bundle looks values up by key.
                    putSerializable(K_URL, photos)
                    putSerializable(K_SELECT_LOCAL_PIC, true)
                }
            }
        }
    }
}
