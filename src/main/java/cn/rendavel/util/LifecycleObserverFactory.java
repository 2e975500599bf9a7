package cn.rendavel.util;

/**
 * Makes the lifecycle observers a web page activity attaches; WebViewActivity keeps one in a
 * static field.
 */
public interface LifecycleObserverFactory {
}
