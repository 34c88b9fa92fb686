package cn.bridevex.mentor.student.uis.activitys.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.VideoContent;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.ChatMessageEntity;
import cn.bridevex.mentor.student.utils.CommonUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;

public class PlayVideoActivity extends BaseHeaderActivity {


    ProgressBar pbProgressbar;
    ImageView ivVideoThumb;
    VideoView vvVideo;

    private MediaController mController;
    private String videothumbPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();

        videothumbPath= getIntent().getStringExtra("value_1");
        GlideUtils.loadImage(this,new File(videothumbPath),true,ivVideoThumb);

        ChatMessageEntity chatMessage= CommonUtil.getMimgentity();
        VideoContent videoContent = (VideoContent) chatMessage.getMessage().getContent();
        videoContent.downloadVideoFile(chatMessage.getMessage(), new DownloadCompletionCallback() {
            @Override
            public void onComplete(int responseCode, String responseDesc, File file) {
                if (responseCode==0){
                    ivVideoThumb.setVisibility(View.GONE);
                    pbProgressbar.setVisibility(View.GONE);
                    vvVideo.setVisibility(View.VISIBLE);
                    vvVideo.setVideoPath(file.getAbsolutePath());
                    if (vvVideo.isPlaying()){
                        vvVideo.stopPlayback();
                    }
                    vvVideo.setZOrderOnTop(true);
                    mController = new MediaController(PlayVideoActivity.this);
                    //绑定和实例化 MediaController
                    vvVideo.setMediaController(mController);
                    //绑定和实例化 VideoView
                    mController.setMediaPlayer(vvVideo);

                    vvVideo.start();

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (vvVideo!=null&&vvVideo.isPlaying()){
            vvVideo.stopPlayback();
            vvVideo.setMediaController(null);
            mController=null;
            vvVideo.suspend();
        }
        super.onDestroy();
    }
}
