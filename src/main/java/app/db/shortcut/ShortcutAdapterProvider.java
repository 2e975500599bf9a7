package app.db.shortcut;

import androidx.room.compiler.processing.o0_2;
import androidx.room.solver.shortcut.binder.d_2;
import androidx.room.vo.a3_2;

import java.util.List;

/**
 * matches tests an element, and provide builds a d_2 from it, its fields and the void flag.
 */
public interface ShortcutAdapterProvider {
    boolean matches(o0_2 element);

    d_2 provide(o0_2 element, List<a3_2> fields,
                boolean useStmtReturnsVoid);
}
