package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记实验性 API
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ExperimentalFeature {
}
