/*
 * A setter accessor adding no members to PropertyAccessor.
 */
package app.util;

public interface PropertySetter extends PropertyAccessor {

}
