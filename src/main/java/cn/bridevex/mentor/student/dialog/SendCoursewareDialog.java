/*
 * Bottom dialog, six sevenths of the screen tall, that lists coursewares fetched page by page for
 * a given id and lets the user mark several of them. setnameid stores the id, resets to page 1 and
 * fetches, and the results land in coursewares, which is the list the adapter binds from. Row taps
 * toggle each entity's choose flag. The send button joins the chosen object ids with commas, hands
 * them to the IdNmae callback and closes the dialog.
 */
package cn.bridevex.mentor.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CoursewareEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.swipemenu.SwipeMenuRecyclerView;

import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.ScreenUtil;
import com.leo.afbaselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SendCoursewareDialog extends Dialog {
    private Context mcontext;
    private Typeface typeface;
    private SwipeMenuRecyclerView recyclerView;
    private MultiItemTypeAdapter<CoursewareEntity> adapter;
    private View footer;
    protected TextView footerTv;
    private int page = 1;
    private List<CoursewareEntity> coursewares = new ArrayList<>();
    IdNmae idNmae;
    private String nameid;
    /**
     * Reused buffer for the comma-joined ids; its length is reset to zero at the start of every
     * send click, so ids from a previous send never carry over.
     */
    private StringBuffer ids=new StringBuffer();

    public SendCoursewareDialog(@NonNull Context context) {
        super(context, R.style.callkefuDialog);
        mcontext = context;
        setContentView(R.layout.dialog_send_courseware);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context) * 6 / 7);
        getWindow().setWindowAnimations(R.style.dialog_bottom_show);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.setLength(0);
                for (CoursewareEntity courseware:coursewares) {
                    if (courseware.isChoose()){
                        // Adds the separator only between ids, so chosen ids 12 and 15 give
                        // "12,15" with no leading or trailing comma.
                        if (ids.length()>0){
                            ids.append(",");
                        }
                        ids.append(courseware.getObject_id());
                    }
                }
                // With nothing chosen, the dialog stays open and only a toast is shown; the
                // callback is not called.
                if (ids.length()==0){
                    ToastUtils.showToast(mcontext,"请选择收信人",Toast.LENGTH_SHORT);
                }else{
                if (idNmae!=null){
                    idNmae.setidname(ids.toString());
                }
                // The dialog closes whether or not a callback was registered.
                dismiss();
            }
            }
        });
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Loaded once here and shared by the number view of every bound row.
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fouts/fouta.ttf");
        recyclerView = findViewById(R.id.rl_recyclerview1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                CoursewareEntity courseware=(CoursewareEntity)data;
                // Flips the flag on the entity in coursewares itself, then redraws every row.
                courseware.setChoose(!courseware.isChoose());
                adapter.notifyDataSetChanged();

            }
        });

        // Inflated with a null parent, so no layout params come from the layout file; they are set
        // by hand before the footer is added below the list.
        footer = LayoutInflater.from(getContext()).inflate(R.layout.loadmore_default_footer, null);
        footer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerTv = footer.findViewById(R.id.loadmore_default_footer_tv);

        footerTv.setText("上拉加载更多");
        footerTv.setTextColor(Color.parseColor("#BFBFBF"));
        recyclerView.addFooterView(footer);
    }
    public void setIdNmae(SendCoursewareDialog.IdNmae idNmae){
        this.idNmae=idNmae;
    }

    protected MultiItemTypeAdapter<CoursewareEntity> getAdapter() {
        return new BaseAdapter<CoursewareEntity>(getContext(), R.layout.item_tutoring2, coursewares) {
            @Override
            protected void convert(CommonHolder holder, CoursewareEntity coursewareEntity, int position) {
                TextView tvNumber = holder.getView(R.id.tv_number);
                tvNumber.setTypeface(typeface);
                // Zero-pads one-digit numbers: position 0 shows "01", position 8 shows "09", and
                // position 9 shows "10".
                if (position < 9) {
                    tvNumber.setText("0" + (position + 1));
                } else {
                    tvNumber.setText((position + 1) + "");
                }
                // The row's selected state follows whether the item was already sent, which is
                // independent of the choose flag that taps toggle.
                holder.setSelected(R.id.rl_all,coursewareEntity.isHassend());
                holder.setVisibleFake(R.id.iv_haschoose,coursewareEntity.isChoose());
            }
        };
    }

    private void getdata() {
        NetService.getInstance().mentorcoursewarelist(page,nameid)
                .subscribe(new CustomApiCallback<PageListEntity<CoursewareEntity>>() {
                    @Override
                    public void onNext(PageListEntity<CoursewareEntity> pageListEntity) {
                        // Page 1 replaces the list, and any later page is appended to what is
                        // already there.
                        if (page == 1) {
                            coursewares.clear();
                        }
                        coursewares.addAll(pageListEntity.getContent());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onResultError(ApiException ae) {
                        // On failure the list keeps its previous contents, and only the error
                        // message is shown.
                        ToastUtils.showToast(mcontext, ae.getDisplayMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Each call restarts from page 1, but the old rows are cleared only when the new response
     * arrives, not at call time.
     */
    public void setnameid(String id) {
        nameid = id;
        page=1;
        getdata();
    }
    /**
     * Called only with a non-empty, comma-separated list of the chosen rows' object ids.
     */
    public interface IdNmae{
        void setidname(String ids);
    }

}
