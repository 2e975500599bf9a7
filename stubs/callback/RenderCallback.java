// Stand-in for the FaceUnity SDK (com.faceunity.core / com.faceunity.wrapper): told how a licence registration went (OperateCallback), under the name its callers import.
package callback;

public interface RenderCallback {

    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
