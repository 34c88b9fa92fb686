/*
 * Shows a paged, pull-to-refresh list of comments for one mentor whose id arrives in the "value_1"
 * intent extra. The base refreshing/loading activity owns mItems and calls loadData with a page
 * number. Each response either replaces the list (page 1) or extends it, then loadingComplete
 * passes the total page count back to the base class. getAdapter renders each entry of mItems, and
 * getEmptyTip and getTitleText supply the fixed texts the base class shows.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.os.Bundle;
import android.text.TextUtils;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorCommentEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;

import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

/**
 * <pre>
 *     desc   : 导师评论
 * </pre>
 */
public class CommentsActivity extends BaseStateRefreshingLoadingActivity<MentorCommentEntity> {

    /**
     * Mentor id sent with every comment-list request; null if the extra is absent.
     */
    private String objectId;

    @Override
    public void init(Bundle savedInstanceState) {
        // Assigned before super.init so anything the base init triggers, including a first
        // loadData, already sees the id.
        objectId = getIntent().getStringExtra("value_1");
        super.init(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_comments;
    }

    @Override
    protected MultiItemTypeAdapter<MentorCommentEntity> getAdapter() {
        return new BaseAdapter<MentorCommentEntity>(this, R.layout.item_comments, mItems) {
            @Override
            protected void convert(CommonHolder holder, MentorCommentEntity itemData, int position) {
                // The divider is hidden only on the last row: with 3 items, position 2 hides it
                // and positions 0 and 1 show it. Both branches set visibility so a reused holder
                // cannot keep the state of an earlier row.
                if (mItems.size() - 1 == position ){
                    holder.setVisible(R.id.line,false);
                }else {
                    holder.setVisible(R.id.line,true);
                }
                holder.setAvatarImage(R.id.iv_header, itemData.getPhoto());
                holder.setText(R.id.tv_title_name, itemData.getName());
                // Joins school, degree and grade with the 丨 separator, dropping a separator when
                // its neighbour is empty: school "A", degree "B" and empty grade give "A丨B".
                String sing_schooling = String.format("%s%s%s",
                        TextUtils.isEmpty(itemData.getSchool_name()) ? "" : itemData.getSchool_name() + "丨",
                        itemData.getDegree(),
                        TextUtils.isEmpty(itemData.getGrade()) ? "" : "丨" + itemData.getGrade());
                holder.setText(R.id.tv_schooling, sing_schooling);
                holder.setText(R.id.tv_content, itemData.getContent());
                holder.setText(R.id.tv_time, itemData.getTime());
            }
        };
    }

    @Override
    protected void loadData(final int page) {
        NetService.getInstance()
                .mentorcommentlist(objectId, page)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<MentorCommentEntity>>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        // The error is shown as a toast and the base class is told the load
                        // failed.
                        showToast(e.getDisplayMessage());
                        loadingComplete(false, 10000);
                    }

                    @Override
                    public void onNext(PageListEntity<MentorCommentEntity> pageListEntity) {
                        // A null body becomes a ResultException thrown from onNext instead of
                        // being treated as an empty page.
                        if (pageListEntity == null) {
                            throw new ResultException(9001, "返回参数异常");
                        }
                        // Page 1 is a fresh load or refresh, so old rows are dropped; later pages
                        // append to what is already shown.
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(pageListEntity.getContent());
                        // Reports success together with the server's total page count.
                        loadingComplete(true, pageListEntity.getTotalPages());
                    }
                });
    }

    @Override
    protected String getEmptyTip() {
        return "暂时没有评论";
    }

    @Override
    protected String getTitleText() {
        return "导师评论";
    }
}
