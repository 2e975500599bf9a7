package callbacks;

public interface FloatingVideoListener extends listener.FloatingVideoViewListener {
}
