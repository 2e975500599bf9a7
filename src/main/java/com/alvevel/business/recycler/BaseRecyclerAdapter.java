package com.alvevel.business.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over {@link RecyclerItem}s: each view class of the items is one view type.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerItem> mDataList = new ArrayList<>();
    private final List<Class<? extends View>> mViewTypes = new ArrayList<>();

    public void setDataList(List<? extends RecyclerItem> dataList, boolean notify) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public RecyclerItem getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends View> viewClass = mDataList.get(position).getViewClass();
        if (!mViewTypes.contains(viewClass)) {
            mViewTypes.add(viewClass);
        }
        return mViewTypes.indexOf(viewClass);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            View view = mViewTypes.get(viewType).getConstructor(Context.class).newInstance(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mDataList.get(position).bindView(holder.itemView, position, holder.getItemViewType());
    }
}
