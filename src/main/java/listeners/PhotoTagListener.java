package listeners;

public interface PhotoTagListener extends whiteboard.PhotoTagAction {
}
