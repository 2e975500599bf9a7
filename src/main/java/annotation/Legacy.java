package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记遗留代码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Legacy {
}
