package app.db.shortcut;

import androidx.room.compiler.processing.XType;
import androidx.room.solver.shortcut.binder.InsertOrUpsertMethodBinder;
import androidx.room.vo.ShortcutQueryParameter;

import java.util.List;

/**
 * matches tests an element, and provide builds an InsertOrUpsertMethodBinder from it, its fields and the void flag.
 */
public interface ShortcutAdapterProvider {
    boolean matches(XType element);

    InsertOrUpsertMethodBinder provide(XType element, List<ShortcutQueryParameter> fields,
                boolean useStmtReturnsVoid);
}
