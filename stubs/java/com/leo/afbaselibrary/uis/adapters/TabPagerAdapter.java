// Stand-in for the base library com.leo.afbaselibrary: one fragment page per tab item. The pages
// come from the FragmentProvider (the tab screen itself); a tab's title is the item's getTitle()
// when it is a TabEntity, else its toString().
package com.leo.afbaselibrary.uis.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter<T> extends FragmentPagerAdapter {
    private final List<T> mItems;
    private final FragmentProvider mProvider;

    public interface FragmentProvider {
        Fragment getContent(int position);
    }

    public TabPagerAdapter(FragmentManager fm, List<T> items, FragmentProvider provider) {
        super(fm);
        mItems = items;
        mProvider = provider;
    }

    @Override
    public Fragment getItem(int position) {
        return mProvider.getContent(position);
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        T item = mItems.get(position);
        return item instanceof TabEntity ? ((TabEntity) item).getTitle() : String.valueOf(item);
    }
}
