package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记内部 API
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InternalApi {
}
