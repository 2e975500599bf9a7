/*
 * Keeps an in-memory set of followed member ids for the current account, toggles a member's follow
 * state with an HTTP request, and tells registered listeners when that state changes.
 * changeFollowStatus chooses follow or unfollow from the cached set, and on success goes through
 * updateFollowStatus, which changes the set and notifies listeners only when the state really
 * flips. The set is cleared whenever the account reports a user change, so a new user starts with
 * no cached follows.
 */
package app.follow;

import android.content.Context;

import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.Account;

import java.util.ArrayList;
import java.util.HashSet;

public class FollowManager implements Account.UserChangedListener {

    /**
     * Volatile so the double-checked locking in getFollowManager never hands out a partly
     * constructed instance.
     */
    private static volatile FollowManager sFollowManager;

    private ArrayList<FollowChangedListener> mFollowChangedListeners;
    private HashSet<Long> mFollows;


    private FollowManager() {
        mFollowChangedListeners = new ArrayList<>();
        mFollows = new HashSet<>(1);
        // Registering here ties clearing of the cached set to account changes from the moment the
        // singleton exists.
        AccountManager.INSTANCE.getAccount().registerOnUserChangedListener(this);
    }

    public static FollowManager getFollowManager() {
        if (sFollowManager == null) {
            synchronized (FollowManager.class) {
                if (sFollowManager == null) {
                    sFollowManager = new FollowManager();
                }
            }
        }
        return sFollowManager;
    }

    private void notifyFollowChanged(long memberId) {
        for (FollowChangedListener l : mFollowChangedListeners) {
            // Each listener gets the state read after the set was changed.
            l.onFollowChanged(memberId, isFollowed(memberId));
        }
    }

    public void changeFollowStatus(Context context, long followed, FollowActionListener l) {
        // Captured before the request is sent; the callback uses this snapshot, so for member 7
        // not followed it sends follow and on success stores followed = true.
        boolean isFollowed = isFollowed(followed);
        String act = isFollowed ? "/ugc/live/unfollow" : "/ugc/live/follow";
        HttpRequestBuilder builder = new HttpRequestBuilder(act);
        builder.addParam("followed", followed)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) { // 成功
                        updateFollowStatus(followed, !isFollowed);
                        if (l != null) {
                            // Reports the state after the update, which is the flipped value on
                            // success.
                            l.onActionSuccess(followed, isFollowed(followed));
                        }
                    } else { // 失败
                        // On failure the set is left unchanged, so the reported state is the one
                        // from before the request.
                        if (l != null) {
                            l.onActionFailure(followed, isFollowed(followed), task.m_result.errMsg());
                        }
                    }
                }).build();
    }

    public boolean isFollowed(long memberId) {
        return mFollows.contains(memberId);
    }

    @Override
    public void onUserChanged() {
        mFollows.clear();
    }

    public interface FollowActionListener {
        void onActionSuccess(long memberId, boolean isFollowed);

        void onActionFailure(long memberId, boolean isFollowed, String errMsg);
    }

    public interface FollowChangedListener {
        void onFollowChanged(long followed, boolean isFollowed);
    }

    public void registerOnFollowChangedListener(FollowChangedListener l) {
        mFollowChangedListeners.add(l);
    }

    public void unregisterOnFollowChangedListener(FollowChangedListener l) {
        mFollowChangedListeners.remove(l);
    }

    public void updateFollowStatus(long memberId, boolean isFollowed) {
        // Skipping an unchanged state keeps listeners from hearing about the same state twice.
        if (isFollowed(memberId) != isFollowed) {
            if (isFollowed) {
                mFollows.add(memberId);
            } else {
                mFollows.remove(memberId);
            }
            notifyFollowChanged(memberId);
        }
    }
}
