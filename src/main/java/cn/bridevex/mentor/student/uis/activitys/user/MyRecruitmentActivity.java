/*
 * Lists the student's job intentions page by page, with the same paging rules as the base class's
 * loadData, mItems and loadingComplete. Tapping a row opens AddApplyActivity to edit it with
 * request code 4001. The header's right text opens AddApplyActivity with no extras.
 * onActivityResult replaces or removes the edited row locally. A type 10 EventBus event reloads
 * the current page. Registration happens in initViews and unregistration in onDestroy.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.IntentionListEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;

import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的求职意向
 */

public class MyRecruitmentActivity extends BaseStateRefreshingLoadingActivity<IntentionListEntity> {

    private Typeface typeface;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_recruitment;
    }

    @Override
    protected String getTitleText() {
        return "我的求职意向";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        typeface = Typeface.createFromAsset(getAssets(), "fouts/fouta.ttf");
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, IntentionListEntity data, int position) {
        super.onItemClick(view, holder, data, position);

        Bundle bundle = new Bundle();
        // The edit screen receives four extras: value_1 is the constant 1 and value_2 the row's
        // entity. value_3 is the row position, boxed to an Integer and stored as Serializable.
        bundle.putInt("value_1", 1);
        bundle.putSerializable("value_2", data);
        bundle.putSerializable("value_3", position);
        // value_4 is true when the list holds at least two intentions, e.g. 2 rows give true and 1
        // row gives false.
        bundle.putBoolean("value_4", mItems.size() >= 2);
        // The request code 4001 is the one onActivityResult checks for.
        startActivityForResult(AddApplyActivity.class, 4001, bundle);

    }

    @Override
    protected MultiItemTypeAdapter<IntentionListEntity> getAdapter() {
        return new BaseAdapter<IntentionListEntity>(this, R.layout.item_my_release, mItems) {
            @Override
            protected void convert(CommonHolder holder, IntentionListEntity item, int position) {
                TextView tvSalary = holder.getView(R.id.tv_salary);
                tvSalary.setTypeface(typeface);
                tvSalary.setText(item.getSalary());
                holder.setText(R.id.tv_title_name, item.getIndustry_name());
                // The internship value is followed by " 实习", e.g. "3个月" becomes "3个月 实习".
                holder.setText(R.id.tv_retime, String.format("%s 实习", item.getInternship()));
                // Position and region are joined with "丨", e.g. "Engineer" and "Beijing" give
                // "Engineer丨Beijing".
                holder.setText(R.id.tv_degree, String.format("%s丨%s", item.getPosition_name(), item.getRegion()));
            }
        };
    }

    @Override
    protected void loadData(final int page) {
        NetService.getInstance().recruitlistinfo(page).compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<IntentionListEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        // On error mItems is left as is, so rows from earlier pages stay on
                        // screen.
                        loadingComplete(false, 10000);
                    }

                    @Override
                    public void onNext(PageListEntity<IntentionListEntity> resultEntityList) {
                        if (resultEntityList == null) {
                            // A null response becomes a ResultException thrown from onNext before
                            // mItems is changed.
                            throw new ResultException(9001, "返回参数异常");
                        }
                        // Page 1 clears old rows so a refresh replaces the list. Any other page
                        // appends to it.
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(resultEntityList.getContent());
                        loadingComplete(true, resultEntityList.getTotalPages());
                    }
                });
    }

    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pre_right_text:
                // Opened with no bundle and a plain startActivity, unlike the edit path's extras
                // and request code.
                startActivity(AddApplyActivity.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 4001 is handled. Within it, result 4001 replaces a row, 4002 removes one,
        // and other result codes change nothing.
        if (requestCode == 4001) {
            if (resultCode == 4001 && data != null) {
                IntentionListEntity entity = (IntentionListEntity) data.getSerializableExtra("value_1");
                // The position comes back under "value_2" and defaults to 0 when missing. remove
                // throws if it is outside the list.
                int possion = data.getIntExtra("value_2", 0);
                mItems.remove(possion);
                // The edited entity is appended, so it moves to the end, e.g. [A, B, C] with
                // position 0 and edited A' becomes [B, C, A'].
                mItems.add(entity);
                mAdapter.notifyDataSetChanged();

            } else if (resultCode == 4002 && data != null) {
                int possion = data.getIntExtra("value_2", 0);
                mItems.remove(possion);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    //定义处理接收方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity msg) {
        if (msg.getType() == 10) {//刷新求职意向
            // Reloads mCurrPage through loadData, so page 1 replaces the whole list while a later
            // page is appended again.
            loadData(mCurrPage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
