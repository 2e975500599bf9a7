package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记稳定版API
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Stable {
}
