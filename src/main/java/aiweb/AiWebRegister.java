package aiweb;

/** What the AI classroom page asks the native side to do during an AI conversation. */
public interface AiWebRegister {
    void onStartAiConversation(int roomId, String token, String userId, String businessId);

    void onStopAiConversation();

    void onMuteLocalAudio(boolean isMuted);

    void onMuteRemoteAudio(String userId, boolean isMuted);

    void onInstallVideoView(int leftMargin, int topMargin, int width, int height);

    void onStartVideoPreview();

    void onStopVideoPreview();

    void onSendTextMessage(int channelType, String text);

    void onTakePhoto();
}
