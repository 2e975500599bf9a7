package whiteboard;

import java.util.ArrayList;

public interface WhiteBoardControlListener {
    void setCleanButton(boolean enable);
    void setColor(int color, boolean selected);
    void setColorList(ArrayList colors);
    void setPhotoVideoButton(boolean show);
    void setPhotoVideoStatus(boolean status);
    void startChangePhoto();
}
