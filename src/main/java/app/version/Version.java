/*
 * Reports a fixed version string, and main prints it to standard output.
 */
package app.version;

public class Version {
    private Version() {
    }

    public static String id() {
        return "4.13.2";
    }

    public static void main(String[] args) {
        System.out.println(Version.id());
    }
}
