/*
 * Turns a click on a view that supplies user info into two notifications. The web bridge gets the
 * member id, the flag true and two zero floats; then the view bridge gets the member id. Either
 * bridge may be unset.
 */
package classroom.video;

import android.view.View;

import com.rendavel.classroom.base.bridge.ClassroomViewBridge;
import com.rendavel.classroom.base.bridge.ClassroomWebBridge;
import com.obvalia.image.MemberInfo;

public class UserViewClickListener implements View.OnClickListener {

    private ClassroomViewBridge userViewRegister;
    private ClassroomWebBridge webBridgeRegister;

    @Override
    public void onClick(View v) {
        if (v instanceof UserInfoProvider) {
            MemberInfo info = ((UserInfoProvider) v).getUserInfo();
            // getUserInfo may return null, and a click on a view that is not a UserInfoProvider
            // has no info, so both cases do nothing.
            if (info != null) {
                if (webBridgeRegister != null) {
                    webBridgeRegister.onSetVideoInfo(info.id(), true, 0f,
                            0f);
                }
                if (userViewRegister != null) {
                    userViewRegister.onUserViewClicked(info.id());
                }
            }
        }
    }

    public void setUserViewRegister(ClassroomViewBridge listener) {
        userViewRegister = listener;
    }

    public void setWebBridgeRegister(ClassroomWebBridge listener) {
        webBridgeRegister = listener;
    }
}
