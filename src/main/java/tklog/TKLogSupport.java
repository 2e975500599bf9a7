package tklog;

/** A part of the old classroom that writes its own tagged TK log lines. */
public interface TKLogSupport {
    void logTK(String message);

    void setTKLogTag(String tag);
}
