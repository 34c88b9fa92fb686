package cn.bridevex.mentor.student.uis.activitys.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;

public class PhotoandVideoActivity_ViewBinding implements Unbinder {
  private PhotoandVideoActivity target;

  private View btnChooseaudioView;

  public PhotoandVideoActivity_ViewBinding(PhotoandVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoandVideoActivity_ViewBinding(final PhotoandVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chooseaudio, "field 'btnChooseaudio' and method 'onViewClicked'");
    target.btnChooseaudio = Utils.castView(view, R.id.btn_chooseaudio, "field 'btnChooseaudio'", TextView.class);
    btnChooseaudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoandVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
    target.btnChooseaudio = null;

    btnChooseaudioView.setOnClickListener(null);
    btnChooseaudioView = null;
  }
}
