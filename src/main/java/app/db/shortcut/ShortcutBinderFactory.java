package app.db.shortcut;

import androidx.room.compiler.processing.XType;
import androidx.room.solver.shortcut.binder.DeleteOrUpdateMethodBinder;

/**
 * matches tests an element, and provide builds a DeleteOrUpdateMethodBinder for it.
 */
public interface ShortcutBinderFactory {
    boolean matches(XType element);

    DeleteOrUpdateMethodBinder provide(XType element);
}
