/*
 * Room query rewriter that narrows a SELECT to the columns that the result adapter's mappings
 * actually use. It gathers the used columns from every mapping. If the query returns extra columns
 * and has no duplicate names, it wraps the original SQL in an outer SELECT of only the used ones.
 * Every case it does not handle, including a parse error in the new SQL, returns the query
 * unchanged.
 */
package app.db.rewrite

import androidx.room.parser.ParsedQuery
import androidx.room.parser.SqlParser
import androidx.room.processor.QueryRewriter
import androidx.room.solver.query.result.QueryResultAdapter

/**
 * 允许查询的结果里的列,在查询时是结果实体里的属性的子集 -> 裁剪掉多余的列,这样就可以少写一些过滤列的代码
 */
object ColumnSubsetRewriter : QueryRewriter {
    override fun rewrite(query: ParsedQuery, resultAdapter: QueryResultAdapter): ParsedQuery {
        val queryResult = query.resultInfo ?: return query
        if (resultAdapter.mappings.isEmpty()) {
            return query
        }

        // query usedColumns
        val usedColumns = arrayListOf<String>()
        resultAdapter.mappings.forEach {
            usedColumns.addAll(it.usedColumns)
        }


        // query returnColumns
        val returnColumns = queryResult.columns.map { it.name }


        // returnColumns - usedColumns
        val subtractResult = returnColumns.minus(usedColumns)
        if (subtractResult.isEmpty()) { // no subset
            return query
        }
        // return field has duplication
        if (returnColumns.size != returnColumns.distinct().size) {
            return query
        }

        // Example: returned a, b, c and used a, b give an extra list of [c] and a result of [a,
        // b], producing SELECT `a`, `b` FROM (original).
        val resultColumns = returnColumns.minus(subtractResult)
        // rewrite query
        val sql = "SELECT ${resultColumns.joinToString(", ") { "`$it`" }} FROM (${query.original})"
        val newQuery = SqlParser.parse(sql)
        if (!newQuery.errors.isEmpty()) {
            return query
        }

        return newQuery
    }
}
