package v2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.obvalia.baselogic.base.BaseController;

/**
 * Reads colours, dimensions and drawables by resource id.
 */
public class ResourceUtils {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static float getDimension(Context context, int dimenResId) {
        return context.getResources().getDimension(dimenResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    /**
     * For example android.resource://com.example/drawable/logo, which a web page can load.
     */
    public static String getDrawableResourceUri(int drawableResId) {
        Context context = BaseController.instance();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getResources().getResourcePackageName(drawableResId)
                + "/" + context.getResources().getResourceTypeName(drawableResId)
                + "/" + context.getResources().getResourceEntryName(drawableResId);
    }
}
