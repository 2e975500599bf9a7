package lb;

import org.json.JSONObject;

/** The area, in pixels, inside which the page lets user videos be dragged. */
public class DragAreaInfo {
    public int left;
    public int top;
    public int width;
    public int height;

    /** Missing keys read as 0; a null object gives an empty area. */
    public static DragAreaInfo parse(JSONObject json) {
        DragAreaInfo info = new DragAreaInfo();
        if (json != null) {
            info.left = json.optInt("left");
            info.top = json.optInt("top");
            info.width = json.optInt("width");
            info.height = json.optInt("height");
        }
        return info;
    }
}
