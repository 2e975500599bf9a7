package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a field that the page's generated ARouter injector fills from its extras. */
@Target(ElementType.FIELD)
public @interface Injected {
}
