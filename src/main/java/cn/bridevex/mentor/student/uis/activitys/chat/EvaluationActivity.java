/*
 * Lets the student write and submit an evaluation of the mentor from the current chat. initViews
 * reads the mentor info from value_1, caps the text at MAX_LENGTH and keeps a live character
 * count. The header's right text becomes the submit button, and submit() posts the object id with
 * the text. The screen closes only on success.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorStudentInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 评价导师。value_1 为当前聊天的 MentorStudentInfoEntity
 */
public class EvaluationActivity extends BaseHeaderActivity {

    private static final int MAX_LENGTH = 200;

    private EditText etContent;
    private TextView tvLength;
    private MentorStudentInfoEntity info;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected String getTitleText() {
        // Besides returning the title, this sets up the header's right text as the submit button.
        // Taps that beFastClick() reports are ignored.
        TextView preRightText = (TextView) findViewById(R.id.pre_right_text);
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("提交");
        preRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!beFastClick()) {
                    submit();
                }
            }
        });
        return "评价导师";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        info = (MentorStudentInfoEntity) getIntent().getSerializableExtra("value_1");
        etContent = (EditText) findViewById(R.id.et_content);
        tvLength = (TextView) findViewById(R.id.tv_length);
        // LengthFilter cuts input at 200 characters, so pasting 250 keeps the first 200 and the
        // counter never goes past 200/200.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // The watcher fires only on changes, so the starting count has to be written here.
        tvLength.setText("0/" + MAX_LENGTH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    private void submit() {
        // This check runs before the progress dialog is shown, so an empty entry never leaves a
        // dialog open.
        if (CommonUtil.editTextIsEmpty(etContent)) {
            showToast("请输入评价内容");
            return;
        }
        showProgressDialog(getString(R.string.wait));
        // Sends the mentor's object id together with the text. Both callbacks hide the progress
        // dialog before showing their toast.
        NetService.getInstance().messagementorcomment(info.getObject_id(), CommonUtil.getEditText(etContent))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String msg) {
                        hideProgress();
                        showToast("评价成功");
                        // On error the screen stays open with the typed text, so the user can
                        // submit again.
                        finish();
                    }
                });
    }
}
