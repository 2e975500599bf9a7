/*
 * A session that prepares a call for a domain name; its close narrows AutoCloseable's and declares
 * no checked exception.
 */
package app.io;

public interface Session extends AutoCloseable {
    PreparedCall prepare(String domainName);

    @Override
    void close();
}
