package app.room.binder;

import androidx.room.compiler.processing.XType;
import androidx.room.parser.ParsedQuery;

/**
 * Supplies a binder for declared types it accepts.
 */
public interface BinderProvider {

    /**
     * Returns true if this provider handles the given declared type.
     */
    boolean matches(XType declared);

    /**
     * Returns the binder for the given declared type and query.
     */
    androidx.room.solver.prepared.binder.PreparedQueryResultBinder provide(
            XType declared,
            ParsedQuery query
    );
}
