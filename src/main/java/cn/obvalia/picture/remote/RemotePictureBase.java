/*
 * Declares an empty abstract class with no members.
 */
package cn.obvalia.picture.remote;

public abstract class RemotePictureBase {
}
