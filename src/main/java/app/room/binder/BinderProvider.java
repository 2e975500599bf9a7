package app.room.binder;

import androidx.room.compiler.processing.o0_2;
import androidx.room.parser.g_2;

/**
 * Supplies a binder for declared types it accepts.
 */
public interface BinderProvider {

    /**
     * Returns true if this provider handles the given declared type.
     */
    boolean matches(o0_2 declared);

    /**
     * Returns the binder for the given declared type and query.
     */
    androidx.room.solver.prepared.binder.d_2 provide(
            o0_2 declared,
            g_2 query
    );
}
