package listener;

import com.jalroria.classroom.old.manager.ClassRoomManager;

public interface RoomUserUpdateListener {
    void onRoomInfoUpdate(ClassRoomManager classRoom);
}
