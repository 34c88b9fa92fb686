/*
 * A screen for editing one block of free text passed in through intent extras, with a live
 * "count/limit" counter, that hands the text back as its result. initViews reads the text, an int
 * type and a length limit, installs a length filter and a watcher that rewrites the counter, then
 * fills the field or a hint through showInitialText. showInitialText switches on the title that
 * getTitleText stores, so getTitleText must already have run; a switch on a null String throws
 * NullPointerException. Tapping the right-hand header text returns the field's content with result
 * code 4003 and closes the screen.
 */
package cn.bridevex.mentor.student.uis.activitys.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 功课详情
 */

public class TutoringDetailsActivity extends BaseHeaderActivity {


    /**
     * getTitleText stores the title taken from the "value_3" extra into this field, and showInitialText
     * switches on it to pick the hint.
     */
    EditText eDetails;
    TextView preRightText;
    LinearLayout rlAll;
    TextView tvTips;
    TextView tvButtomTips;
    private int numberlimit;
    private String text, title;
    private int type;

    @Override
    protected String getTitleText() {
        // The header's right-hand text becomes the confirm button handled in onViewClicked.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        title = getIntent().getStringExtra("value_3");
        return title;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        text = getIntent().getStringExtra("value_1");
        type = getIntent().getIntExtra("value_2", 0);
        // With no "value_4" extra the limit is 100; it serves as both the filter cap and the
        // counter's denominator.
        numberlimit = getIntent().getIntExtra("value_4", 100);
        CommonUtil.openKeyBoard(this, eDetails);
        // The filter is installed before showInitialText sets the initial text, so that text passes
        // through it too.
        eDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberlimit)});
        eDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the length filter caps the text, this count stays within the limit for
                // typed input; for example "hello" with limit 100 shows "5/100", and an empty
                // field shows "0/100".
                String data = s.toString();
                if (TextUtils.isEmpty(data)) {
                    tvTips.setText(String.format("0/%s", numberlimit));
                } else {
                    tvTips.setText(data.length() + String.format("/%s", numberlimit));
                }
            }
        });
        showInitialText();

    }

    private void showInitialText() {
        // Only the one title listed here gets its own hint; any other title, including an empty
        // one, takes the default branch.
        switch (title) {
            case "个人优势":
                // An empty or null preset text leaves the field blank and shows the hint with a
                // zero count; otherwise the text is put into the field and counted.
                if (TextUtils.isEmpty(text)) {
                    eDetails.setHint("请描述个人自身优势\n如：发展前景、进步空间等");
                    tvTips.setText(String.format("0/%s", numberlimit));
                } else {
                    eDetails.setText(text);
                    tvTips.setText(text.length() + String.format("/%s", numberlimit));
                }
                tvButtomTips.setText(getString(R.string.advantagetips));
                break;
            default:
                if (TextUtils.isEmpty(text)) {
                    eDetails.setHint("请描述\n如：发展前景、进步空间等");
                    tvTips.setText(String.format("0/%s", numberlimit));
                } else {
                    eDetails.setText(text);
                    tvTips.setText(text.length() + String.format("/%s", numberlimit));
                }
                // Both branches set the same bottom tip string.
                tvButtomTips.setText(getString(R.string.advantagetips));
                break;
        }
    }

    public void onViewClicked(View view) {
        // Clicks that beFastClick reports as too quick are ignored.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pre_right_text:
                // An empty field keeps the screen open and only shows a toast.
                if (CommonUtil.editTextIsEmpty(eDetails)) {
                    showToast("请填写内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("value_1", CommonUtil.getEditText(eDetails));
                // The caller reads the edited text from "value_1" under result code 4003.
                setResult(4003, intent);
                finish();
                break;
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when isShouldHideKeyboard decides so for the
        // focused view; the event is still passed to super, so the touched view gets it as well.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tutoring_details;
    }
}
