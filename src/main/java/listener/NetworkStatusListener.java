package listener;

import com.rendavel.onlineclass.classroom.model.NetWorkStatus;

public interface NetworkStatusListener {
    void onRoomNetworkStatusChanged(NetWorkStatus status);
}
