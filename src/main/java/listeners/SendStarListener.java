package listeners;

public interface SendStarListener {
    void onSendNewStar();
    void onSendStarFailed(String message);
}
