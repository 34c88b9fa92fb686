/*
 * Shows one top-level position's second-level items in a left list and the third-level items of
 * the highlighted left item in a right list. PositionActivity calls setdata, which highlights the
 * first left item and fills the right list from it. Tapping a left item moves the highlight and
 * swaps the right list in place. Tapping a right item sets result code 4002 with its name, id and
 * pid on the current activity and finishes it. Both adapters wrap data1 and data2, which are only
 * refilled, never replaced.
 */
package cn.bridevex.mentor.student.uis.activitys.selected;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseFragment;
import com.leo.afbaselibrary.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：职位二、三级选择的fragment
 */
public class PositionFragment extends BaseFragment {
    RecyclerView rlRecyclerview1;
    RecyclerView rlRecyclerview2;

    private MultiItemTypeAdapter<ConfigurationEntity.PositionBean.Item2Bean> adapter1;
    private MultiItemTypeAdapter<ConfigurationEntity.PositionBean.Item2Bean.Item3Bean> adapter2;

    private List<ConfigurationEntity.PositionBean.Item2Bean> data1 = new ArrayList<>();//左侧列表数据
    private List<ConfigurationEntity.PositionBean.Item2Bean.Item3Bean> data2 = new ArrayList<>();//右侧列表数据
    /**
     * Index of the highlighted left item; setdata resets it to 0.
     */
    private int positions;

    public static PositionFragment newInstance() {
        return new PositionFragment();
    }


    @Override
    public int getContentViewId() {
        return R.layout.dialog_position;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerview1.setLayoutManager(manager);
        adapter1 = getAdapter1();
        rlRecyclerview1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                ConfigurationEntity.PositionBean.Item2Bean item =(ConfigurationEntity.PositionBean.Item2Bean) data;
               // A tap on the highlighted item is ignored; otherwise the old flag is cleared, the
               // new item is flagged and the right list is refilled from its item3 list.
               if(positions!=position){
                   if(positions!=-1){
                       data1.get(positions).setChoose(false);
                   }
                   positions=position;
                   item.setChoose(true);
                   data2.clear();
                   data2.addAll(item.getItem3());
                   adapter1.notifyDataSetChanged();
                   adapter2.notifyDataSetChanged();
               }
            }
        });
        LinearLayoutManager manager1=new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerview2.setLayoutManager(manager1);
        adapter2 = getAdapter2();
        rlRecyclerview2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                ConfigurationEntity.PositionBean.Item2Bean.Item3Bean item =(ConfigurationEntity.PositionBean.Item2Bean.Item3Bean) data;
                // Expects PositionActivity to be the current activity; the cast throws if another
                // activity is on top.
                PositionActivity parent = (PositionActivity) ActivityUtil.getCurrentActivity();
                Intent intent = new Intent();
                // Uses the same keys and code 4002 as a search hit in PositionActivity, so both
                // paths return one format.
                intent.putExtra("value_1", item.getName());
                intent.putExtra("value_2", item.getObject_id());
                intent.putExtra("value_3", item.getPid());
                parent.setResult(4002, intent);
                parent.finish();
            }
        });
    }
    protected MultiItemTypeAdapter<ConfigurationEntity.PositionBean.Item2Bean> getAdapter1() {
        return new BaseAdapter<ConfigurationEntity.PositionBean.Item2Bean>(getContext(), R.layout.position1_item, data1) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.PositionBean.Item2Bean item, int position) {
                holder.setText(R.id.tv_lable, item.getName());
                // The left row's highlight follows each bean's choose flag.
                holder.setSelected(R.id.tv_lable,item.isChoose());
            }
        };
    }
    protected MultiItemTypeAdapter<ConfigurationEntity.PositionBean.Item2Bean.Item3Bean> getAdapter2() {
        return new BaseAdapter<ConfigurationEntity.PositionBean.Item2Bean.Item3Bean>(getContext(), R.layout.position1_item, data2) {
            @Override
            protected void convert(CommonHolder holder, ConfigurationEntity.PositionBean.Item2Bean.Item3Bean item, int position) {
                holder.setText(R.id.tv_lable, item.getName());
                // Only the first right row is highlighted, whatever was tapped.
                if(position==0){
                    holder.setSelected(R.id.tv_lable,true);
                }else{
                    holder.setSelected(R.id.tv_lable,false);
                }
            }
        };
    }
    /**
     * May run before init has built the adapters, hence the null checks; the lists are filled
     * either way. The list must be non-empty, since get(0) throws otherwise. Every flag is cleared
     * first, so a highlight left from an earlier opening of the same beans does not remain.
     */
    public void setdata(List<ConfigurationEntity.PositionBean.Item2Bean> object) {
        data1.clear();
        positions=0;
        for (ConfigurationEntity.PositionBean.Item2Bean v:object){
            v.setChoose(false);
        }
        data1.addAll(object);
        data1.get(0).setChoose(true);
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged();
        }
        data2.clear();
        data2.addAll(object.get(0).getItem3());
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }
    @Override
    protected void dealLeakCanary() {
        // Registers this fragment with LeakCanaryUtils for leak watching.
        LeakCanaryUtils.watchLeakCanary(this);
    }
}
