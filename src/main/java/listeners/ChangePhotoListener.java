package listeners;

public interface ChangePhotoListener extends whiteboard.WhiteBoardControlListener {
}
