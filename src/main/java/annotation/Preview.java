package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记预览功能
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Preview {
}
