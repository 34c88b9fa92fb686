package cn.bridevex.mentor.student.uis.activitys.chat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.TabPagerEntity;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseTabActivity;
import com.leo.afbaselibrary.uis.adapters.TabPagerAdapter;
import com.leo.afbaselibrary.utils.ScreenUtil;
import com.leo.afbaselibrary.widgets.PagerSlidingTabStrip;

public class PhotoandVideoActivity extends BaseTabActivity<TabPagerEntity> {


    public ChooseAudioFragment picturePage;
    public ChooseVideoFragment videoPage;

    LinearLayout rlAll;
    TextView btnChooseaudio;

    @Override
    public int getContentViewId() {
        return R.layout.activity_photoand_video;
    }

    public void settitle(boolean chosen){
        if (chosen){
        btnChooseaudio.setText("确定(1/1)");}
        else {
            btnChooseaudio.setText("确定(0/1)");
        }
    }

    @Override
    protected String getTitleText() {
        return "视频图片选择";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setHeadViewPadding(this,rlAll);
        ImmersionBar.with(this).init();

    }

    @Override
    protected void getData() {
        mItems.add(new TabPagerEntity("图片", 0));
        mItems.add(new TabPagerEntity("视频", 1));
        initPager();
        initTabView();
    }

    @Override
    public Fragment getContent(int position) {
        if (position==0) {
            picturePage = ChooseAudioFragment.newInstance();
            return picturePage;
        }
        else {
            videoPage = ChooseVideoFragment.newInstance();
            return videoPage;
        }
    }

    @Override
    protected void initPager() {
        if (null == mItems || 0 == mItems.size()) {
            return;
        }
        mAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), mItems, this);
        if (mAdapter != null) {
            mPager.setAdapter(mAdapter);
            mPager.setOffscreenPageLimit(0);
            mTabLayout.setViewPager(mPager);
            mTabLayout.setOnPageChangeListener(this);
        }
    }

    @Override
    protected void initTabView() {
        mTabLayout.setTextColor(R.color.dd9191);
        mTabLayout.setTextSize(ScreenUtil.sp2px(16));
        mTabLayout.setSelectedTextSize(20);
        mTabLayout.setSelectedTextColorResource(R.color.colorPrimary);
        mTabLayout.setIndicatorColorResource(R.color.dd2222);
        mTabLayout.setUnderlineColor(R.color.dd2222);
        mTabLayout.setUnderlineHeight(ScreenUtil.dp2px(getUnderLineHeight()));
        mTabLayout.setDrawDivider(isDrawDivider());
        mTabLayout.setTabAddWay(PagerSlidingTabStrip.TabAddWay.ITEM_WARP);
        mTabLayout.setIndicatorHeight(ScreenUtil.dp2px(4));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_chooseaudio) {

                if (picturePage.haschoose()) {

                    //获取被选择的图片视频
                    Intent intent = new Intent();
                    intent.putExtra("value_1", 0);
                    intent.putExtra("value_2",picturePage.getFilePath());
                    setResult(4001,intent);
                    finish();
                }
            else{
                if (videoPage.haschoose()){
                    Intent intent=new Intent();
                    intent.putExtra("value_1", 1);
                    intent.putExtra("value_2",videoPage.getFilePath());
                    setResult(4001,intent);
                    finish();
                }else {
                    showToast("请选择图片或者视频");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both pages ask for the read permission with code 1 while their lists are still empty.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            picturePage.loadVideoList();
            videoPage.loadVideoList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
