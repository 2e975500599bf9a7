/*
 * Removes the named system property and ignores any failure; the returned string is always empty,
 * not the old value.
 */
package app.prefs;

abstract public class SystemPropertyCleaner {
    public static String clear(String name) {
        String value = "";

        try {
            System.clearProperty(name);
        } catch (Throwable t) {
        }

        return value;
    }

}
