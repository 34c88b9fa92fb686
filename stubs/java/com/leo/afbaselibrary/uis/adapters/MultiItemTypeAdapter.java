// Stand-in for the base library com.leo.afbaselibrary: the RecyclerView adapter over a list of
// items. Subclasses make the CommonHolder per view type and bind an item in convert(); a tap on
// a row reaches the OnItemClickListener.
package com.leo.afbaselibrary.uis.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<CommonHolder> {
    protected Context mContext;
    protected List<T> mItems;
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, RecyclerView.ViewHolder holder, T item, int position);
    }

    public MultiItemTypeAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items;
    }

    /** Binds item (at position) to holder. */
    protected abstract void convert(CommonHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(final CommonHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, mItems.get(pos), pos);
                }
            }
        });
        convert(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /** Replaces the list the adapter shows (kept by reference). */
    public void setmItems(List<T> items) {
        mItems = items;
    }

    public List<T> getItems() {
        return mItems;
    }
}
