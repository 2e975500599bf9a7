/*
 * Decides, for each integer type code, whether it is allowed.
 */
package app.filter;

public interface TypeFilter {
    boolean allowType(int type);
}
