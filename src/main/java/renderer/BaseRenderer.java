package renderer;

import android.opengl.GLSurfaceView;

import com.rendavel.rtc.camerakit.capture.RenderMode;

/** A GL renderer of the camera kit's render views; the mode says how frames fit the view. */
public abstract class BaseRenderer implements GLSurfaceView.Renderer {
    protected BaseRenderer(RenderMode renderMode) {
    }
}
