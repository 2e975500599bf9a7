package com.obvalia.talk.baseui.utils;

import java.util.ArrayList;
import java.util.List;

import lifecycle.ActivityStack;

/**
 * Tells its observers when the whole app goes to the background or comes back, as ActivityStack
 * sees it.
 */
public class AppForegroundObserver implements ActivityStack.FrontBackgroundListener {

    public interface AppStateListener {
        void onAppTurnBackground();

        void onAppTurnForeground();
    }

    public interface AppBackgroundListener extends AppStateListener {
    }

    private static AppForegroundObserver sObserver;

    private final List<AppStateListener> mObservers = new ArrayList<>();

    public static synchronized AppForegroundObserver getObserver() {
        if (sObserver == null) {
            sObserver = new AppForegroundObserver();
            ActivityStack.getInstance().addFrontBackgroundListener(sObserver);
        }
        return sObserver;
    }

    public synchronized void registerBackgroundObserver(AppStateListener observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void unregisterBackgroundObserver(AppStateListener observer) {
        mObservers.remove(observer);
    }

    @Override
    public void backgroundToFront() {
        for (AppStateListener observer : snapshot()) {
            observer.onAppTurnForeground();
        }
    }

    @Override
    public void frontToBackground() {
        for (AppStateListener observer : snapshot()) {
            observer.onAppTurnBackground();
        }
    }

    private synchronized List<AppStateListener> snapshot() {
        return new ArrayList<>(mObservers);
    }
}
