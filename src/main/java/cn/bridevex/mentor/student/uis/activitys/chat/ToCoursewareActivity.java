package cn.bridevex.mentor.student.uis.activitys.chat;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CoursewareEntity;
import cn.bridevex.mentor.student.entitys.PreviewInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

public class ToCoursewareActivity extends BaseStateRefreshingActivity {
    RecyclerView rvAllicon;
    private List<CoursewareEntity.ImagesBean> alliconlist=new ArrayList<>();
    private MultiItemTypeAdapter<CoursewareEntity.ImagesBean> allIconAdapter;
    TextView tvTutoringName;
    private String coursewareId;


    @Override
    public int getContentViewId() {
        return R.layout.activity_to_courseware;
    }

    @Override
    protected String getTitleText() {
        return "课件详情";
    }

    @Override
    public void onRefresh() {
        NetService.getInstance()
                .mentorcoursewareopen(coursewareId)
                .compose(this.<CoursewareEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<CoursewareEntity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        loadingComplete(3);
                        showToast(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(CoursewareEntity entity) {
                        if (entity!=null){
                            loadingComplete(0);
                            tvTutoringName.setText(entity.getContent());
                            if (entity.getImages()!=null&&entity.getImages().size()!=0){
                                alliconlist.clear();
                                alliconlist.addAll(entity.getImages());
                            }
                            allIconAdapter.notifyDataSetChanged();

                        }

                        else    loadingComplete(1);
                    }
                });

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        coursewareId=getIntent().getStringExtra("value_1");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rvAllicon.setLayoutManager(gridLayoutManager);
        allIconAdapter=getAllIconAdapter();
        rvAllicon.setAdapter(allIconAdapter);
        rvAllicon.setNestedScrollingEnabled(false);
        allIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                CoursewareEntity.ImagesBean imagedata=(CoursewareEntity.ImagesBean)o;
                if (imagedata.getType()==0){

                    int positionfilted=0;
                    List<PreviewInfoEntity> infos = new ArrayList<>();
                    for (int i = 0; i < alliconlist.size(); i++) {
                        if (alliconlist.get(i).getType()==0){
                            View itemView = rvAllicon.getChildAt(i);
                            infos.add(new PreviewInfoEntity(alliconlist.get(i).getUrl(), PictureSelectorUtil.getViewBoundsRect(ToCoursewareActivity.this, itemView)));
                        }

                    }
                    // index of the clicked item among the images only
                    for (int i=0;i<position;i++){
                        if (alliconlist.get(i).getType()==0){
                            positionfilted+=1;
                        }
                    }
                    PictureSelectorUtil.showPicturePreview(ToCoursewareActivity.this, infos, positionfilted);
                }
                else{
                    Bundle bundle=new Bundle();
                    bundle.putString("value_1",imagedata.getUrl());
                    startActivity(ToCoursewareVideoActivity.class,bundle);
                }
            }
        });
    }
    protected MultiItemTypeAdapter<CoursewareEntity.ImagesBean> getAllIconAdapter() {
        return new BaseAdapter<CoursewareEntity.ImagesBean>(this, R.layout.fragment_dynamic_icon_item,alliconlist) {
            protected void convert(CommonHolder holder, CoursewareEntity.ImagesBean data, int position) {
                if (data.getType()==0){
                    holder.setVisible(R.id.iv_hasvideo,false);
                holder.setRoundImage(R.id.iv_image, data.getUrl(),true,2);}
                else{
                    holder.setVisible(R.id.iv_hasvideo,true);
                    holder.setVideoImage(R.id.iv_image,data.getUrl(),true);
                }
            }
        };
    }
}
