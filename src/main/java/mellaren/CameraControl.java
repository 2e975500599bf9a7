/*
 * Turns the camera on or off and picks the front or non-front camera.
 */
package mellaren;

public interface CameraControl {
    boolean onOffCamera(boolean on);

    int switchCamera(boolean front);
}
