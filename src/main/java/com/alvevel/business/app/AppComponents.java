package com.alvevel.business.app;

/**
 * Holds the app's AppComponent, set once at start-up.
 */
public class AppComponents {
    private static AppComponent sAppComponent;

    public static void setAppComponent(AppComponent appComponent) {
        sAppComponent = appComponent;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }
}
