/*
 * Fragment that shows one preview image. instance stores the picture string in the fragment
 * arguments, so a fragment the system recreates still has it. onCreateView inflates the layout and
 * keeps its ImageView. onViewCreated runs after onCreateView, reads the string back and hands it
 * with the ImageView to the shared image loader.
 */
package com.obvalia.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.image.ImageLoaderFactory

// 预习页面图片实现的 fragment，如果预习页需要支持视频，增加一个 video 或者重新创建一个 fragment
internal class ImagePreviewFragment : Fragment() {

    companion object {
        private const val kPictureUrl = "picture"

        fun instance(picture: String): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val args = Bundle()
            // The String is stored with putSerializable, and getString still reads it back,
            // because both use the same key in the Bundle.
            args.putSerializable(kPictureUrl, picture)
            fragment.arguments = args
            return fragment
        }
    }

    private var picture: String? = null

    private lateinit var imvPicture: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(LayoutIds.preview_fragment_record, container, false)
        imvPicture = root.findViewById(ViewIds.imvPicture)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null if there are no arguments or no value under the key. The null is passed on
        // to the loader unchanged.
        picture = arguments?.getString(kPictureUrl)
        ImageLoaderFactory.getInstance().displayImage(picture, imvPicture)
    }
}
