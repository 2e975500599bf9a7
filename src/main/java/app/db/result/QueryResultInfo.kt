/*
 * Holds the columns a query yields, plus any SQL error met.
 */
package app.db.result

import java.sql.SQLException

internal data class QueryResultInfo(
    val columns: List<ColumnInfo>,
    val error: SQLException? = null
)
