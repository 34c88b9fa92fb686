/*
 * Plays a video full screen with a media controller, from a path passed in the launching intent
 * under value_1. A thumbnail and a progress bar show until playback is prepared, and the progress
 * bar shows again while buffering. Playback is stopped and released on destroy if it is still
 * running.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import cn.bridevex.mentor.student.R;

import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * 课件视频
 **/
public class ToCoursewareVideoActivity extends BaseHeaderActivity {

  ProgressBar pbProgressbar;
  ImageView ivVideoThumb;
  VideoView vvVideo;

  //视频路径
  private String videoPath;

  private MediaController mController;

  @Override
  public int getContentViewId() {
    // requestWindowFeature only takes effect before the content view is set, so these window
    // changes depend on this method running before the layout is inflated.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_to_courseware_video;
  }

  @Override
  protected String getTitleText() {
    return "课件视频";
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    videoPath = getIntent().getStringExtra("value_1");
    //创建MediaController对象
    mController = new MediaController(this);

    // The controller and the video view are linked both ways: the view shows the controller, and
    // the controller drives the view's play, pause and seek.
    vvVideo.setMediaController(mController);

    mController.setMediaPlayer(vvVideo);

    vvVideo.setVideoPath(videoPath);

    //请求VideoView获取焦点
    vvVideo.requestFocus();

    vvVideo.start();

    vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        ivVideoThumb.setVisibility(View.GONE);
        pbProgressbar.setVisibility(View.GONE);
      }
    });

    vvVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Any other info event, such as buffering end, hides the progress bar; returning true
        // marks the event handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
          pbProgressbar.setVisibility(View.VISIBLE);
        } else {
          pbProgressbar.setVisibility(View.GONE);
        }
        return true;
      }
    });

    vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {

      }
    });
  }

  @Override
  protected void onDestroy() {
    if (vvVideo != null && vvVideo.isPlaying()) {
      vvVideo.stopPlayback();
      vvVideo.setMediaController(null);
      mController = null;
      vvVideo.suspend();
    }
    super.onDestroy();
  }
}
