/*
 * Shows a paged, filterable list of recommended mentors and opens either a mentor's page or a
 * screening screen from it. loadData builds the request map from the filter fields and fills
 * mItems through the base class's paging. Those filter fields change only in onActivityResult,
 * from the screening result (request 4001), after which autoRefresh is called. Each row binds its
 * own horizontal photo strip through getMentorAdapter. Returning from a mentor's page (request
 * 4002) writes a new praise count into the row whose index onItemClick stored in postion, so that
 * click has to come before that result.
 */
package cn.bridevex.mentor.student.uis.activitys.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.EmployedTimeEntity;
import cn.bridevex.mentor.student.entitys.MentorRecommendEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找导师
 */
public class RecruitmentActivity extends BaseStateRefreshingLoadingActivity<MentorRecommendEntity> {

    /**
     * Request parameters shared by every loadData call; the map is cleared and rebuilt each time,
     * so it holds only the current page and filters.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Filter lists come back from the screening screen and are sent to it again on the next open,
     * so earlier choices stay marked.
     */
    private List<ConfigurationEntity.IndustryBean> industryBeanList;
    private List<EmployedTimeEntity> timeBeanList;
    /**
     * Comma-joined ids of the chosen industries and employment times, for example "3,7"; when a
     * buffer is empty, its filter is left out of the request.
     */
    private StringBuffer industry_id = new StringBuffer();
    private StringBuffer employed_id = new StringBuffer();
    /**
     * sex and reginid use -1 for "no filter". postion holds the index of the row last opened, read
     * when request 4002 returns.
     */
    private int sex = -1, reginid = -1, postion;
    private String reginname;
    private MultiItemTypeAdapter<String> adapterpoto;
    LinearLayout rlAll;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //设置头部被状态栏遮挡问题
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        // Dark status bar icons, so they stay readable over a light header.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, MentorRecommendEntity mentorRecommendEntity, int position) {
        super.onItemClick(view, holder, mentorRecommendEntity, position);
        Bundle bundle = new Bundle();
        bundle.putString("value_1", mentorRecommendEntity.getObject_id());
        // Stored so that the praise count returned for request 4002 can be written into this same
        // row.
        postion = position;
        startActivityForResult(PreviewPersonalHomePageActivity.class, 4002, bundle);
    }

    @Override
    protected MultiItemTypeAdapter<MentorRecommendEntity> getAdapter() {
        return new BaseAdapter<MentorRecommendEntity>(this, R.layout.item_recommended, mItems) {
            @Override
            protected void convert(CommonHolder holder, MentorRecommendEntity mentorRecommendEntity, int position) {
                holder.setAvatarImage(R.id.iv_header, mentorRecommendEntity.getPhoto());
                holder.setText(R.id.tv_recommended_title, mentorRecommendEntity.getTitle());
                // Joins three fields with middle dots, for example name·position·experience.
                holder.setText(R.id.tv_position_name, String.format("%s·%s·%s", mentorRecommendEntity.getFullname(), mentorRecommendEntity.getPosition_name(), mentorRecommendEntity.getExperience()));
                holder.setText(R.id.tv_advantage, mentorRecommendEntity.getAdvantage());
                holder.setText(R.id.tv_guidance_number, String.format("%s受指导", mentorRecommendEntity.getGuidance_number()));
                holder.setText(R.id.tv_comment_number, String.format("%s评论", mentorRecommendEntity.getComment_number()));
                holder.setText(R.id.tv_praise_number, String.format("%s点赞", mentorRecommendEntity.getPraise_number()));
                RecyclerView recyclerView = holder.getView(R.id.rv_imgs);
                LinearLayoutManager layoutManager = new LinearLayoutManager(RecruitmentActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // A new photo adapter for every bind, so rows never share photo lists. With null
                // or no photos the strip keeps its empty list and shows nothing.
                adapterpoto = getMentorAdapter();
                if (mentorRecommendEntity.getPhotos() != null && mentorRecommendEntity.getPhotos().size() != 0) {
                    adapterpoto.setmItems(mentorRecommendEntity.getPhotos());
                }
                recyclerView.setAdapter(adapterpoto);
                recyclerView.setNestedScrollingEnabled(false);
            }
        };
    }

    /**
     * Builds the photo strip for one mentor row. Every item but the last gets a -30 right margin
     * so the avatars overlap. With more than three photos, the last slot shows the fixed tpng
     * image instead of its photo. For example, 5 photos show four overlapping avatars and then
     * tpng. A single photo gets no margin. The counts are this strip's own, since adapterpoto
     * holds the strip of the row bound last.
     */
    protected MultiItemTypeAdapter<String> getMentorAdapter() {
        return new BaseAdapter<String>(this, R.layout.item_tips_poto, new ArrayList<>()) {
            @Override
            protected void convert(CommonHolder holder, String photo, int position) {
                FrameLayout frameLayout = holder.getView(R.id.fl_header);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
                if (getItems().size() > 1) {
                    if (getItems().size() > 3) {
                        if (getItems().size() - 1 == position) {
                            holder.setImageResource(R.id.iv_img, R.mipmap.tpng);
                            layoutParams.rightMargin = 0;
                            frameLayout.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = -30;
                            frameLayout.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (getItems().size() - 1 == position) {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = 0;
                            frameLayout.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, photo);
                            layoutParams.rightMargin = -30;
                            frameLayout.setLayoutParams(layoutParams);
                        }
                    }

                } else {
                    holder.setAvatarImage(R.id.iv_img, photo);
                    layoutParams.rightMargin = 0;
                    frameLayout.setLayoutParams(layoutParams);
                }
            }
        };
    }

    @Override
    protected void loadData(final int page) {

        // Without this clear, a filter removed since the last load would still be sent.
        map.clear();

        map.put("page", page);

        // Sent on every request, unlike the optional filters below.
        map.put("method", 1);

        if (industry_id.length() != 0) {
            // The StringBuffer itself goes into the map, so the request carries its current
            // comma-joined text.
            map.put("industry_id", industry_id);
        }
        if (employed_id.length() != 0) {
            map.put("employed_id", employed_id);
        }

        // Both -1 and 0 leave sex out of the request; only other values filter by it.
        if (sex != -1 && sex != 0) {
            map.put("sex", sex);
        }

        if (reginid != -1) {
            map.put("regin", reginid);
        }

        NetService.getInstance().mentorrecommend(map)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<MentorRecommendEntity>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        loadingComplete(false, 10000);
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PageListEntity<MentorRecommendEntity> entity) {

                        // A null page is turned into a ResultException with code 9001 instead of
                        // being read.
                        if (entity == null) {
                            throw new ResultException(9001,"返回参数异常");
                        }
                        // Page 1 replaces the list; later pages append to it, so a refresh does
                        // not duplicate rows.
                        if (1 == page) {
                            mItems.clear();
                        }

                        mItems.addAll(entity.getContent());

                        // The total page count goes to the base class along with success.
                        loadingComplete(true, entity.getTotalPages());
                    }
                });
    }

    @Override
    protected String getEmptyTip() {
        return getString(R.string.notmotertips);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recruitment_list;
    }

    @Override
    protected String getTitleText() {
        return "找导师";
    }

    public void onViewClicked(View view) {
        // Repeated taps inside the fast-click window are dropped, so the screening screen is not
        // opened twice.
        if (beFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_screening:
                Bundle bundle = new Bundle();
                // Current filters are passed only once both lists are known, which happens after
                // the first screening result. Before that, the screening screen receives an empty
                // bundle.
                if (industryBeanList != null && timeBeanList != null) {
                    bundle.putSerializable("value_1", (Serializable) industryBeanList);
                    bundle.putSerializable("value_2", (Serializable) timeBeanList);
                    bundle.putInt("value_3", reginid);
                    bundle.putString("value_4", reginname);
                    bundle.putInt("value_5", sex);
                }
                startActivityForResult(ScreeningActivity.class, 4001, bundle);
                break;
            case R.id.rl_location_search:
                startActivity(RecruitmentSearchActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001:
                // The result code has to be 4001 as well; a cancel or another code leaves the
                // filters unchanged.
                if (resultCode == 4001 && data != null) {
                    industryBeanList = (List<ConfigurationEntity.IndustryBean>) data.getSerializableExtra("value_1");
                    timeBeanList = (List<EmployedTimeEntity>) data.getSerializableExtra("value_2");
                    reginid = data.getIntExtra("value_3", -1);
                    reginname = data.getStringExtra("value_4");
                    sex = data.getIntExtra("value_5", -1);
                    // Both buffers are emptied before being rebuilt, so ids from the previous
                    // screening do not pile up.
                    industry_id.setLength(0);
                    employed_id.setLength(0);
                    for (ConfigurationEntity.IndustryBean bean : industryBeanList) {
                        if (bean.isChoose()) {
                            // A comma goes in only before the second and later ids. For example,
                            // chosen ids 3 then 7 give "3", then "3,7".
                            if (industry_id.length() >= 1)
                                industry_id.append(",");
                            industry_id.append(bean.getObject_id());
                        }
                    }
                    for (EmployedTimeEntity entity : timeBeanList) {
                        if (entity.isChoose()) {
                            if (employed_id.length() >= 1)
                                employed_id.append(",");
                            employed_id.append(entity.getId());
                        }
                    }
                    // The list is refreshed after the id buffers are rebuilt, so the new filters
                    // are in place before the refresh.
                    autoRefresh();
                }
                break;
            case 4002:
                // The mentor page answers with result code 4001 as well, and it sends the praise
                // count as a string.
                if (resultCode == 4001 && data != null) {
                    int number = Integer.parseInt(data.getStringExtra("value_1"));

                    // Updates only the row stored in postion by onItemClick, then redraws the
                    // whole list.
                    mItems.get(postion).setPraise_number(number);

                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
