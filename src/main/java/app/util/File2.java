/*
 * A source-file node: an annotated declaration container with a file name.
 */
package app.util;

public interface File2 extends DeclarationContainer, Annotated {

    String getFileName();
}
