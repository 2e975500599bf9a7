package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记运行时元数据 (在运行时可见的标签)
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
