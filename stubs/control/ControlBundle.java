// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): a bundle file (FUBundleData), under the name its callers import.
package control;

public class ControlBundle {

    private final String path;
    private final String name;

    public ControlBundle(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
