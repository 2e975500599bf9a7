package app.support;

/** A screen that shows a web page: its tag and the page's url. */
public interface WebPageCallback {
    int getTag();

    String getUrl();
}
