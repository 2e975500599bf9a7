package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记瞬态成员
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Transient {
}
