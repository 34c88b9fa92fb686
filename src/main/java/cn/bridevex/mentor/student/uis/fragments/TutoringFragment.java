/*
 * Fills the first home tab with mentors from mentorlist, one card each. A card shows the photo,
 * title, a name·position·experience line, the advantage, and counts of guidance, comments and
 * praise. Tapping a card opens the mentor's home-page preview by object id. Each refresh replaces
 * the whole list and reports whether the result came back empty.
 */
package cn.bridevex.mentor.student.uis.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseStateRefreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页第一个标签：辅导，列出导师，点击进入导师主页
 */
public class TutoringFragment extends BaseStateRefreshFragment {

    /**
     * The adapter is built on this same list, so refreshes must change it in place rather than
     * assign a new list.
     */
    private final List<MentorEntity> mItems = new ArrayList<>();
    private BaseAdapter<MentorEntity> mAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RecyclerView recyclerView = mPresenter.getView(R.id.pre_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseAdapter<MentorEntity>(getContext(), R.layout.item_recommended, mItems) {
            @Override
            protected void convert(CommonHolder holder, MentorEntity mentor, int position) {
                holder.setAvatarImage(R.id.iv_header, mentor.getPhoto());
                holder.setText(R.id.tv_recommended_title, mentor.getTitle());
                // Joins three fields with middle dots: Name, Engineer and 3 years give
                // Name·Engineer·3 years. %s accepts any value and prints null as null.
                holder.setText(R.id.tv_position_name, String.format("%s·%s·%s", mentor.getFullname(), mentor.getPosition_name(), mentor.getExperience()));
                holder.setText(R.id.tv_advantage, mentor.getAdvantage());
                // A count of 12 shows as 12受指导, and the next two lines follow the same pattern for
                // the comment and praise labels.
                holder.setText(R.id.tv_guidance_number, String.format("%s受指导", mentor.getGuidance_number()));
                holder.setText(R.id.tv_comment_number, String.format("%s评论", mentor.getComment_number()));
                holder.setText(R.id.tv_praise_number, String.format("%s点赞", mentor.getPraise_number()));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                Bundle bundle = new Bundle();
                // The preview screen receives the mentor's object id as value_1.
                bundle.putString("value_1", ((MentorEntity) data).getObject_id());
                startActivity(PreviewPersonalHomePageActivity.class, bundle);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        NetService.getInstance().mentorlist()
                .compose(this.<List<MentorEntity>>bindLifeCycle())
                .subscribe(new CustomApiCallback<List<MentorEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        // mItems is left untouched, so earlier results stay on screen after a
                        // failed refresh.
                        loadingComplete(3);
                    }

                    @Override
                    public void onNext(List<MentorEntity> mentors) {
                        // Calling clear and then addAll keeps the list instance the adapter holds,
                        // and notifyDataSetChanged redraws every row.
                        mItems.clear();
                        mItems.addAll(mentors);
                        mAdapter.notifyDataSetChanged();
                        // An empty response is reported with 1 instead of 0.
                        loadingComplete(mItems.isEmpty() ? 1 : 0);
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tutoring;
    }
}
