package app.evaluation

import com.rendavel.syvetor.reading.model.BookInfoItem

/** The books of one picture_book/book/list reply. */
class BookInfoListResult {
    var items: List<BookInfoItem>? = null
}
