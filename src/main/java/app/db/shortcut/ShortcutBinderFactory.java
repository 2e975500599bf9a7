package app.db.shortcut;

import androidx.room.compiler.processing.o0_2;
import androidx.room.solver.shortcut.binder.c_2;

/**
 * matches tests an element, and provide builds a c_2 for it.
 */
public interface ShortcutBinderFactory {
    boolean matches(o0_2 element);

    c_2 provide(o0_2 element);
}
