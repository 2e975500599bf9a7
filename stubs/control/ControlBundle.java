// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): a bundle file (FUBundleData), under the name its callers import.
package control;

public class ControlBundle {

    public ControlBundle(String path, String name) {
    }
}
