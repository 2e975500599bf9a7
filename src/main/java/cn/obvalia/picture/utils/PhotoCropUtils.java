/*
 * Launches a uCrop crop screen for one file. The source is passed as a file Uri or as a media
 * content Uri, depending on where it lives. The output always goes to a file Uri, with the given
 * aspect ratio and request code.
 */
package cn.obvalia.picture.utils;

import android.app.Activity;
import android.net.Uri;

import com.velraria.utils.AppDirManager;
import com.yalantis.ucrop.UCrop;
import app.media2.BitmapUtil;

import java.io.File;

public class PhotoCropUtils {
    /**
     * @param activity       启动裁剪页面的Activity
     * @param aspectRatioX   裁剪图片宽高比
     * @param aspectRatioY
     * @param srcFile        需要裁剪地址
     * @param outputFile     输出地址
     * @param requestCode    请求码
     */
    public static boolean startPhotoCrop(Activity activity, int aspectRatioX, int aspectRatioY,
                                         File srcFile,
                                         File outputFile, int requestCode){
        Uri srcUri;
        // This is a plain string prefix test. Paths under the app storage directory become file
        // Uris, and any other path is resolved by BitmapUtil into a content Uri.
        if (srcFile.getPath().startsWith(AppDirManager.instance().getStorageDir())){
            //处理路径是我们自己内部路径
            srcUri = Uri.fromFile(srcFile);
        }
        else {
            srcUri = BitmapUtil.getImageContentUri(activity, srcFile.getPath());
        }
        Uri dstUri = Uri.fromFile(outputFile);
        UCrop builder = UCrop.of(srcUri, dstUri).withAspectRatio(aspectRatioX, aspectRatioY);
        builder.start(activity, requestCode);
        // The result is always true, so callers learn nothing from it.
        return true;
    }
}
