/*
 * Holds an image loader for app-wide access. A Builder creates a helper and attaches a loader to
 * it, and init stores the built helper as the shared instance that getInstance returns.
 * getInstance returns null until init has run, and each later init replaces the earlier instance.
 */
package appinstance;

import com.obvalia.imageloader.ImageLoader;

public class AppInstanceHelper {

    private static AppInstanceHelper sAppInstanceHelper;

    private ImageLoader sImageLoader;

    public static class Builder {
        private AppInstanceHelper mAppInstanceHelper = new AppInstanceHelper();
        public AppInstanceHelper builder() {
            return mAppInstanceHelper;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            AppInstanceHelper.attachImageLoader(mAppInstanceHelper, imageLoader);
            return this;
        }
    }

    static void attachImageLoader(AppInstanceHelper appInstanceHelper, ImageLoader imageLoader) {
        appInstanceHelper.sImageLoader = imageLoader;
    }

    public static AppInstanceHelper getInstance() {
        return sAppInstanceHelper;
    }

    public static void init(AppInstanceHelper appInstanceHelper) {
        sAppInstanceHelper = appInstanceHelper;
    }

    public ImageLoader getImageLoader() {
        return sImageLoader;
    }
}
