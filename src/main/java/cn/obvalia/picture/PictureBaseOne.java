/*
 * Declares an empty abstract class; only subclasses can ever be instantiated.
 */
package cn.obvalia.picture;

public abstract class PictureBaseOne {
}
