/*
 * Keeps one cached instance each of a chat panel, a remote photo picker, a local photo picker and
 * a big-picture viewer, and swaps them into the single ViewIds.frameChatContainer. Each open call
 * builds its fragment only when none is held, then replaces whatever the container shows. Each
 * close call removes its fragment with an immediate commit. Because the object is a process-wide
 * singleton, the cached references outlive a screen until releaseResource drops them. The
 * big-picture photo list is also kept here so getPhotoAndIndex can map a URL back to its position.
 */
package classroom.media

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import callback.SelectLocalImageCallback
import cn.weldalor.im.base.Group
import cn.weldalor.im.chat.ChatManager
import bigpicture.BigPictureSelector
import cn.obvalia.picture.callback.OnBigPictureSelectedListener
import cn.obvalia.picture.callback.OnPhotoSelectedListener
import cn.obvalia.picture.local.SelectLocalCallback
import cn.obvalia.picture.local.SelectLocalCallbackHolder
import cn.obvalia.picture.model.SelectLocalPictureOption
import com.alibaba.android.arouter.launcher.ARouter
import com.jalroria.classroom.ViewIds
import com.jalroria.classroom.newroom.PhotoSelectFragment
import com.rendavel.classroom.base.helper.ClassroomHelper
import com.obvalia.image.InnerPhoto
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import org.json.JSONArray

object ClassroomPanelManager {
    /**
     * Extra key under which the local picker receives its SelectLocalPictureOption.
     */
    private const val OPTION = "option"

    private var mChatFragment: Fragment? = null
    private var pictureFragment: PhotoSelectFragment? = null
    private var localPictureFragment: Fragment? = null
    private var mBigPictureFragment: Fragment? = null
    /**
     * Replaced on every openBigPictureFragment call and never cleared, so getPhotoAndIndex always
     * answers from the most recently opened list.
     */
    private var mBigPictureList = arrayListOf<InnerPhoto>()


    /**
     * Keeps pictureFragment after removal, so the next openRemotePictureFragment reuses the same
     * instance and its listeners.
     */
    fun closeRemotePictureFragment(fragmentManager: FragmentManager) {
        pictureFragment?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }

    fun closeLocalPictureFragment(fragmentManager: FragmentManager) {
        localPictureFragment?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
            localPictureFragment = null
        }
    }

    fun closeBigPictureFragment(fragmentManager: FragmentManager) {
        mBigPictureFragment?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
            mBigPictureFragment = null
        }
    }

    /**
     * Returns whether a chat fragment was held and removed; the reference stays cached for a later
     * openIMChannel.
     */
    fun closeIMPanel(fragmentManager: FragmentManager): Boolean {
        return if (mChatFragment != null) {
            fragmentManager.beginTransaction()
                .remove(mChatFragment!!)
                .commitNowAllowingStateLoss()
            true
        } else {
            false
        }
    }

    fun openRemotePictureFragment(
        fragmentManager: FragmentManager,
        urls: JSONArray,
        selected: Boolean,
        onPhotoSelected: OnPhotoSelectedListener,
        callback: SelectLocalImageCallback
    ) {
        // Listeners are attached only on first creation, so later calls' onPhotoSelected and
        // callback are ignored until releaseResource clears the cache.
        if (pictureFragment == null) {
            pictureFragment = PhotoSelectFragment.getInstance(urls.toString())?.also {
                it.setOnPhotoSelected(onPhotoSelected)
                it.setSelectLocalImageCallback(callback)
            }
        }

        // Applied on every call, unlike the listeners, so the selected state can change while the
        // instance is reused.
        pictureFragment?.setSelectedPicture(selected)
        fragmentManager.beginTransaction()
            .replace(
                ViewIds.frameChatContainer, pictureFragment!!
            )
            .commitNowAllowingStateLoss()
    }

    fun openLocalPictureFragment(
        fragmentManager: FragmentManager,
        mSelectCount: Int,
        bNeedConfirmSelect: Boolean,
        selectLocalCallback: SelectLocalCallback
    ) {
        // When a local picker is already held, this call neither rebuilds nor re-shows it.
        if (localPictureFragment == null) {
            val option = SelectLocalPictureOption().apply {
                this.mSelectCount = mSelectCount
                this.bShowCamera = false
                this.bNeedBlankWhiteBoard = false
                this.bNeedConfirmSelect = bNeedConfirmSelect
            }

            localPictureFragment = ARouter.getInstance().build("/image_select/fragment/select/picture")
                .withSerializable(OPTION, option)
                .navigation() as? Fragment


            localPictureFragment?.apply {
                // The callback is attached only if the routed fragment implements
                // SelectLocalCallbackHolder; otherwise the picker is shown without it.
                if (this is SelectLocalCallbackHolder) {
                    this.setSelectLocalCallback(selectLocalCallback)
                }

                fragmentManager.beginTransaction()
                    .replace(
                        ViewIds.frameChatContainer, localPictureFragment!!
                    )
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Linear scan comparing originStr; the first match wins, and null comes back for an empty list
     * or no match. For a list [a, b] and imgUrl b the result is (1, b).
     */
    fun getPhotoAndIndex(imgUrl: String?): Pair<Int, InnerPhoto>? {
        mBigPictureList.forEachIndexed { index, innerPhoto ->
            if (innerPhoto.originStr == imgUrl) {
                return Pair(index, innerPhoto)
            }
        }

        return null
    }

    fun openBigPictureFragment(fragmentManager: FragmentManager,
                               urls: JSONArray,
                               currentIndex: Int,
                               onBigPictureSelected: OnBigPictureSelectedListener) {
        val picList = arrayListOf<Picture>()
        // The list is rebuilt on every call even though the fragment below is created once, so a
        // reused viewer keeps its first pictures and currentIndex while this list changes.
        mBigPictureList = ClassroomHelper.generatePhoto(urls.toString())
        mBigPictureList.forEach {
            picList.add(Picture(it.originStr, false))
        }
        if (mBigPictureFragment == null) {
            ARouter.getInstance().build("/image_select/fragment/show/big")
                .withSerializable(
                    "options", ShowBigPictureOption()
                        .setCurrentIndex(currentIndex)
                        .setMaxSelectCount(1)
                        .setSelectAble(true)
                        .setImmersivePadding(false)
                        .setShowShareButtons(false)
                )
                .withSerializable("pictures", picList)
                .navigation()?.let {
                    mBigPictureFragment = it as? Fragment
                }
        }
        (mBigPictureFragment as? BigPictureSelector)?.apply {
            this.setOnBigPictureSelected(onBigPictureSelected)
        }
        mBigPictureFragment?.let {
            fragmentManager.beginTransaction()
                .replace(ViewIds.frameChatContainer, it)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * groupId and lessonTitle only take effect when the chat fragment is first created; later
     * calls just re-show the cached one.
     */
    fun openIMChannel(fragmentManager: FragmentManager, groupId: Long, lessonTitle: String) {
        if (mChatFragment == null) {
            mChatFragment = ARouter.getInstance().build("/message/fragment/classroom/chat")
                .withSerializable(
                    "chatInfo",
                    ChatManager.instance().getChatInfoWithGroup(Group(groupId))
                )
                .withString("chat_title", lessonTitle)
                .navigation() as Fragment
        }

        fragmentManager.beginTransaction()
            .replace(ViewIds.frameChatContainer, mChatFragment!!)
            .commitNowAllowingStateLoss()
    }

    /**
     * Only drops references without removing fragments from any FragmentManager, so the close
     * methods must run first if the fragments should leave the screen.
     */
    fun releaseResource() {
        pictureFragment = null
        localPictureFragment = null
        mChatFragment = null
        mBigPictureFragment = null
    }
}
