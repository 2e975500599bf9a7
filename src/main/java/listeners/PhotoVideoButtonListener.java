package listeners;

public interface PhotoVideoButtonListener extends whiteboard.WhiteBoardControlListener {
}
