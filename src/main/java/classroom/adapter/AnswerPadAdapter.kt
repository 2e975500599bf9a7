/*
 * Shows answer options as a selectable list and reports each tap through clickCallback with the
 * option text, whether the tap removed a selection, and whether the question is single choice.
 * setData wraps the strings in SelectableItem entries. onBindViewHolder draws each row in one of
 * three modes chosen by the public flags: results (endAnswer), clearing (needReset) or plain. The
 * flags do not redraw anything on their own, so callers set them and then rebind the list. In
 * single choice, preAnswerPadSelectItem and preAnswerItemView are shared across rows and hold the
 * option that a new tap has to clear.
 */
package classroom.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.classroom.model.SelectableItem
import app.view.setSafeOnClickListener
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.classroom.widget.AnswerPadItemView

class AnswerPadAdapter (
    private val isPad: Boolean,
    val clickCallback:(option: String, isCancel: Boolean, aloneSelect:Boolean) -> Unit, //第二个参数为是否是取消选项 , 第三个是是否是单选
):RecyclerView.Adapter<AnswerPadAdapter.AnswerPadViewHolder>() {
    /**
     * Each entry keeps its own isSelect, so a row's selection survives view recycling.
     */
    private val items:MutableList<SelectableItem> = mutableListOf()


    /**
     * These hold the last tapped item and its view. They are updated after every accepted tap.
     */
    private var preAnswerPadSelectItem: SelectableItem? = null
    private var preAnswerItemView: AnswerPadItemView? = null

    var isSingleChoice:Boolean = false //是否为单选题
    var answerIndices:List<Int>? = null //正确答案选项的下标
    var endAnswer = false
    var hasUploadAnswer = false

    /**
     * While this is true, every bind clears the row's selection and hasUploadAnswer. It stays in
     * effect until a caller sets it back.
     */
    var needReset = false
    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    public fun setData(newItems:List<String>){
        // Old entries and their selections are dropped, and the whole list is redrawn.
        items.clear()
        for(item in newItems){
            val answerPadSelectItem = SelectableItem()
            answerPadSelectItem.itemTextStr = item
            items.add(answerPadSelectItem)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AnswerPadAdapter.AnswerPadViewHolder, position: Int) {
        val item: SelectableItem = items[position]
        // In results mode, a selected item at position 1 is marked correct only if answerIndices
        // contains 1. A null answerIndices passes false for every selection. No listener is set
        // here, but a listener left from an earlier bind does nothing because of the endAnswer
        // check.
        if(endAnswer){
            hasUploadAnswer = false
            if(item.isSelect){
                holder.answerItemView.setAnswerStatus(answerIndices?.contains(position) == true)
            }else{
                holder.answerItemView.resetBgRes(item.itemTextStr)
            }
        }else{
            if(needReset){
                hasUploadAnswer = false
                item.isSelect = false
                holder.answerItemView.resetBgRes(item.itemTextStr)
            }else{
                holder.answerItemView.setText(item.itemTextStr)
            }
            holder.answerItemView.setSafeOnClickListener {
                // Taps are ignored once results are shown or an answer has been uploaded.
                if(!endAnswer && !hasUploadAnswer){
                    if (isSingleChoice) {
                        if(item.isSelect){
                            item.isSelect = false
                            holder.answerItemView.resetBgRes(item.itemTextStr)
                            clickCallback(item.itemTextStr, true , isSingleChoice)
                        }else{
                            // Clears the previous option's background and state before this one is
                            // selected, so only one option stays selected.
                            preAnswerItemView?.resetBgRes(preAnswerPadSelectItem?.itemTextStr)//上一个选项 bg
                            preAnswerPadSelectItem?.isSelect = false//上一个选项 select

                            item.isSelect = true
                            holder.answerItemView.setClickBgRes()
                            clickCallback(item.itemTextStr, false, isSingleChoice)
                        }
                    }else{
                        //选择多选项时
                        if(item.isSelect){//item选择状态
                            item.isSelect = false
                            holder.answerItemView.resetBgRes(item.itemTextStr)
                            clickCallback(item.itemTextStr, true, isSingleChoice)
                        }else{
                            item.isSelect = true
                            holder.answerItemView.setClickBgRes()
                            clickCallback(item.itemTextStr, false, isSingleChoice)
                        }
                    }
                    // This is recorded in both modes and also after a deselection.
                    preAnswerPadSelectItem = item
                    preAnswerItemView = holder.answerItemView
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerPadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if(isPad) LayoutIds.item_class_room_answer_pad_pad else LayoutIds.item_class_room_answer_pad, parent, false)
        val viewHolder = AnswerPadViewHolder(view)
        return viewHolder
    }

    class AnswerPadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val answerItemView: AnswerPadItemView = itemView.findViewById<AnswerPadItemView>(ViewIds.answerItemView)!!
    }

}
