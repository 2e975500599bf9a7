/*
 * Abstract class with no members, so it declares nothing for subclasses to implement.
 */
package cn.rendavel.webview;

public abstract class WebViewPlatformBase {
}
