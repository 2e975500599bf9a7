/*
 * Opens a Session, which is AutoCloseable, for a given URI string.
 */
package app.io;

public interface SessionFactory {
    Session open(String uri);
}
