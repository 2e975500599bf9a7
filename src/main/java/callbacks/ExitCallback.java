package callbacks;

public interface ExitCallback extends listener.ExitCallback {
}
