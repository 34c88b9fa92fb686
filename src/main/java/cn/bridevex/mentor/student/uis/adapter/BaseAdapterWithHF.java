package cn.bridevex.mentor.student.uis.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T with footer views after the items. Clicks on an item's
 * views (wired by the subclass through dispatchItemClick) and on a footer go to one
 * OnItemClickListener, which tells them apart by the clicked view's id and the position (footers
 * come after the getItemRealCount() items, with data null).
 */
public abstract class BaseAdapterWithHF<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types from here on are the footers (index = type - base). */
    private static final int TYPE_FOOTER_BASE = 0x40000000;

    protected final Context mContext;
    protected final List<T> mDatas = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data, BaseAdapterWithHF<T> adapter);
    }

    public BaseAdapterWithHF(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    /**
     * Footers shown now.
     */
    public int getFooterCount() {
        return mFooterViews.size();
    }

    /**
     * Items, without footers.
     */
    public int getItemRealCount() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return getItemRealCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getItemRealCount()) {
            return TYPE_FOOTER_BASE + position - getItemRealCount();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_BASE)) {
            };
        }
        return onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position >= getItemRealCount()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchItemClick(v, holder.getAdapterPosition());
                }
            });
            return;
        }
        onBindItemViewHolder(holder, position, mDatas.get(position));
    }

    /**
     * Hands a click on a view of the row at position to the listener, with that row's data (null
     * for a footer).
     */
    protected void dispatchItemClick(View view, int position) {
        if (mOnItemClickListener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        T data = position < getItemRealCount() ? mDatas.get(position) : null;
        mOnItemClickListener.onItemClick(view, position, data, this);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T data);
}
