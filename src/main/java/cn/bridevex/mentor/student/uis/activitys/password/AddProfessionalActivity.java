/*
 * A search screen: each edit of the search field sends the text to the server, and the matching
 * entries are listed with every typed character highlighted in their names. Picking a row returns
 * that entry's name and object id with result code 4001; the confirm button returns the typed text
 * with "0" as the id. professionals backs the adapter, query holds the text used for highlighting,
 * and keywords is a scratch list that the adapter refills for each row. Replies are applied only
 * if the field still holds the text they were requested for, and clearing the field empties the
 * list without a request.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.GeneralEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加专业
 */

public class AddProfessionalActivity extends BaseHeaderActivity {

    /**
     * Shared by every row bind; convert clears and refills it each time, so it holds only the
     * current query's characters.
     */
    List<String> keywords = new ArrayList<>();
    LinearLayout rlAll;
    EditText locationSearch;
    TextView preRightText;
    ImageView ivClear;
    RecyclerView rvSchoolList;
    private MultiItemTypeAdapter<GeneralEntity> adapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<GeneralEntity> professionals = new ArrayList<>();
    /**
     * Empty means no highlighting; convert then shows plain names.
     */
    private String query = "";

    @Override
    protected String getTitleText() {
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Pads the root layout for the status bar and switches the status bar to dark icons.
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddProfessionalActivity.this);
        rvSchoolList.setLayoutManager(linearLayoutManager);
        adapter = getAdapter();
        rvSchoolList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object object, int position) {
                // A chosen row returns its name in "value_1" and its object id in "value_2".
                GeneralEntity generalEntity = (GeneralEntity) object;
                Intent intent = new Intent();
                intent.putExtra("value_1", generalEntity.getName());
                intent.putExtra("value_2", generalEntity.getObject_id());
                setResult(4001, intent);
                finish();
            }
        });

        locationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field hides the clear icon and empties the list at once, without
                // asking the server.
                if (TextUtils.isEmpty(editable)) {
                    ivClear.setVisibility(View.GONE);
                    professionals.clear();
                    query = "";
                    adapter.notifyDataSetChanged();
                } else {
                    // query is set before the reply arrives, so rows bound in the meantime already
                    // highlight the new text.
                    query = editable.toString();
                    ivClear.setVisibility(View.VISIBLE);
                    getshowdata(editable.toString());
                }
            }
        });
    }

    protected MultiItemTypeAdapter<GeneralEntity> getAdapter() {
        return new BaseAdapter<GeneralEntity>(this, R.layout.position3_item, professionals) {
            @Override
            protected void convert(CommonHolder holder, GeneralEntity textBean, int position) {
                // Without this clear, characters from earlier rows would build up in the shared
                // list.
                keywords.clear();
                TextView text = holder.getView(R.id.tv_lable);
                if (!TextUtils.isEmpty(query)) {
                    // The query is split into single characters, so matching is per character: for
                    // query "ab" each "a" and each "b" in the name is coloured, whether or not
                    // they stand next to each other.
                    char ch[] = query.toCharArray();
                    for (int i = 0; i < ch.length; i++) {
                        String value = String.valueOf(ch[i]);
                        keywords.add(value);
                    }
                    // Every character in keywords adds its own spans, so a character that repeats in
                    // the query is coloured again at the same places.
                    SpannableString spannableString = matcherSearchText(getResources().getColor(R.color.colorAccent), textBean.getName(), keywords);
                    text.setText(spannableString);
                } else {
                    holder.setText(R.id.tv_lable, textBean.getName());
                }
            }
        };

    }

    /**
     * For each keyword, every non-overlapping match in text gets its own colour span; for text
     * "abca" and keyword "a" the spans cover 0–1 and 3–4. An empty keyword list returns the text
     * with no spans.
     */
    public SpannableString matcherSearchText(int color, String text, List<String> keyword) {
        SpannableString ss = new SpannableString(text);
        for (String key : keyword) {
            // keywords are typed characters, matched literally
            Pattern pattern = Pattern.compile(Pattern.quote(key));
            Matcher matcher = pattern.matcher(ss);
            // Each find continues after the previous match, so every occurrence is coloured.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    private void getshowdata(String schname) {
        NetService.getInstance()
                .usereducationprofessional(schname)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<List<GeneralEntity>>() {
                    @Override
                    public void onNext(List<GeneralEntity> generalEntityList) {
                        // A reply for a text the field no longer holds is dropped.
                        if (!schname.equals(CommonUtil.getEditText(locationSearch)))
                            return;
                        // A null or empty reply leaves the previous list on screen.
                        if (generalEntityList != null && generalEntityList.size() != 0) {
                            professionals.clear();
                            // Reads the field again so the highlight matches the text this reply
                            // answers.
                            query = CommonUtil.getEditText(locationSearch);
                            professionals.addAll(generalEntityList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Request errors are dropped, and the list keeps whatever it showed before.
                    @Override
                    protected void onResultError(ApiException e) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is opened again each time the screen comes back to the front.
        CommonUtil.openKeyBoard(AddProfessionalActivity.this, locationSearch);
    }

    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the watcher's empty branch, which also empties the list
                // and hides this icon.
                locationSearch.setText("");
                break;
            case R.id.pre_right_text:
                // Confirming with an empty field only shows a toast and stays on the screen.
                if (CommonUtil.editTextIsEmpty(locationSearch)) {
                    showToast("请输入学校名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("value_1", CommonUtil.getEditText(locationSearch));
                // "0" is sent in place of an object id, since typed text was not picked from the
                // list.
                intent.putExtra("value_2", "0");
                setResult(4001, intent);
                finish();
                break;
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down the keyboard is hidden when isShouldHideKeyboard says so for the focused
        // view; super still receives the event.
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
        return R.layout.activity_add_professional;
    }
}
