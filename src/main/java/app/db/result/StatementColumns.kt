/*
 * Reads a prepared statement's column metadata and drains result sets into lists. Each column's
 * info pairs its name with a type affinity and a table name, where an empty table name becomes
 * null.
 */
package app.db.result

import androidx.room.parser.SQLTypeAffinity
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.ResultSetMetaData
import java.sql.SQLException
import java.util.Locale

/**
 * f is called once per row after each successful next(), and the set is closed even if f throws.
 */
internal fun <T> ResultSet.collect(f: ResultSet.() -> T) = buildList {
    try {
        while (next())
            add(f())
    } finally {
        close()
    }
}

internal fun PreparedStatement.columnInfo(): List<ColumnInfo> = map { columnIndex: Int, metaData: ResultSetMetaData ->
    ColumnInfo(
        metaData.getColumnName(columnIndex),
        tryGetAffinity(columnIndex),
        metaData.getTableName(columnIndex)?.ifEmpty { null }
    )
}

internal fun PreparedStatement.columnNames(): List<String> = map { columnIndex, metaData -> metaData.getColumnName(columnIndex) }

/**
 * JDBC column indexes start at 1, so a count of 3 calls p with 1, 2 and 3. A failure to read the
 * count gives an empty list instead of an exception.
 */
private fun <T> PreparedStatement.map(p: (Int, ResultSetMetaData) -> T): List<T> {
    val columnCount = try {
        metaData.columnCount
    } catch (e: SQLException) {
        0
    }

    return (1..columnCount).map { p(it, metaData) }
}

// Unknown column type names fall back to NULL affinity.
private fun PreparedStatement.tryGetAffinity(i: Int) = try {
    SQLTypeAffinity.valueOf(
        (metaData.getColumnTypeName(i)).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
        }
    )
} catch (e: IllegalArgumentException) {
    SQLTypeAffinity.NULL
}
