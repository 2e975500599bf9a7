/*
 * Shows a list of books as selectable rows, each with a title and a read or unread label, and
 * picks a pad or phone row layout when rows are created. Binding marks the row whose item has
 * curReading as selected and remembers that view in curLearnView. A tap clears that remembered
 * view's selection, selects the tapped row, makes it the new curLearnView and then hands the item
 * to onItemClick. setAdapterData replaces the contents in place and redraws every row.
 */
package com.rendavel.syvetor.reading.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.setSafeOnClickListener
import com.rendavel.syvetor.R
import com.rendavel.syvetor.reading.model.BookInfoItem

/**
 * setAdapterData clears and refills bookList in place, so the list passed in here changes along
 * with it.
 */
internal class BookListAdapter constructor(
    private var bookList: MutableList<BookInfoItem>,
    private val isPad: Boolean,
    private val onItemClick: (BookInfoItem) -> Unit
) : RecyclerView.Adapter<BookListAdapter.BookViewHolder>() {

    /**
     * Looks up the title and state views once per created row, so later binds only set their text
     * and selection.
     */
    class BookViewHolder(var booKListItemView: View) : RecyclerView.ViewHolder(booKListItemView) {
        var bookItemTitle: TextView = booKListItemView.findViewById(R.id.tv_booK_list_title)
        var bookItemReadStatus: TextView = booKListItemView.findViewById(R.id.tv_book_list_state)
    }

    /**
     * This is the row view shown as selected. Binding sets it for a curReading item, and every tap
     * sets it too. It stays null until one of those happens.
     */
    private var curLearnView: View? = null

    override fun getItemCount(): Int {
        return bookList.size
    }

    /**
     * This reuses the same list object instead of swapping in a new one. It then rebinds all rows,
     * since no finer change notice is sent.
     */
    fun setAdapterData(list: List<BookInfoItem>) {
        bookList.clear()
        bookList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        bookList[position]?.let { bookInfoItem ->
            holder.booKListItemView.isSelected = bookInfoItem.curReading
            if (bookInfoItem.curReading) {
                curLearnView = holder.booKListItemView
            }
            holder.bookItemTitle.text = bookInfoItem.title
            // A null readCampInfo counts as unread. Only studyState 1 gives the read label, and
            // the label's selected state follows the same flag.
            val isRead = bookInfoItem.readCampInfo?.studyState == 1
            holder.bookItemReadStatus.isSelected = isRead
            holder.bookItemReadStatus.text = if (isRead) "已读" else "未读"
            holder.booKListItemView.setSafeOnClickListener(onSafeClick = {
                curLearnView?.apply {
                    this.isSelected = false
                }
                holder.booKListItemView.isSelected = true
                holder.bookItemReadStatus.isSelected = isRead
                curLearnView = holder.booKListItemView
                onItemClick.invoke(bookInfoItem)
            })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        return BookViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (isPad) R.layout.extend_book_list_item_pad else R.layout.extend_book_list_item,
                parent,
                false
            )
        )
    }


}
