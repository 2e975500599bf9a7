package callbacks;

public interface SetLevelCallback extends listener.SetLevelCallback {
}
