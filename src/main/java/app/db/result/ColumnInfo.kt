/*
 * Holds one result column's name, SQL type affinity and optional source table.
 */
package app.db.result

import androidx.room.parser.SQLTypeAffinity

internal data class ColumnInfo(
    val name: String,
    val type: SQLTypeAffinity,
    val originTable: String?
)
