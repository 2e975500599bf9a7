/*
 * Declares a callback that is told a load finished, with an integer error code.
 */
package pageload;

public interface LoadListener {
    public void loadComplete(int errCode);
}
