/*
 * Lets an object take the SelectLocalCallback that will receive selection results.
 */
package cn.obvalia.picture.local;

public interface SelectLocalCallbackHolder {
    public void setSelectLocalCallback(SelectLocalCallback selectLocalCallback);
}
