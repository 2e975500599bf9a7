package callbacks;

public interface PlayerController extends u5.MediaPlayerCallback {
}
