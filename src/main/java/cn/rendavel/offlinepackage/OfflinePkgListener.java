/*
 * Has no methods, yet OfflinePkgUpdate declares a field of this type.
 */
package cn.rendavel.offlinepackage;

public interface OfflinePkgListener {
}
