/*
 * Singleton that posts a JSON array of photo info to the server and reports success or failure
 * through a PhotoAddListener.
 */
package app.userapi;

import androidx.lifecycle.LifecycleOwner;

import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONArray;

public final class PhotoApi {
    public static final int $stable = 0;
    /**
     * The only instance, because the constructor is private.
     */
    public static final PhotoApi INSTANCE = new PhotoApi();


    /**
     * Sends infos as the single "infos" parameter on a request tied to owner. The outcome is
     * routed to onAddPhoto or onAddPhotoFailed, and it is dropped when listener is null.
     */
    public final void addPhotos(LifecycleOwner owner, JSONArray infos, PhotoAddListener listener) {
        HttpRequestBuilder requestBuilder =
                new HttpRequestBuilder("/media/photo/add")
                        .addParam("infos", infos)
                        .setLifeCycleOwner(owner)
                        .setListener(httpTask -> {
                            HttpEngine.Result result = httpTask.m_result;
                            if (result._succ) {
                                if (listener != null) {
                                    listener.onAddPhoto();
                                }
                            } else {
                                if (listener != null) {
                                    listener.onAddPhotoFailed(result.errMsg());
                                }
                            }
                        });
        requestBuilder.build();
    }

    /**
     * Private, so INSTANCE is the only way to reach addPhotos.
     */
    private PhotoApi() {

    }
}
