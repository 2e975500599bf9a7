package listener;

public interface NewStarListener {
    void onGetNewStar(long userId, int count, boolean animate);
    void onSendNewStar();
    void onSendStarFailed(String message);
}
