package camera.callback;

import com.rendavel.rtc.rtc.CameraEngine;

public interface ResultCallback extends CameraEngine.ResultCallback {
}
