/*
 * Shows a single text field for editing one value and returns what was typed to the activity that
 * started it. The caller passes the field's label in the "value_1" extra, used as the title and in
 * the hint, and the current value in "value_2", which prefills the field. When the right header
 * text is tapped, the typed text is returned under "value_1" with result code 4001 and the screen
 * closes.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

public class CompanyInfoEditActivity extends BaseHeaderActivity {
    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.pre_right_text)
    TextView preRightText;
    @BindView(R.id.et_details)
    EditText eDetails;
    private String text;

    /**
     * Besides giving the title, this makes the header's right-hand text visible as the confirm
     * button, so the bound preRightText must exist by the time the title is requested.
     */
    @Override
    protected String getTitleText() {
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return getIntent().getStringExtra("value_1");
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // The current value, which may be absent; it decides below between prefilling the field
        // and only showing a hint.
        text = getIntent().getStringExtra("value_2");
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The keyboard is opened on the input field as soon as the screen is set up.
        CommonUtil.openKeyBoard(CompanyInfoEditActivity.this, eDetails);
        eDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
            }
        });
        // A null or empty value leaves the field blank and builds the hint from the label instead;
        // for example, a label "职位" gives the hint "请输入职位".
        if (TextUtils.isEmpty(text)) {
            eDetails.setHint("请输入" + getIntent().getStringExtra("value_1"));
        } else {
            eDetails.setText(text);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_info_edit;
    }

    @OnClick({R.id.pre_right_text})
    public void onViewClicked(View view) {
        // Drops the click when beFastClick reports a too-quick repeat, so the result is not set
        // twice.
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pre_right_text:
                Intent intent = new Intent();
                intent.putExtra("value_1", CommonUtil.getEditText(eDetails));
                // The caller receives result code 4001 with the edited text under "value_1".
                setResult(4001, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, and the keyboard is hidden with the focused view's
        // window token when isShouldHideKeyboard approves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(this, view.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch itself.
        return super.dispatchTouchEvent(event);
    }
}
