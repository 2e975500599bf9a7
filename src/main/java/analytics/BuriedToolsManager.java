/*
 * Lazily creates one shared manager with double-checked locking; init builds an EventRecord from
 * an event code, activity value and tab.
 */
package analytics;

public class BuriedToolsManager {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile BuriedToolsManager buiredToolsManager;

    private BuriedToolsManager() {
    }

    public static BuriedToolsManager getInstance() {

        if (buiredToolsManager == null) {
            synchronized (BuriedToolsManager.class) {
                if (buiredToolsManager == null) {
                    buiredToolsManager = new BuriedToolsManager();
                }
            }
        }
        return buiredToolsManager;
    }





    public void init(long eventCode, int activity, String tab) {
        new EventRecord(eventCode, activity, tab);
    }
}
