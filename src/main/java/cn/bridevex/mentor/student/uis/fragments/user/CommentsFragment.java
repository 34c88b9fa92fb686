/*
 * Shows a mentor's comments as a vertical list and opens CommentsActivity when tv_toview is
 * clicked. CommentsFragment_ViewBinding sets rlWork and routes the tv_toview click to
 * onViewClicked. init then gives rlWork a layout manager and an adapter backed by commentList.
 * setdata later refills that same list and refreshes the adapter. The entity passed to setdata is
 * also what onViewClicked reads the user id from, so setdata has to run before that click.
 */
package cn.bridevex.mentor.student.uis.fragments.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.CommentsActivity;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.uis.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师个人主页 留言
 */

public class CommentsFragment extends BaseFragment {

    /**
     * Set by CommentsFragment_ViewBinding from R.id.rl_work; init dereferences it, so the binding
     * must have run first.
     */
    RecyclerView rlWork;

    /**
     * Takes no arguments; the content arrives later through setdata.
     */
    public static CommentsFragment newInstance() {
        return new CommentsFragment();
    }
    /**
     * Created in init; setdata calls notifyDataSetChanged on it.
     */
    private MultiItemTypeAdapter<MentorDetailEntity.CommentsBean> commentAdapter;

    /**
     * The one list both setdata and the adapter use; it is only cleared and refilled, never
     * reassigned.
     */
    private List<MentorDetailEntity.CommentsBean> commentList = new ArrayList<>();

    /**
     * Last entity given to setdata; only onViewClicked reads it.
     */
    private MentorDetailEntity mentorDetail;

    /**
     * Call only after init, because commentAdapter is created there. The entity is kept for the
     * tv_toview click. A null or empty comment list leaves the rows already shown in place.
     */
    public void setdata(MentorDetailEntity mentorDetail) {
        this.mentorDetail = mentorDetail;

        if (mentorDetail.getComments() != null && mentorDetail.getComments().size() != 0) {
            // The adapter holds commentList itself, so the list is refilled in place rather than
            // replaced.
            commentList.clear();
            commentList.addAll(mentorDetail.getComments());
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlWork.setLayoutManager(layoutManager);

        commentAdapter = getCommentAdapter();
        rlWork.setAdapter(commentAdapter);
        // With nested scrolling off, this list does not pass its scroll events to a
        // nested-scrolling parent.
        rlWork.setNestedScrollingEnabled(false);


    }

    protected MultiItemTypeAdapter<MentorDetailEntity.CommentsBean> getCommentAdapter() {
        // Backed by commentList, so what setdata puts in that list is what the rows show after
        // notifyDataSetChanged.
        return new BaseAdapter<MentorDetailEntity.CommentsBean>(getContext(), R.layout.item_comments, commentList) {
            @Override
            protected void convert(CommonHolder holder, MentorDetailEntity.CommentsBean bean, int position) {
                // the last item hides its divider line
                if (commentList.size() - 1 == position) {
                    // The position is compared with commentList.size(), so with 3 comments only
                    // the row at position 2 hides R.id.line.
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }


                holder.setAvatarImage(R.id.iv_header, bean.getPhoto());
                holder.setText(R.id.tv_title_name, bean.getName());
                // Example: school "A", degree "B", grade "C" gives "A丨B丨C"; with school and grade
                // empty only the degree is shown, with no separators.
                String schoolPrefix="";
                if(TextUtils.isEmpty(bean.getSchool_name()))schoolPrefix="";else
               schoolPrefix=  bean.getSchool_name()+"丨";
                holder.setText(R.id.tv_schooling,String.format("%s%s%s",
                        schoolPrefix,
                        bean.getDegree(),
                        TextUtils.isEmpty(bean.getGrade())?"":"丨"+bean.getGrade()));

                holder.setText(R.id.tv_content, bean.getContent());

                holder.setText(R.id.tv_time, bean.getTime());

            }
        };
    }

    @Override
    protected void dealLeakCanary() {
        // Hands this fragment to LeakCanaryUtils.watchLeakCanary.
        LeakCanaryUtils.watchLeakCanary(this);
    }

    @Override
    public int getContentViewId() {
        // The binding looks up rl_work and tv_toview in the view inflated from this layout.
        return R.layout.fragment_comments;
    }

    public void onViewClicked(View view) {
        // Returns early when beFastClick reports a fast repeat, on top of the binding's debouncing
        // listener.
        if (beFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_toview:
                Bundle bundle=new Bundle();
                // Sends the mentor's user object id to CommentsActivity under "value_1";
                // mentorDetail and its user must be non-null by now.
                bundle.putString("value_1",mentorDetail.getUser().getObject_id());
                startActivity(CommentsActivity.class,bundle);
                break;
        }


    }
}
