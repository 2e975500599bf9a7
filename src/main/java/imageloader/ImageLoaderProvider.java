package imageloader;

import app.image.ImageLoaderFactory;
import com.obvalia.imageloader.ImageLoader;

/** The app's image loader, for views of the old classroom. */
public class ImageLoaderProvider {
    private static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public static ImageLoaderProvider getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return ImageLoaderFactory.INSTANCE.getInstance();
    }
}
