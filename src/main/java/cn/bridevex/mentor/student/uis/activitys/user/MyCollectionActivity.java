/*
 * Lists the student's saved internship postings page by page and opens the details screen for a
 * tapped posting. The base class drives paging through loadData(page), the shared mItems list and
 * loadingComplete. Page 1 replaces the list and later pages append to it. Each row shows the
 * salary in a font loaded from assets plus the posting's details and its creator's details.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.RecruitListEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;

import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

/**
 * 我的收藏
 */

public class MyCollectionActivity extends BaseStateRefreshingLoadingActivity<RecruitListEntity> {

    LinearLayout rlAll;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected String getTitleText() {
        return "实习收藏";
    }

    /**
     * Assigned in init and read by the adapter's convert for the salary text.
     */
    private Typeface typeface;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        typeface = Typeface.createFromAsset(getAssets(), "fouts/fouta.ttf");
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, RecruitListEntity data, int position) {
        super.onItemClick(view, holder, data, position);
        Bundle bundle = new Bundle();
        // Only the posting's object id is passed, under key "value_1".
        bundle.putString("value_1", data.getObject_id());
        startActivity(ProfessionalDetailsActivity.class, bundle);
    }

    @Override
    protected MultiItemTypeAdapter<RecruitListEntity> getAdapter() {
        return new BaseAdapter<RecruitListEntity>(this, R.layout.item_recruitment, mItems) {
            @Override
            protected void convert(CommonHolder holder, RecruitListEntity item, int position) {
                TextView tvSalary = holder.getView(R.id.tv_salary);
                tvSalary.setTypeface(typeface);
                tvSalary.setText(item.getSalary());
                holder.setText(R.id.tv_department, "所属部门：" + item.getDepartment());
                holder.setText(R.id.tv_title, item.getTitle());
                // Empty parts are skipped and the rest joined with "丨". Region "Beijing", fresh
                // true and degree "Bachelor" give "Beijing丨应届毕业生丨Bachelor". An empty region, not
                // fresh and degree "Master" give "丨Master".
                holder.setText(R.id.tv_schooling, (TextUtils.isEmpty(item.getRegion()) ? "" : item.getRegion())
                        + (item.isFresh() ? "丨应届毕业生" : "") + (TextUtils.isEmpty(item.getDegree()) ? "" : ("丨" + item.getDegree())));
                holder.setText(R.id.tv_time, item.getTime());
                // getCreator() must be non-null, since it is dereferenced four times for the
                // avatar, name, company and position.
                holder.setAvatarImage(R.id.iv_header, item.getCreator().getPhoto());
                holder.setText(R.id.tv_rename, item.getCreator().getFullname() + "·");
                holder.setText(R.id.tv_comjob, item.getCreator().getCompany_name() + "·" + item.getCreator().getPosition_name());
            }
        };
    }

    @Override
    protected void loadData(final int page) {
        NetService.getInstance().usercollectionlist(page).compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<RecruitListEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On error mItems is left untouched, so the previously loaded rows stay
                        // visible after the message.
                        showToast(ex.getDisplayMessage());
                        loadingComplete(false, 10000);
                    }

                    @Override
                    public void onNext(PageListEntity<RecruitListEntity> resultEntityList) {
                        if (resultEntityList == null) {
                            // A null response is turned into a ResultException thrown from onNext
                            // instead of touching mItems.
                            throw new ResultException(9001, "返回参数异常");
                        }
                        // Page 1 means a refresh, so old rows are cleared first. Later pages
                        // append, e.g. page 2 with 10 rows after 10 gives 20.
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(resultEntityList.getContent());
                        // Passes the server's total page count along with the success flag.
                        loadingComplete(true, resultEntityList.getTotalPages());
                    }
                });
    }

}
