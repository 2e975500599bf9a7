package listeners;

public interface NetworkStatusListener extends listener.NetworkStatusListener {
}
