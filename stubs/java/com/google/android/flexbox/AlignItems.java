// Stand-in for the flexbox library's AlignItems constants: how items sit across a line.
package com.google.android.flexbox;

public interface AlignItems {

    int FLEX_START = 0;
    int STRETCH = 4;
}
