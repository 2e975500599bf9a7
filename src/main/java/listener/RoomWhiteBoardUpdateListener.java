package listener;

import com.jalroria.classroom.old.manager.ClassRoomManager;

public interface RoomWhiteBoardUpdateListener {
    void onRoomWhiteBoardUpdate(ClassRoomManager classRoom, int page, String data);
}
