/*
 * Shows one tutoring entry passed in through the launching intent: its title, its industry and
 * position, its guide count, its text content, a horizontal strip of overlapping photos and a
 * three-column grid of images. initViews reads the entry and wires each RecyclerView to an adapter
 * that shares a list field. It then fills those lists and notifies the adapters. Tapping a grid
 * image opens a preview of all grid images, starting at the tapped one. Refreshing loads nothing
 * and only ends the refresh state.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.entitys.PreviewInfoEntity;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;
import cn.bridevex.mentor.student.utils.ScreenUtils;

import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class TutoringDetailsdActivity extends BaseStateRefreshingActivity {

    /**
     * Assigned by the generated view binding, so these fields stay package-private and are null
     * until binding runs.
     */
    RecyclerView rvImgs;
    RecyclerView rvAllicon;

    TextView tvContnet;
    TextView tvTutoringName;
    TextView tvTutoringType;
    TextView tvTutoringNum;

    private MultiItemTypeAdapter<String> adapterpoto;
    private MultiItemTypeAdapter<String> allIconAdapter;

    /**
     * Backing lists shared by reference with the two adapters; initViews fills them once and
     * notifies the adapters after each change.
     */
    private List<String> listpoto=new ArrayList<>();
    private List<String> allIconlist=new ArrayList<>();
    private MentorDetailEntity.TutoringBean tutoring;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The caller must put a TutoringBean under this key; the text setters below dereference it
        // with no null check.
        tutoring = (MentorDetailEntity.TutoringBean) getIntent().getSerializableExtra("value_1");

        LinearLayoutManager photolayoutMinager=new LinearLayoutManager(this);
        photolayoutMinager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImgs.setLayoutManager(photolayoutMinager);
        adapterpoto=getMentorAdapter();
        // The adapter keeps this same list, so the clear and addAll further down become visible
        // after notifyDataSetChanged.
        adapterpoto.setmItems(listpoto);
        rvImgs.setAdapter(adapterpoto);
        rvImgs.setNestedScrollingEnabled(false);
        // Negative right offset makes neighbouring photos overlap, except for the last one
        rvImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildPosition(view);
                if (position != listpoto.size()-1) {
                    outRect.right = -(int) ScreenUtils.dp2px(TutoringDetailsdActivity.this,8);
                }
            }
        });
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rvAllicon.setLayoutManager(gridLayoutManager);
        allIconAdapter=getAllIconAdapter();
        rvAllicon.setAdapter(allIconAdapter);
        rvAllicon.setNestedScrollingEnabled(false);

        allIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // The preview list is rebuilt from all grid images on each tap, so the viewer can
                // page through them, opening at the tapped position.
                List<PreviewInfoEntity> infoEntityList=new ArrayList<>();

                for (String s:allIconlist){
                    infoEntityList.add(new PreviewInfoEntity(s));
                }

                PictureSelectorUtil.showPicturePreview(TutoringDetailsdActivity.this,infoEntityList,position);
            }
        });

        tvTutoringName.setText(tutoring.getTitle());
        tvTutoringType.setText(tutoring.getIndustry_name()+"·"+tutoring.getPosition_name());
        tvTutoringNum.setText(tutoring.getGuide_number()+"人受指导");

        // A list is replaced only when the entry has items; with null or empty photos the strip
        // stays empty.
        if (tutoring.getPhotos()!=null&&tutoring.getPhotos().size()!=0){
            listpoto.clear();
            listpoto.addAll(tutoring.getPhotos());
            adapterpoto.notifyDataSetChanged();
        }

        if (tutoring.getImages()!=null&&tutoring.getImages().size()!=0){
            allIconlist.clear();
            allIconlist.addAll(tutoring.getImages());
            allIconAdapter.notifyDataSetChanged();
        }

        tvContnet.setText(tutoring.getContent());
    }

    /**
     * Binds each photo in the strip and sets its right margin on every bind, since recycled
     * holders keep the margin of their previous item.
     */
    protected MultiItemTypeAdapter<String> getMentorAdapter() {
        return new BaseAdapter<String>(this, R.layout.item_tips_poto, listpoto) {
            @Override
            protected void convert(CommonHolder holder, final String data, int position) {
                FrameLayout ll= holder.getView(R.id.fl_header);
                RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) ll.getLayoutParams();

                // Worked cases: 5 photos give positions 0 to 3 their photo with a -30 margin, and
                // position 4 the fixed mipmap with margin 0. 3 photos give positions 0 and 1 a -30
                // margin and position 2 margin 0. A single photo gets margin 0.
                if (adapterpoto.getItems().size()>1){
                    if (adapterpoto.getItems().size()>3){
                        if (adapterpoto.getItems().size()-1==position){
                            // With more than three photos, the last slot shows a fixed drawable
                            // instead of its own photo.
                            holder.setImageResource(R.id.iv_img, R.mipmap.tpng);
                            layoutParams.rightMargin=0;
                            ll.setLayoutParams(layoutParams);
                        }else {
                            holder.setAvatarImage(R.id.iv_img,data);
                            layoutParams.rightMargin=-30;
                            ll.setLayoutParams(layoutParams);
                        }
                    }else {
                        if (adapterpoto.getItems().size()-1==position){
                            holder.setAvatarImage(R.id.iv_img,data);
                            layoutParams.rightMargin=0;
                            ll.setLayoutParams(layoutParams);
                        }else {
                            holder.setAvatarImage(R.id.iv_img,data);
                            layoutParams.rightMargin=-30;
                            ll.setLayoutParams(layoutParams);
                        }
                    }
                }else {
                    holder.setAvatarImage(R.id.iv_img,data);
                    layoutParams.rightMargin=0;
                    ll.setLayoutParams(layoutParams);
                }

            }
        };
    }

    /**
     * Grid cells share allIconlist through the constructor; clicks are handled by the listener set
     * in initViews.
     */
    protected MultiItemTypeAdapter<String> getAllIconAdapter() {
        return new BaseAdapter<String>(this, R.layout.fragment_dynamic_icon_item, allIconlist) {
            @Override
            protected void convert(CommonHolder holder, final String data, int position) {

                holder.setRoundImage(R.id.iv_image,data,true,8);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Nothing is fetched here; the screen's data comes only from the intent extra, so the
        // refresh just ends.
        loadingComplete(0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tutoring_details2;
    }

    @Override
    protected String getTitleText() {
        return "辅导详情";
    }
}
