// Stand-in for the base library com.leo.afbaselibrary: a row's ViewHolder. Child views are found
// once and cached; setters bind texts, visibility and images (through Glide).
package com.leo.afbaselibrary.uis.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.leo.afbaselibrary.utils.GlideUtils;

public class CommonHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public CommonHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public static CommonHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    /** Sets the text; an empty text hides the view (GONE), any other shows it. */
    public CommonHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Sets the text and leaves the visibility as it is. */
    public CommonHolder setTextNotHide(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /** VISIBLE or GONE. */
    public CommonHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** VISIBLE or INVISIBLE (keeps its space). */
    public CommonHolder setVisibleFake(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CommonHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public CommonHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public CommonHolder setAvatarImage(int id, String url) {
        GlideUtils.loadAvatarImage(mContext, url, (ImageView) getView(id));
        return this;
    }

    public CommonHolder setRoundImage(int id, String url, boolean cache, int radius) {
        GlideUtils.loadRoundImage(mContext, url, cache, (ImageView) getView(id), radius);
        return this;
    }

    /** The first frame of the video at url. */
    public CommonHolder setVideoImage(int id, String url, boolean cache) {
        GlideUtils.loadLocalFrame(mContext, url, 0, cache, (ImageView) getView(id));
        return this;
    }

    public CommonHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
