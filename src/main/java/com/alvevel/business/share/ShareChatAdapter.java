/*
 * Backs a share picker's list of chats. getView binds each ChatInfo to a recycled row with a
 * cover, a name and, in multi-select mode, a visible radio button. A row click toggles that
 * button, and the button's checked-change listener keeps mSelectedChatInfos in step and reports
 * each user change to the OnItemClickListener. setTextFilter swaps the shown list between the
 * unfiltered copy in mOriginalValues and a new filtered list, so positions refer to whichever list
 * is current. The selection holds ChatInfo objects rather than positions, so it survives filtering
 * and rebinding.
 */
package com.alvevel.business.share;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatType;
import cn.weldalor.im.chat.comment.NoticeChatInfo;
import cn.rendavel.ui.widget.PictureView;

import com.obvalia.utils.toast.ToastManager;

import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import java.util.ArrayList;

class ShareChatAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The list currently shown; setTextFilter replaces it with mOriginalValues or a fresh filtered
     * list, so after the first filter it is no longer the list passed to the constructor.
     */
    private ArrayList<ChatInfo> mChatInfos;
    private final LayoutInflater mLayoutInflater;
    private boolean bMultiSelectMode;
    /**
     * Set while getView restores a row's checked state, so the checked-change listener skips that
     * programmatic change.
     */
    private boolean mIgnoreCheckChanged = false;
    /**
     * Chats the user has checked, in the order checked; getSelectedChatInfos hands out this same
     * list.
     */
    private final ArrayList<ChatInfo> mSelectedChatInfos = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Called for each user-made check change, after mSelectedChatInfos has been updated, with the
     * current multi-select flag and the new checked state.
     */
    public interface OnItemClickListener {
        void onItemClick(ChatInfo chatInfo, boolean multiSelectMode, boolean isChecked);
    }

    /**
     * chatInfos must not be null here, because it is copied into mOriginalValues at once, even
     * though getCount tolerates a null list; later edits to the caller's list show only until the
     * first setTextFilter call.
     */
    public ShareChatAdapter(Context context, ArrayList<ChatInfo> chatInfos) {
        mContext = context;
        mChatInfos = chatInfos;
        mOriginalValues = new ArrayList<>(mChatInfos);
        mLayoutInflater = LayoutInflater.from(context);
        bMultiSelectMode = false;
    }

    @Override
    public int getCount() {
        return mChatInfos == null ? 0 : mChatInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mChatInfos.get(position).chatId();
    }

    /**
     * Returns the live selection list, so changes a caller makes to it also change which rows
     * getView shows as checked.
     */
    public ArrayList<ChatInfo> getSelectedChatInfos() {
        return mSelectedChatInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its views cached in a ViewHolder stored as
        // the tag, otherwise the holder is read back from convertView's tag.
        ViewHolder holder = null;
        View rootView = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            rootView = mLayoutInflater.inflate(LayoutIds.view_item_rendavel_share_chat_info, null);
            holder.pvCover = rootView.findViewById(ResourceIds.pvCover);
            holder.tvName = rootView.findViewById(ResourceIds.tvName);
            holder.rbSelection = rootView.findViewById(ResourceIds.rbSelection);
            holder.rootView = rootView.findViewById(ResourceIds.rootView);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ChatInfo chatInfo = mChatInfos.get(position);
        // Clears picture data left from the chat a recycled row showed before, since the
        // group-apply and notice branches set only an image resource.
        holder.pvCover.setData(null);
        if (chatInfo.chatType() == ChatType.kGroupApply) {
            holder.pvCover.setImageResource(DrawableIds.business_group_apply_info);
        } else if (chatInfo.chatType() == ChatType.kNotice) {
            // Notice chats are cast to NoticeChatInfo to use their own image resource.
            holder.pvCover.setImageResource(((NoticeChatInfo) chatInfo).getImageResourceId());
        } else {
            holder.pvCover.setData(chatInfo.cover(mContext));
        }
        holder.tvName.setText(chatInfo.name(mContext));
        if (bMultiSelectMode) {
            holder.rbSelection.setVisibility(View.VISIBLE);
            // restoring the checked state must not be reported as a user selection
            mIgnoreCheckChanged = true;
            holder.rbSelection.setChecked(mSelectedChatInfos.contains(chatInfo));
            mIgnoreCheckChanged = false;
        } else {
            // Hidden outside multi-select, but a row click still toggles it, so single-select
            // clicks still pass through the same listener and reach onItemClick with
            // multiSelectMode false.
            holder.rbSelection.setVisibility(View.GONE);
        }

        final ViewHolder finalHolder = holder;
        // Caps the selection at 10: with 10 chats selected, a click that would check one more
        // shows a toast and changes nothing, while unchecking is always allowed; e.g. 10 selected
        // and this row unchecked gives the toast, but this row checked toggles off to 9.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedChatInfos.size() >= 10 && !finalHolder.rbSelection.isChecked()) {
                    ToastManager.showLENGTH_SHORT(StringResources.share_count_limit);
                    return;
                }
                finalHolder.rbSelection.setChecked(!finalHolder.rbSelection.isChecked());
            }
        });

        // This listener is replaced on every bind, but the setChecked call above runs before the
        // replacement, while the listener from the row's previous binding is still attached;
        // mIgnoreCheckChanged stops that old listener from recording the restore against the wrong
        // chat. Selection is recorded only while an OnItemClickListener is set.
        holder.rbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mOnItemClickListener != null && !mIgnoreCheckChanged) {
                    if (isChecked) {
                        mSelectedChatInfos.add(chatInfo);
                    } else {
                        mSelectedChatInfos.remove(chatInfo);
                    }
                    mOnItemClickListener.onItemClick(chatInfo, bMultiSelectMode, isChecked);
                }
            }
        });

        return rootView;
    }

    /**
     * Unfiltered copy taken in the constructor; every filter starts from it, so filters do not
     * narrow one another.
     */
    private ArrayList<ChatInfo> mOriginalValues;

    public class ViewHolder {
        public View rootView;
        public TextView tvName;
        public PictureView pvCover;
        public RadioButton rbSelection;
    }

    public boolean isMultiSelectMode() {
        return bMultiSelectMode;
    }

    /**
     * Rebinds every row so the radio buttons show or hide; mSelectedChatInfos is kept across mode
     * switches.
     */
    public void setMultiSelectMode(boolean multiSelectMode) {
        bMultiSelectMode = multiSelectMode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Case-insensitive match on a prefix of the whole name or of any space-separated word. E.g.
     * text "Bo" becomes "bo"; the name "Team Bob" fails the whole-name test, but its word "bob"
     * matches, so it is kept. Null or empty text restores the full list.
     */
    public void setTextFilter(String text) {
        if (mOriginalValues == null) {
            mOriginalValues = new ArrayList<ChatInfo>(mChatInfos);
        }
        if (TextUtils.isEmpty(text)) {
            mChatInfos = mOriginalValues;
        } else {
            text = text.toLowerCase();
            int count = mOriginalValues.size();
            ArrayList<ChatInfo> filteredArrList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ChatInfo data = mOriginalValues.get(i);
                // A null name is treated as a single space, so it is kept only when the filter
                // text is exactly one space.
                String title = data.name(mContext) == null ? " " : data.name(mContext).toLowerCase();
                if (title.startsWith(text.toString())) {
                    filteredArrList.add(data);
                } else {
                    // Only the space character separates words; a tab or other whitespace does
                    // not.
                    final String[] words = title.split(" ");
                    boolean match = false;
                    for (String word : words) {
                        if (word.startsWith(text.toString())) {
                            match = true;
                            break;
                        }
                    }
                    if (match) {
                        filteredArrList.add(data);
                    }
                }
            }
            // A new list each call, so filtering never changes mOriginalValues.
            mChatInfos = filteredArrList;
        }
        notifyDataSetChanged();
    }
}
