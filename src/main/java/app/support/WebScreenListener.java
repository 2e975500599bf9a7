package app.support;

/** Told when a screenshot is taken on a web page, with the page's title and description. */
public interface WebScreenListener {
    void onScreenShot(String filePath, String title, String description);
}
