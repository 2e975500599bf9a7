/*
 * Browses JSON images from an index, selects images, or picks a count of local images.
 */
package mellaren;

import org.json.JSONArray;

public interface ImageBrowser {
    void browseImages(JSONArray images, int index);

    void selectImage(JSONArray options);

    void selectLocalImage(int count);
}
