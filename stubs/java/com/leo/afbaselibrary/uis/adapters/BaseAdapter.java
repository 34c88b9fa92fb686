// Stand-in for the base library com.leo.afbaselibrary: an adapter whose rows all use one layout.
// The list is kept by reference: callers change it and call notifyDataSetChanged().
package com.leo.afbaselibrary.uis.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public BaseAdapter(Context context, int layoutId, List<T> items) {
        super(context, items);
        mLayoutId = layoutId;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonHolder.createViewHolder(mContext, parent, mLayoutId);
    }
}
