/*
 * Shows a star-count leaderboard of classroom users. setData sorts the given users with
 * RankComparator, drops any user whose role is "teacher", and redraws the list. onBindViewHolder
 * passes each user and its position to RankViewHolder.bind. The position alone decides the rank
 * badge: the first three rows get medal images and avatar backgrounds, and later rows get a
 * number. The current account's row is picked out by comparing uid with AccountManager's userId.
 */
package classroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classroom.model.ScheduleUser
import app.view.invisibleView
import app.view.showView
import com.obvalia.account.AccountImpl as AccountManager
import com.rendavel.base.utils.ImageLoader2
import com.rendavel.syvetor.ColorResourceIds
import com.rendavel.syvetor.DrawableResources
import com.rendavel.syvetor.LayoutIds
import com.rendavel.syvetor.ViewIds
import kotlin.comparisons.compareValues

class RankAdapter(private val isPad:Boolean) : RecyclerView.Adapter<RankAdapter.RankViewHolder>(){

    private val items = mutableListOf<ScheduleUser>()
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item,position)
    }
    fun setData(list:List<ScheduleUser>?){
        items.clear()
        // A null list leaves the board empty. Teachers are removed after sorting, which keeps the
        // order of the other users. sortedWith is stable, so users with equal star counts keep
        // their input order. For example, star counts 5, null and 7 come out as 7, 5, null.
        list?.let {
            val tempList = list.sortedWith(RankComparator())
            items.addAll(tempList )
            //老师排除在外
            items.removeIf { it.role == "teacher" }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        return RankViewHolder(LayoutInflater.from(parent.context).inflate(if(isPad) LayoutIds.item_class_room_rank_pad else LayoutIds.item_class_room_rank,parent,false))
    }

    /**
     * The five views are looked up once per holder and reused on every bind.
     */
    class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val tvRank: TextView = itemView.findViewById<TextView>(ViewIds.tv_rank)!!
        private val ivRank: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_rank)!!
        private val ivAvatar: ImageView = itemView.findViewById<ImageView>(ViewIds.iv_avatar)!!
        private val tvName: TextView = itemView.findViewById<TextView>(ViewIds.tv_name)!!
        private val tvScore: TextView = itemView.findViewById<TextView>(ViewIds.tv_score)!!

        fun bind(scheduleUser: ScheduleUser?,position: Int){
            // Every branch sets the visibility of both badge views, because a recycled row keeps
            // whatever the previous row set. From index 3 on, the row shows position+1 (index 3
            // shows "4") with a transparent avatar background.
            when(position){
                0 ->{
                    ivRank.showView()
                    tvRank.invisibleView()
                    ivRank.setImageResource(DrawableResources.star_rank_num_1)
                    ivAvatar.setBackgroundResource(DrawableResources.bg_rank_star_num_1)

                }
                1 ->{
                    ivRank.showView()
                    tvRank.invisibleView()
                    ivRank.setImageResource(DrawableResources.star_rank_num_2)
                    ivAvatar.setBackgroundResource(DrawableResources.bg_rank_star_num_2)
                }
                2 ->{
                    ivRank.showView()
                    tvRank.invisibleView()
                    ivRank.setImageResource(DrawableResources.star_rank_num_3)
                    ivAvatar.setBackgroundResource(DrawableResources.bg_rank_star_num_3)
                }
                else ->{
                    ivRank.invisibleView()
                    tvRank.showView()
                    ivAvatar.setBackgroundResource(DrawableResources.transparent)
                    tvRank.text = "${position+1}"
                }
            }
            scheduleUser?.run {
                // The current user is shown as "我" in its own colour. Others get their name, empty
                // when missing, in the other colour.
                if (scheduleUser.uid == AccountManager.instance().userId){
                    tvName.text = "我"
                    tvName.setTextColor(tvName.context.getColor(ColorResourceIds.c_FF6B00))
                }else{
                    tvName.setTextColor(tvName.context.getColor(ColorResourceIds.c_AE561F))
                    tvName.text = scheduleUser.name
                }
            }
            // If the user, the room info or the star count is missing, the score shows "0".
            scheduleUser?.roomUserInfo?.starCount?.let {
                tvScore.text = it.toString()
            }?:let{
                tvScore.text = "0"
            }
            ImageLoader2.loadRoundPic(itemView.context, scheduleUser?.avatar, ivAvatar)

        }

    }
    class RankComparator : Comparator<ScheduleUser>{
        /**
         * Putting o2 first reverses the natural order. If o1 has 3 stars and o2 has 5, the result
         * is positive, so o1 sorts after o2. A missing count is treated as 0.
         */
        override fun compare(o1: ScheduleUser, o2: ScheduleUser): Int {
            // Higher star counts come first
            return compareValues(o2.roomUserInfo?.starCount ?: 0, o1.roomUserInfo?.starCount ?: 0)
        }
    }

}
