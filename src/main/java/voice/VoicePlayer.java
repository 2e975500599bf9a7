package voice;

/** A voice player's callbacks: prepared, completed, and failed with the player's error codes. */
public class VoicePlayer {
    public interface OnPreparedListener {
        void onPrepared(VoicePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(VoicePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(VoicePlayer player, int what, int extra);
    }

    /** The url being played; this callbacks-only player holds none. */
    public String getDataSource() {
        return null;
    }
}
