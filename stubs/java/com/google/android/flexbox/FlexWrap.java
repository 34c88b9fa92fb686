// Stand-in for the flexbox library's FlexWrap constants: whether items wrap onto more lines.
package com.google.android.flexbox;

public interface FlexWrap {

    int NOWRAP = 0;
    int WRAP = 1;
}
