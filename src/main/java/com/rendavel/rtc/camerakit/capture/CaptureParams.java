/*
 * Capture settings built only through Builder. The constructor is private, and package-level
 * static setters let build fill each new instance, which outside code reads through getters.
 * Builder starts at 15 fps, BYTE buffers, front camera, FILL_PARENT and ALL, with its own new
 * CameraSize. No setter validates its input, so nulls and any fps value pass through unchanged.
 */
package com.rendavel.rtc.camerakit.capture;

/**
 * 采集参数
 */
@SuppressWarnings({"unused", "squid:S1192"})
public final class CaptureParams {

  private int fps;
  private BufferType type;
  private RenderMode mode;
  private CameraSize size;
  private CameraFace face;
  private CameraVern vern;

  private CaptureParams() {
  }

  // Package-private, so code in this package can still change an instance after build.
  static void setFps2(CaptureParams params, int fps) {
    params.fps = fps;
  }

  static void setBufferType2(CaptureParams params, BufferType type) {
    params.type = type;
  }

  static void setSize(CaptureParams params, CameraSize size) {
    params.size = size;
  }

  static void setFace(CaptureParams params, CameraFace face) {
    params.face = face;
  }

  static void setCameraVern2(CaptureParams params, CameraVern vern) {
    params.vern = vern;
  }

  static void setRenderMode2(CaptureParams params, RenderMode mode) {
    params.mode = mode;
  }

  public BufferType getBufferType() {
    return type;
  }

  public CameraFace getCameraFace() {
    return face;
  }

  public CameraSize getCameraSize() {
    return size;
  }

  public CameraVern getCameraVern() {
    return vern;
  }

  public int getFps() {
    return fps;
  }

  public RenderMode getRenderMode() {
    return mode;
  }

  public static final class Builder {

    private static final int DEFAULT_FPS = 15;
    private static final BufferType DEFAULT_BUFFER_TYPE = BufferType.BYTE;
    private static final CameraFace DEFAULT_CAMERA_FACE = CameraFace.FRONT;
    private static final RenderMode DEFAULT_RENDER_MODE = RenderMode.FILL_PARENT;
    private static final CameraVern DEFAULT_CAMERA_VERN = CameraVern.ALL;

    private int fps = DEFAULT_FPS;
    private BufferType type = DEFAULT_BUFFER_TYPE;
    private CameraFace face = DEFAULT_CAMERA_FACE;
    private RenderMode mode = DEFAULT_RENDER_MODE;
    private CameraVern vern = DEFAULT_CAMERA_VERN;
    /**
     * Created once per builder, so every build from it shares this same mutable CameraSize, whose
     * defaults were read from preferences when the builder was made.
     */
    private CameraSize size = new CameraSize();

    public CaptureParams build() {
      CaptureParams params = new CaptureParams();
      setFps2(params, fps);
      setBufferType2(params, type);
      setFace(params, face);
      setSize(params, size);
      setRenderMode2(params, mode);
      setCameraVern2(params, vern);
      return params;
    }

    public Builder setBufferType(BufferType type) {
      this.type = type;
      return this;
    }

    public Builder setCameraFace(CameraFace face) {
      this.face = face;
      return this;
    }

    public Builder setCameraSize(CameraSize size) {
      this.size = size;
      return this;
    }

    public Builder setCameraVern(CameraVern vern) {
      this.vern = vern;
      return this;
    }

    /**
     * No range check; the value reaches getFps exactly as given.
     */
    public Builder setFps(int fps) {
      this.fps = fps;
      return this;
    }

    public Builder setRenderMode(RenderMode mode) {
      this.mode = mode;
      return this;
    }
  }
}
