package cn.cydevex.web;

/**
 * Marker interface.
 */
public interface WebBridgeMarker {
}
