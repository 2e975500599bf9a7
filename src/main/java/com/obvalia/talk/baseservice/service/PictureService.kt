package com.obvalia.talk.baseservice.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.obvalia.image.InnerPhoto
import com.obvalia.talk.baseservice.picture.Picture
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption
import callback.ResultCallback
import callback.ResultCallback2
import loading.LoadingDialog

interface PictureService: IProvider {
    /**
     * 查看大图
     *
     * @param context           上下文
     * @param pictures          图片列表
     * @param selectedPictures  已经选中的图片列表
     * @param showBigPictureOption  查看大图配置项
     * @param requestCode       请求码
     */
    fun openPicture(
        context: Context?,
        pictures: ArrayList<Picture>?,
        selectedPictures: ArrayList<Picture>?,
        showBigPictureOption: ShowBigPictureOption?,
        requestCode: Int
    )


    /**
     * Without a loading dialog the progress shows in the activity's ProgressHUD. Any other state
     * goes through the untyped any argument.
     */
    fun uploadInnerPhotos(
        activity: Activity,
        inPhotos: ArrayList<InnerPhoto>,
        any: Any?,
        loadingDialog: LoadingDialog?,
        listener: ResultCallback
    )

    /**
     * The error listener may be null.
     */
    fun uploadOneInnerPhoto(
        any: Any?,
        photo: InnerPhoto,
        listener: ResultCallback2<Any?, Any?>,
        errorListener: ResultCallback2<Any?, Any?>?
    )

    /**
     * Takes the same InnerPhoto list type that createLocalInnerPhotos returns.
     */
    fun deleteTemplateFiles(selectedPictures: ArrayList<InnerPhoto>)

    /**
     * Turns the given strings into InnerPhoto objects. The returned list is non-null.
     */
    fun createLocalInnerPhotos(selectedPictures: ArrayList<String>): ArrayList<InnerPhoto>
}
