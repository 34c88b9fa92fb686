// Stand-in for the base library com.leo.afbaselibrary: a screen with the library header
// (layout pre_header): the back view pre_v_back finishes the screen, pre_tv_title shows
// getTitleText(), pre_right_text is the screens' own right-hand button. Any of the three may be
// missing from a screen's layout.
package com.leo.afbaselibrary.uis.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leo.afbaselibrary.R;

public abstract class BaseHeaderActivity extends BaseActivity {

    /** Header title; null or "" leaves it blank. */
    protected abstract String getTitleText();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public void init(Bundle savedInstanceState) {
        View back = findViewById(R.id.pre_v_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        String title = getTitleText();
        TextView tvTitle = (TextView) findViewById(R.id.pre_tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title == null ? "" : title);
        }
        initViews(savedInstanceState);
    }
}
