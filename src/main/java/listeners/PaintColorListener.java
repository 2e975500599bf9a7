package listeners;

public interface PaintColorListener extends whiteboard.WhiteBoardControlListener {
}
