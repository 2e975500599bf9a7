package app.share2;

/**
 * Answer of a share-info request: the parsed data, or the server's error message.
 */
public interface ApplyAuditionListener<T> {
    void onGetApplyAuditionStatusSuccess(T data);

    void onGetApplyAuditionStatusFail(String errorMessage);
}
