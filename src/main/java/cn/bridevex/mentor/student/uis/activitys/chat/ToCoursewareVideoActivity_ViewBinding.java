/*
 * Finds the progress bar, thumbnail and video view of ToCoursewareVideoActivity by id, assigns
 * them to its fields, and nulls them again on unbind. Each lookup throws if the view is absent or
 * of another type.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class ToCoursewareVideoActivity_ViewBinding implements Unbinder {
  private ToCoursewareVideoActivity target;

  public ToCoursewareVideoActivity_ViewBinding(ToCoursewareVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToCoursewareVideoActivity_ViewBinding(ToCoursewareVideoActivity target, View source) {
    this.target = target;

    target.pbProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pbProgressbar'", ProgressBar.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", ImageView.class);
    // The video view's layout id is plain video, unlike the field name vvVideo.
    target.vvVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'vvVideo'", VideoView.class);
  }

  @Override
  public void unbind() {
    ToCoursewareVideoActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgressbar = null;
    target.ivVideoThumb = null;
    target.vvVideo = null;
  }
}
