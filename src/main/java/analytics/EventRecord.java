/*
 * Its constructor accepts an event code, activity value and tab but stores none of them.
 */
package analytics;

public class EventRecord {

    public EventRecord(long eventCode, int activity, String tab) {
    }
}
