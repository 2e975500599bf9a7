/*
 * Sends picture requests from the PictureService interface to the code that does the work.
 * openPicture starts the large-image viewer route through ARouter. Creating photos, deleting temp
 * files and uploading are handed to PictureUploader's static methods. The upload methods also
 * convert PictureUploader's callback forms into the caller's ResultCallback types. init only saves
 * the context it is given.
 */
package cn.obvalia.picture.component

import android.app.Activity
import android.content.Context
import callback.ResultCallback
import callback.ResultCallback2
import cn.obvalia.picture.operation.PictureUploader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.image.InnerPhoto
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import com.obvalia.talk.baseservice.service.PictureService
import loading.LoadingDialog
import org.json.JSONArray

@Route(path = "/image_select/service/picture/operation")
class PictureServiceImpl : PictureService {
    private var mContext: Context? = null
    override fun init(context: Context) {
        mContext = context
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity. A null or non-Activity
     * context makes the cast throw. requestCode sends the viewer's result back to that activity's
     * onActivityResult. The three extra names are the keys the viewer route is opened with.
     */
    override fun openPicture(context: Context?, pictures: ArrayList<Picture>?, selectedPictures: ArrayList<Picture>?, option: ShowBigPictureOption?, requestCode: Int) {
        ARouter.getInstance().build("/image_select/activity/show/big")
                .withSerializable("options", option)
                .withSerializable("pictures", pictures)
                .withSerializable("selectedPictures", selectedPictures)
                .navigation(context as Activity, requestCode)
    }

    override fun createLocalInnerPhotos(selectedPictures: ArrayList<String>): ArrayList<InnerPhoto> {
        return PictureUploader.createLocalInnerPhotos(selectedPictures)
    }

    override fun deleteTemplateFiles(selectedPictures: ArrayList<InnerPhoto>) {
        PictureUploader.deleteTemplateFiles(selectedPictures)
    }

    override fun uploadInnerPhotos(activity: Activity, inPhotos: ArrayList<InnerPhoto>, owner: Any?, loadingDialog: LoadingDialog?, listener: ResultCallback) {
        // The leading 0 and the false flag are passed to PictureUploader as they are. The lambda
        // passes the JSONArray result, which may be null, straight to the one-argument
        // ResultCallback.
        PictureUploader.uploadInnerPhotos(0, activity, inPhotos, owner, false, loadingDialog, { array: JSONArray? ->
            listener.invoke(array)
        })
    }

    override fun uploadOneInnerPhoto(owner: Any?, photo: InnerPhoto, listener: ResultCallback2<Any?, Any?>, errorListener: ResultCallback2<Any?, Any?>?) {
        // The anonymous listener splits PictureUploader's two-method interface into the success
        // and error callbacks. If errorListener is null, failures are dropped silently.
        PictureUploader.uploadOneInnerPhoto(owner, photo, object: PictureUploader.PhotoUploadListener{
            override fun onePhotoUploadSuccess(index: Int, innerPhoto: InnerPhoto) {
                listener.invoke(index, innerPhoto)
            }

            override fun onPhotoUploadFailed(index: Int, msg: String) {
                errorListener?.invoke(index, msg)
            }

        })
    }

}
