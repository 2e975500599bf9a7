package annotation;

/**
 * 废弃标记
 */
public @interface Deprecated2 {
}
