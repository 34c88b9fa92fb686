// Stand-in for the base library com.leo.afbaselibrary: an item of a TabPagerAdapter that names its tab.
package com.leo.afbaselibrary.uis.adapters;

public interface TabEntity {
    String getTitle();
}
