// Stand-in for the flexbox library's JustifyContent constants: how items sit along a line (the app
// packs them at its start).
package com.google.android.flexbox;

public interface JustifyContent {

    int FLEX_START = 0;
}
