package imageloader;

public class ImageLoaderManager extends ImageLoaderProvider {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }
}
