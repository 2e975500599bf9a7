/*
 * Text view whose long press opens an EditSheet with a copy entry plus any extra tagged entries
 * registered through addTag. Choosing copy reports an event and puts the current text on the
 * clipboard. Only the copy tag triggers an action in the selection callback. setText turns
 * non-empty text into a span with URL spans, and LinkMovementMethod makes those links clickable.
 */
package com.obvalia.baselogic.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.cydevex.ui.widget.EditSheet;

import com.obvalia.baselogic.utils.ClipboardHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baselogic.DrawableResourceIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baseservice.span.SpanUtils;

import java.util.ArrayList;

public class CopyableTextView extends AppCompatTextView implements View.OnLongClickListener {

    /**
     * Tag of the built-in copy entry. addTag with 0 adds a second entry that shares this tag, and
     * selecting it copies too.
     */
    private static final int K_TAG_COPY = 0;
    private ArrayList<TagItem> mItems = new ArrayList<>();
    private OnTagSelectedListener mOnTagSelected;

    public interface OnTagSelectedListener {
    }

    public CopyableTextView(Context context) {
        this(context, null);
    }

    public CopyableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundResource(DrawableResourceIds.item_click_selector);
        this.setOnLongClickListener(this);
        this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addTag(int tag, String item) {
        // Keeps at most one item per tag. Breaking right after remove stops the for-each loop
        // before its iterator could throw ConcurrentModificationException.
        for (TagItem i : mItems) {
            if (i.getTag() == tag) {
                mItems.remove(i);
                break;
            }
        }

        // A replaced tag moves to the end of the list, which changes its position in the sheet.
        mItems.add(new TagItem(tag, item));
    }

    @Override
    public boolean onLongClick(View view) {
        // EditSheet needs an Activity. Returning false leaves the long click unconsumed when the
        // view sits in another kind of context.
        if (!(getContext() instanceof Activity)) {
            return false;
        }

        ArrayList<EditSheet.EditItem> items = new ArrayList<>();
        // Copy is always listed first, followed by the tagged items in insertion order.
        items.add(new EditSheet.EditItem(K_TAG_COPY, getContext().getString(StringResources.copy)));
        for (TagItem i : mItems) {
            items.add(new EditSheet.EditItem(i.getTag(), i.getItem()));
        }

        EditSheet.show(((Activity) getContext()), null, items, tag -> {
            if (tag == K_TAG_COPY) {
                EventReporter.reportEvent(getContext(), "Msg_List", "复制消息");
                ClipboardHelper.copyText(getContext(), getText());
            }
        });

        // Returning true consumes the long click so no other long-press handling runs.
        return true;
    }

    public void removeTag(int tag) {
        for (TagItem i : mItems) {
            // Same early break as in addTag: only the first match is removed, and the iteration
            // ends before the list is touched again.
            if (i.getTag() == tag) {
                mItems.remove(i);
                break;
            }
        }
    }

    public void setOnTagSelected(OnTagSelectedListener onTagSelected) {
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        // Null or empty text is passed through unchanged. Otherwise the text is rebuilt from its
        // string form, so any spans it already carried are replaced by the URL spans.
        if (!TextUtils.isEmpty(text)) {
            text =  SpanUtils.spannableStringWithUrlSpan(this.getContext(), text.toString());
        }
        super.setText(text, type);
    }

    private static class TagItem {
        private int tag;
        private String item;

        TagItem(int tag, String item) {
            this.tag = tag;
            this.item = item;
        }

        public String getItem() {
            return item;
        }

        public int getTag() {
            return tag;
        }
    }
}
