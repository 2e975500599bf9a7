package imageconfig;

import com.obvalia.imageloader.ImageLoader;

/**
 * The app-wide image loader, set once at start-up through the Builder.
 */
public class ImageConfig {

    private static ImageConfig sImageConfig;

    private ImageLoader mImageLoader;

    public static class Builder {
        private final ImageConfig mImageConfig = new ImageConfig();

        public Builder setImageLoader(ImageLoader imageLoader) {
            mImageConfig.mImageLoader = imageLoader;
            return this;
        }

        public ImageConfig builder() {
            return mImageConfig;
        }
    }

    public static void init(ImageConfig imageConfig) {
        sImageConfig = imageConfig;
    }

    public static ImageConfig getInstance() {
        return sImageConfig;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
