/*
 * Shows the industry tags from the cached configuration in a wrapping flexbox grid, lets the user
 * pick one, and returns that pick to the caller. init copies the configured industry list into the
 * adapter's backing list. It marks the entry whose object_id equals the incoming "value_1" extra
 * and records that entry's index in positions and its id in id. Item clicks move the single
 * selection. The header's right text confirms: it returns the chosen name and id with result code
 * 4001 and closes the screen. While positions is still -1, confirming only shows a toast.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：行业标签
 */
public class IndustryActivity extends BaseStateRefreshingActivity {
    /**
     * Root container that gets status-bar padding in init; assigned by
     * IndustryActivity_ViewBinding.
     */
    LinearLayout rlAll;

    /**
     * Adapter over dataindustry; each row's highlight is read from the bean's choose flag.
     */
    private MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> childadapter;
    /**
     * Holds the same bean objects as industry, because addAll adds references, so a choose flag
     * set through either list is the one the adapter reads.
     */
    private List<ConfigurationEntity.IndustryBean> dataindustry=new ArrayList<>();
    private List<ConfigurationEntity.IndustryBean> industry;
    /**
     * Id from the "value_1" extra; null when the caller passed nothing.
     */
    private String IndustryId;
    /**
     * Index of the selected tag in dataindustry; -1 means nothing is selected yet.
     */
    private int positions=-1;
    /**
     * object_id of the selected tag, returned as "value_2".
     */
    private String id;
    /**
     * Header right text, made visible as the confirm button in getTitleText and bound by the view
     * binding.
     */
    TextView preRightText;

    @Override
    public int getContentViewId() {
        return R.layout.activity_industry;
    }

    /**
     * Turns the header's right text into a "确定" confirm button and returns an empty title.
     */
    @Override
    protected String getTitleText() {
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Example: if "value_1" equals the object_id of the third entry, the loop below flags that
        // bean, sets positions to 2 and id to that object_id, and stops at the first match.
        IndustryId = getIntent().getStringExtra("value_1");
        industry= DataSharedPreferences.getConfiguBean().getIndustry();
        // Without a configured industry list, dataindustry stays empty and the grid shows no tags.
        if(industry!=null){
            dataindustry.clear();
            dataindustry.addAll(industry);
            if(IndustryId!=null){
                for(int i=0;i<dataindustry.size();i++){
                    if(IndustryId.equals(dataindustry.get(i).getObject_id())){
                        dataindustry.get(i).setChoose(true);
                        positions=i;
                        id=dataindustry.get(i).getObject_id();
                        break;
                    }
                }
            }
        }
        // Rows wrap, so tags of different widths flow left to right and continue on new lines.
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
//方向：水平
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
//按正常方向换行
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
//项目在侧轴上就如何显示。在这里，您将它们拉伸以填充容器。
        flexboxLayoutManager1.setAlignItems(AlignItems.STRETCH);
//主轴是从开始到结束定位的。
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rvLable.setLayoutManager(flexboxLayoutManager1);
        childadapter = getadapter();
        rvLable.setAdapter(childadapter);
        childadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                ConfigurationEntity.IndustryBean item =(ConfigurationEntity.IndustryBean) data;
                // Tapping the tag that is already selected changes nothing, so a selection cannot
                // be cleared by tapping it again.
                if(positions!=position){
                    if(positions!=-1){
                        // Clears the old flag through industry; those are the same beans as in
                        // dataindustry, so the old tag loses its highlight.
                        industry.get(positions).setChoose(false);
                    }
                    id=item.getObject_id();
                    positions=position;
                    item.setChoose(true);
                }
                // A full refresh re-runs convert for both the old row and the new row so that both
                // highlights update.
                childadapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Wired by the view binding to the header confirm text; beFastClick drops repeated quick taps.
     */
    public void onViewClicked(View view) {
        if (beFastClick())//判断是否快速点击
            return;
        switch (view.getId()) {
            case R.id.pre_right_text://标签选择
                if(positions==-1){
                    showToast("请选择所在行业");
                }else{
                    Intent intent = new Intent();
                    // The name is sent as "value_1" and the id as "value_2", with result code
                    // 4001.
                    intent.putExtra("value_1", dataindustry.get(positions).getName());
                    intent.putExtra("value_2", id);
                    setResult(4001, intent);
                    finish();
                }
                break;
        }
    }
    /**
     * Each row shows the tag name in tv_lable, and the row's selected state follows the bean's
     * choose flag.
     */
    protected MultiItemTypeAdapter<ConfigurationEntity.IndustryBean> getadapter() {
        return new BaseAdapter<ConfigurationEntity.IndustryBean>(this,R.layout.tag_choose_item,dataindustry) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.IndustryBean item, int position) {
                holder.setSelected(R.id.tv_lable,item.isChoose());
                holder.setText(R.id.tv_lable,item.getName());
            }
        };
    }


    @Override
    public void onRefresh() {
        // There is no remote data, so a pull-to-refresh finishes at once.
        loadingComplete(0);
    }

    /**
     * Tag grid, bound by the view binding before init configures it.
     */
    RecyclerView rvLable;

}
