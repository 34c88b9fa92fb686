/*
 * Wires ChatActivity's chat screen views to the layout. Nineteen fields are assigned, and nine
 * views forward clicks to the activity's onViewClicked with the clicked view. Six of the clickable
 * views are also fields, while the pictures, courseware and camera buttons are click-only. Every
 * lookup is required, so a layout missing any of these ids fails at bind time with the description
 * string naming the field or method. Unbind nulls the fields and detaches the listeners, and it
 * can run only once.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.widgets.DiffuseView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Each field ending in Click holds a view that received a listener. It is kept only so unbind
   * can remove that listener.
   */
  private View llNtitleClick;
  private View tvSendClick;
  private View ivPpenVoiceClick;
  private View ivExpressionClick;
  private View ivCallClick;
  private View ivSttringsClick;
  private View ivPicturesClick;
  private View ivSelectedCoursewareClick;
  private View ivOpenCameClick;

  /**
   * With no source view given, lookups search the window's decor view. The activity's content must
   * therefore already be set when this runs.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, one findRequiredView call fetches the view
    // and castView checks its type. A mismatched widget then fails with a message naming the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_ntitle, "field 'llNtitle' and method 'onViewClicked'");
    target.llNtitle = Utils.castView(view, R.id.ll_ntitle, "field 'llNtitle'", LinearLayout.class);
    llNtitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and type-checked in a single findRequiredViewAsType call.
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.etTextContent = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'etTextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id iv_open_voice binds to the field ivPpenVoice. The description string uses the
    // field name, so errors point at the activity field.
    view = Utils.findRequiredView(source, R.id.iv_open_voice, "field 'ivPpenVoice' and method 'onViewClicked'");
    target.ivPpenVoice = Utils.castView(view, R.id.iv_open_voice, "field 'ivPpenVoice'", ImageView.class);
    ivPpenVoiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onViewClicked'");
    target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    ivExpressionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAlllayout = Utils.findRequiredViewAsType(source, R.id.rl_alllayout, "field 'rlAlllayout'", FrameLayout.class);
    target.rlHeaderTips = Utils.findRequiredViewAsType(source, R.id.rl_header_tips, "field 'rlHeaderTips'", RelativeLayout.class);
    target.preRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'preRecyclerView'", RecyclerView.class);
    // The voice button is the custom DiffuseView, so the widget at this id must be that class or a
    // subclass of it.
    target.ivStartVoice = Utils.findRequiredViewAsType(source, R.id.iv_start_voice, "field 'ivStartVoice'", DiffuseView.class);
    target.contentVoice = Utils.findRequiredViewAsType(source, R.id.content_voice, "field 'contentVoice'", TextView.class);
    target.tvApplyFor = Utils.findRequiredViewAsType(source, R.id.tv_apply_for, "field 'tvApplyFor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMentorName = Utils.findRequiredViewAsType(source, R.id.tv_mentor_name, "field 'tvMentorName'", TextView.class);
    target.tvMentorInstructions = Utils.findRequiredViewAsType(source, R.id.tv_mentor_instructions, "field 'tvMentorInstructions'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sttrings, "field 'ivSttrings' and method 'onViewClicked'");
    target.ivSttrings = Utils.castView(view, R.id.iv_sttrings, "field 'ivSttrings'", ImageView.class);
    ivSttringsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pictures, courseware and camera buttons have no activity field; only their listeners are
    // installed.
    view = Utils.findRequiredView(source, R.id.iv_pictures, "method 'onViewClicked'");
    ivPicturesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selected_courseware, "method 'onViewClicked'");
    ivSelectedCoursewareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_came, "method 'onViewClicked'");
    ivOpenCameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second call throws here before anything is cleared, because the first call already nulled
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed activity drop its references to the views.
    target.llNtitle = null;
    target.ivTitleIcon = null;
    target.etTextContent = null;
    target.tvSend = null;
    target.ivPpenVoice = null;
    target.llVoice = null;
    target.rvEmoji = null;
    target.ivExpression = null;
    target.rlAlllayout = null;
    target.rlHeaderTips = null;
    target.preRecyclerView = null;
    target.ivStartVoice = null;
    target.contentVoice = null;
    target.tvApplyFor = null;
    target.ivCall = null;
    target.tvMentorName = null;
    target.tvMentorInstructions = null;
    target.tvUserName = null;
    target.ivSttrings = null;

    // Each listener is an anonymous class that holds the activity. It is detached before the
    // stored view reference is released.
    llNtitleClick.setOnClickListener(null);
    llNtitleClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    ivPpenVoiceClick.setOnClickListener(null);
    ivPpenVoiceClick = null;
    ivExpressionClick.setOnClickListener(null);
    ivExpressionClick = null;
    ivCallClick.setOnClickListener(null);
    ivCallClick = null;
    ivSttringsClick.setOnClickListener(null);
    ivSttringsClick = null;
    ivPicturesClick.setOnClickListener(null);
    ivPicturesClick = null;
    ivSelectedCoursewareClick.setOnClickListener(null);
    ivSelectedCoursewareClick = null;
    ivOpenCameClick.setOnClickListener(null);
    ivOpenCameClick = null;
  }
}
