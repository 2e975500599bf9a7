/*
 * Declares a callback that receives a page error's integer code together with its throwable.
 */
package pageload;

public interface PageErrorListener {
    public void onPageError(int errCode, Throwable throwable);
}
