/*
 * Looks up a setting first as a JVM system property. If that lookup is null, blank or throws, it
 * reads the file .SystemConfig/<name> through ExternalConfigFile instead.
 */
package app.prefs;

import support.util.StringUtils;

import java.io.File;

public abstract class
SystemConfigReader {
    public static String readSystemConfig(String name) {
        String value = "";

        try {
            value = System.getProperty(name);
        } catch (Throwable t) {
        }

        if (StringUtils.isBlank(value)) {
            value = ExternalConfigFile.readFile(
                    ".SystemConfig" +
                            File.separator + name
            );
        }

        return value;
    }

}
