// Stand-in for the base library com.leo.afbaselibrary: finds (and caches) views of a fragment's
// layout; the fragments' field mPresenter.
package com.leo.afbaselibrary.uis.fragments;

import android.util.SparseArray;
import android.view.View;

public class ViewPresenter {
    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewPresenter(View root) {
        mRoot = root;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }
}
