// Stand-in for the flexbox library's FlexDirection constants: the main axis (the app lays out rows).
package com.google.android.flexbox;

public interface FlexDirection {

    int ROW = 0;
}
