/*
 * Lets the user pick up to three skill labels of type 1 from the configuration and hands the
 * chosen names and IDs back to the caller. initViews reads the incoming extras, filters the skills
 * into industry, marks the ones whose names were passed in as already chosen, and lays them out as
 * wrapping chips. Item taps toggle the isChoose flag on the SkillsBean objects themselves, and the
 * confirm text in the header joins the flagged entries into the result Intent. industry is both
 * the adapter's backing list and the only record of the selection.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity.SkillsBean;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class SkillsLableActivity extends BaseHeaderActivity {
    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.pre_right_text)
    TextView preRightText;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_comtitle)
    TextView tvComtitle;
    @BindView(R.id.tv_titletip)
    TextView tvTitletip;


    /**
     * Skills of type 1 only; each entry's isChoose flag is the selection state, read by the
     * adapter, the tap handler and the confirm button.
     */
    private List<SkillsBean> industry =
            new ArrayList<>();

    private MultiItemTypeAdapter<SkillsBean> childadapter;
    /**
     * Comma-joined IDs and names built on confirm; the length of idsb decides whether anything was
     * chosen.
     */
    private StringBuffer idsb = new StringBuffer();
    private StringBuffer namesb = new StringBuffer();
    private String titlecom;


    @OnClick(R.id.pre_right_text)
    public void onViewClicked(View view) {
        // Ignores a tap that beFastClick reports as coming too soon after the previous one.
        if (beFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.pre_right_text) {
            // Walks industry in list order, so with A (id 5) and C (id 9) chosen the extras become
            // names "A,C" and IDs "5,9"; a separator is added only once idsb already holds
            // something.
            for (SkillsBean s : industry) {
                if (s.isChoose()) {
                    if (idsb.length() > 0) {
                        idsb.append(",");
                        namesb.append(",");
                    }
                    idsb.append(s.getObject_id());
                    namesb.append(s.getName());
                }
            }
            // When nothing is chosen, the screen stays open and shows a toast instead of returning
            // empty strings.
            if (idsb.length() == 0) {
                showToast("请选择标签");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("value_1", namesb.toString());
            intent.putExtra("value_2", idsb.toString());
            // The caller receives the names under value_1 and the IDs under value_2, with result
            // code 4001.
            setResult(4001, intent);
            finish();


        }
    }

    @Override
    protected String getTitleText() {
        // Shows the header's right text as the confirm button; the title itself is left empty.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // value_2 carries a title; only the exact text 综合能力 swaps the heading and the tip, and
        // otherwise the layout's own text stays.
        titlecom = getIntent().getStringExtra("value_2");
        if (!TextUtils.isEmpty(titlecom) && titlecom.equals("综合能力")) {
            tvComtitle.setText("综合能力");
            tvTitletip.setText("有助于导师或企业HR对你的了解");
        }

        // value_1 is the list of label names already chosen, matched by name; null or empty means
        // nothing is preselected.
        List<String> linestring = (List<String>) getIntent().getSerializableExtra("value_1");
        List<SkillsBean> skills = DataSharedPreferences.getConfiguBean().getSkills();

        //处理业务领域数据
        industry.clear();
        // Only type 1 entries become selectable, and the flags are set on the same bean objects
        // that the configuration returned.
        for (SkillsBean s : skills) {
            if (s.getType() == 1) {
                industry.add(s);
            }
        }

        if (industry.size() != 0 && linestring != null && linestring.size() != 0) {
            for (SkillsBean bean : industry) {
                for (String s : linestring) {
                    // Names are compared exactly, and the inner break stops at the first match for
                    // each bean.
                    if (bean.getName().equals(s)) {
                        bean.setChoose(true);
                        break;
                    }
                }
            }

        }


        // Chips flow left to right and wrap onto new rows, so each label takes only its own width.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
        // 按正常方向换行(从上到下)
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
// 主轴为水平方向，起点在左端。
        layoutManager1.setFlexDirection(FlexDirection.ROW);

// 交叉轴方向拉伸填满
        layoutManager1.setAlignItems(AlignItems.STRETCH);

// 主轴方向上, item 之间间距靠左对齐.
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rvLable.setLayoutManager(layoutManager1);
        childadapter = getadapter();
        rvLable.setAdapter(childadapter);
        childadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                SkillsBean bean = (SkillsBean) item;
                // Counts the current selection before deciding: with fewer than three chosen, any
                // tap toggles; with three chosen, only a label that is already chosen may be
                // tapped, which deselects it.
                int chosen = 0;
                for (SkillsBean s : industry) {
                    if (s.isChoose()) {
                        chosen++;
                    }
                }

                // Example: with three chosen, tapping a fourth label shows the toast and leaves
                // the flags as they were, while tapping one of the three clears it and the counter
                // then shows 2/3.
                if (chosen < 3 || bean.isChoose()) {
                    bean.setChoose(!bean.isChoose());
                    childadapter.notifyDataSetChanged();
                } else {
                    showToast("最多选择三个标签，请取消选择标签后重新选择");
                }


                // Recounted after the toggle so that the counter reflects the new state.
                int chosenNow = 0;
                for (SkillsBean s : industry) {
                    if (s.isChoose()) {
                        chosenNow++;
                    }
                }
                tvTips.setText(chosenNow + "/3");


            }
        });
    }

    protected MultiItemTypeAdapter<SkillsBean> getadapter() {
        // Chips are bound straight to industry, so notifyDataSetChanged after a flag change
        // redraws the selected state.
        return new BaseAdapter<SkillsBean>(this, R.layout.tag_choose_item4, industry) {
            @Override
            protected void convert(CommonHolder holder, SkillsBean item, int position) {
                holder.setSelected(R.id.tv_lable, item.isChoose());
                holder.setText(R.id.tv_lable, item.getName());


            }
        };

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_skills_lable;
    }
}
