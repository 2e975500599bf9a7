package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记Beta阶段API
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Beta {
}
