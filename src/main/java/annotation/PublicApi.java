package annotation;

/**
 * 标记公开 API
 */
public @interface PublicApi {
}
