/*
 * Shows complaint types fetched from NetService in a vertical list. onRefresh replaces the list
 * when the server returns items. Tapping a type opens UserFeedbackActivity for a result, passing
 * the account read from the launching intent and the type's object id. When that screen replies
 * with code 4001, this activity finishes as well.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.ComplaintsTypeEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.UserFeedbackActivity;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsTypeActivity extends BaseStateRefreshingActivity {


    RecyclerView rvComplaintsType;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The account must arrive under the extra "value_1". It is forwarded unchanged to
        // UserFeedbackActivity as "value_2".
        account=getIntent().getStringExtra("value_1");
        LinearLayoutManager layoutManager    = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComplaintsType.setLayoutManager(layoutManager);
        adapter = getAdapter();
        rvComplaintsType.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                ComplaintsTypeEntity typeEntity=(ComplaintsTypeEntity)o;
                Bundle bundle=new Bundle();
                bundle.putInt("value_1",1);
                bundle.putString("value_2",account);
                bundle.putInt("value_3",typeEntity.getObject_id());
                // Request code 4001 pairs with the check in onActivityResult.
                startActivityForResult(UserFeedbackActivity.class,4001,bundle);
            }
        });
    }
    /**
     * Shared by reference with the adapter, so clearing and refilling it before
     * notifyDataSetChanged updates the list.
     */
    private  List<ComplaintsTypeEntity> list = new ArrayList<>();
    private  String account;
    protected MultiItemTypeAdapter<ComplaintsTypeEntity> adapter;
    protected MultiItemTypeAdapter<ComplaintsTypeEntity> getAdapter() {
        return  new  BaseAdapter<ComplaintsTypeEntity>(this,R.layout.complaints_type_item,list){
            @Override
            protected void convert(CommonHolder holder, ComplaintsTypeEntity item, int position) {
                holder.setText(R.id.tv_type,item.getName());
            }
        };
    }

    @Override
    public void onRefresh() {
        // The request is passed through bindLifeCycle() before subscribing.
        NetService.getInstance().othercomplaintstypelist().compose(bindLifeCycle()).subscribe(new CustomApiCallback<List<ComplaintsTypeEntity>>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On error, 3 is passed to loadingComplete and the error's display message is
                // shown.
                loadingComplete(3);
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(List<ComplaintsTypeEntity> types) {
                // A non-empty reply replaces the old items and passes 0. A null or empty reply
                // keeps the old items and passes 1.
                if (types!=null&&types.size()!=0){
                    list.clear();
                    list.addAll(types);
                    adapter.notifyDataSetChanged();
                    loadingComplete(0);
                }else{
                    loadingComplete(1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 4001. Any other result, including a cancel, leaves this screen open.
        if (requestCode==4001&&resultCode==4001){
            finish();
        }
    }

    @Override
    protected String getTitleText() {
        return "消息设置";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaints_type;
    }
}
