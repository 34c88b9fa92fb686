/*
 * Runs a one-to-one JMessage chat with the user whose id arrives in the intent extra "value_1".
 * Stored history and live MessageEvents are passed to the update* helpers. Each helper wraps the
 * message in a ChatMessageEntity, marks it as the local user's or the partner's by comparing the
 * sender with the logged-in account, appends it to mItems, and refreshes and scrolls the list.
 * Every send path (text, voice, image, video, custom) adds the entry before calling
 * JMessageClient.sendMessage and refreshes again when the send-complete callback fires. Below the
 * input bar, the soft keyboard and a voice/emoji panel take turns. The panel is sized from a
 * keyboard height that is measured and kept in SharedPreferences, and the list's height is locked
 * while the two swap. A collapsible header shows mentor details fetched through NetService, and
 * several click handlers depend on that response having arrived.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VideoContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.ChatMessageEntity;
import cn.bridevex.mentor.student.entitys.CustomMessages;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.MentorStudentInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.PersonalHomePageActivity;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.uis.adapter.ChatAdapter;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.EmojiUtil;
import cn.bridevex.mentor.student.utils.MediaUtils;
import cn.bridevex.mentor.student.utils.OpenDocumentsUtils;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;
import cn.bridevex.mentor.student.utils.ScreenUtils;
import cn.bridevex.mentor.student.utils.SoftKeyBoardListener;
import cn.bridevex.mentor.student.utils.ValueAnimatorUitls;
import cn.bridevex.mentor.student.utils.VoiceRecordingUtils;
import cn.bridevex.mentor.student.widgets.DiffuseView;

import com.google.gson.Gson;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * Screen state lives in these fields and is shared by the adapter callbacks, touch listeners and
 * activity-result handling below.
 */
public class ChatActivity extends BaseHeaderActivity {
    /**
     * View fields used without null checks throughout, so they must be bound before initViews
     * runs.
     */
    ImageView ivSttrings;
    ImageView ivTitleIcon;
    RelativeLayout rlHeaderTips;
    TextView tvMentorName;
    TextView tvApplyFor;
    ImageView ivCall;
    TextView tvMentorInstructions;
    RecyclerView preRecyclerView;
    EditText etTextContent;
    DiffuseView ivStartVoice;
    TextView contentVoice;
    LinearLayout llNtitle;
    TextView tvSend;
    LinearLayout llVoice;
    /**
     * Backing list handed to ChatAdapter. It is only appended to, so list order is load order
     * followed by arrival or send order.
     */
    private List<ChatMessageEntity> mItems = new ArrayList<>();
    TextView tvUserName;
    private ChatAdapter adapter;
    /**
     * Filled by whichever header request runs and stays null until a successful response. Header
     * clicks, the home-page link and the settings screen check it first.
     */
    private MentorStudentInfoEntity mentorStudentInfoEntitys;
    /**
     * Makes onWindowFocusChanged take the header's height only once, while the header is still
     * fully laid out.
     */
    private boolean measureHeaderHeight = true;
    /**
     * Pixel height of the expanded header, used as the open/close animation target. Zero means not
     * measured yet, and the header toggle then ignores clicks.
     */
    private int height;
    private String userId;
    private String usertitle;
    /**
     * Comes from intent extra "value_3" and defaults to true. It decides whether the header is
     * shown and whether its toggle is enabled.
     */
    private boolean hasshowtop;
    private Conversation mConverSation;
    private MediaPlayer mediaPlayer;
    /**
     * Wall-clock time in milliseconds when the record button went down, compared with the release
     * time to reject short recordings.
     */
    private long voiceTime = 0;
    private boolean voiceIsStart = false;
    private boolean isVoicePlay = false;
    private AnimationDrawable VoiceAnimDrawable;
    /**
     * Shortest accepted press in milliseconds. A 600 ms press is turned down with a toast and
     * sends nothing.
     */
    private static final long MIN_VOICE_MILLIS = 1000;
    /**
     * Icon of the voice bubble now playing, kept so resetVoiceIcon can put back its static image
     * when another clip starts or playback ends.
     */
    private ImageView playingVoiceIcon;
    private boolean playingVoiceIsMine;
    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String getTitleText() {
        return "聊天界面";
    }

    /**
     * The EventBus registration is guarded because EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        usertitle = getIntent().getStringExtra("value_2");
        // A missing title becomes an empty string so the later equals call in tohomepage can't hit
        // null.
        if (usertitle == null) {
            usertitle = "";
        }
        // An empty title shows a placeholder name.
        tvUserName.setText(TextUtils.isEmpty(usertitle) ? "姓名未知" : usertitle);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reads the partner id before anything else because the header request and the
        // conversation lookup both use it.
        userId = getIntent().getStringExtra("value_1");
        hasshowtop = getIntent().getBooleanExtra("value_3", true);
        // Must run first: it creates the InputMethodManager, the SharedPreferences and the Handler
        // that the keyboard and panel code below relies on.
        initEmojiData();
        //输入框、录音等监听
        edittextlistener();
        //消息列表
        inichatlistview();
        //消息
        setchatmessaage();
        // inichatlistview has to come before setchatmessaage, since loading history calls
        // adapter.notifyDataSetChanged and would fail on a null adapter.
        if (hasshowtop) {
            ivSttrings.setVisibility(View.VISIBLE);
            ivTitleIcon.setVisibility(View.VISIBLE);
            rlHeaderTips.setVisibility(View.VISIBLE);
            getheadertips();
        } else {
            getheadertipsnot();
        }
        // With the header hidden, the title bar toggle is disabled so the collapse/expand code in
        // onViewClicked can't run.
        llNtitle.setEnabled(hasshowtop);

    }

    /**
     * Same request as getheadertips, but it only stores the result for the home-page and settings
     * links. Errors are dropped and the entity stays null.
     */
    private void getheadertipsnot() {
        NetService.getInstance().messagementor_info(userId)
                .compose(this.<MentorStudentInfoEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<MentorStudentInfoEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                    }

                    @Override
                    public void onNext(MentorStudentInfoEntity mentorStudentInfoEntity) {
                        mentorStudentInfoEntitys = mentorStudentInfoEntity;
                    }
                });
    }

    /**
     * Fills the header from the mentor info. A failed request hides the header, and a null result
     * leaves it as it is.
     */
    private void getheadertips() {
        NetService.getInstance().messagementor_info(userId)
                .compose(this.<MentorStudentInfoEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<MentorStudentInfoEntity>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                        rlHeaderTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(MentorStudentInfoEntity mentorStudentInfoEntity) {
                        if (mentorStudentInfoEntity != null) {
                            mentorStudentInfoEntitys = mentorStudentInfoEntity;
                            // State 0 shows the pending-application label, state 1 shows the call
                            // button, and any other value shows the rejected label.
                            if (mentorStudentInfoEntity.getState() == 0) {
                                tvApplyFor.setVisibility(View.VISIBLE);
                                ivCall.setVisibility(View.GONE);
                                tvApplyFor.setText("申请已发出");
                            } else if (mentorStudentInfoEntity.getState() == 1) {
                                tvApplyFor.setVisibility(View.GONE);
                                ivCall.setVisibility(View.VISIBLE);
                            } else {
                                tvApplyFor.setVisibility(View.VISIBLE);
                                ivCall.setVisibility(View.GONE);
                                tvApplyFor.setText("已拒绝");
                            }
                            tvMentorName.setText(mentorStudentInfoEntity.getTutoring_title());
                            // Joins industry, position and experience with middle dots, so "IT",
                            // "Developer" and "3" become "IT·Developer·3".
                            tvMentorInstructions.setText(String.format("%s·%s·%s", mentorStudentInfoEntity.getIndustry_name(), mentorStudentInfoEntity.getPosition_name(), mentorStudentInfoEntity.getExperience()));
                        }
                    }
                });
    }

    //设置消息
    private void setchatmessaage() {
        // Makes JMessage deliver MessageEvents to onEventMainThread. The matching unregister
        // happens in onDestroy and in the 4003 exit path.
        JMessageClient.registerEventReceiver(this);
        // Reuses the stored single conversation with this user, or creates one when none exists,
        // so mConverSation is non-null from here on.
        mConverSation = JMessageClient.getSingleConversation(userId, "YOUR_JMESSAGE_APP_KEY");
        if (null == mConverSation) {
            mConverSation = Conversation.createSingleConversation(userId, "YOUR_JMESSAGE_APP_KEY");
        }
        //进入会话
        JMessageClient.enterSingleConversation(userId, "YOUR_JMESSAGE_APP_KEY");
        //加载所有消息
        loadLocalMessage();
    }

    //加载所有本地消息
    private void loadLocalMessage() {
        // Goes through the stored messages in the order getAllMessage returns them. Each helper
        // call refreshes and scrolls, so N messages cause N full refreshes. Content types other
        // than the five listed are skipped and never shown.
        List<Message> localMessages = mConverSation.getAllMessage();
        for (Message message : localMessages) {
            switch (message.getContentType()) {
                case text:
                    // 处理文字消息
                    String messageText = ((TextContent) message.getContent()).getText();
                    updateMessageDefault(message, messageText);
                    break;
                case image:
                    // 处理图片消息
                    ImageContent imageContent = (ImageContent) message.getContent();
                    // Image and video entries are built from the locally stored thumbnail and file
                    // paths returned by the content object.
                    updateImgMessage(message, imageContent.getLocalThumbnailPath());
                    break;
                case voice:
                    // 处理语音消息
                    VoiceContent voiceContent = (VoiceContent) message.getContent();
                    updateVoiceMessage(message, voiceContent.getLocalPath(), voiceContent.getDuration());
                    break;
                case video:
                    VideoContent videoContent = (VideoContent) message.getContent();
                    updateVideoMessage(message, videoContent.getThumbLocalPath(), videoContent.getVideoLocalPath(), videoContent.getDuration());
                    break;
                case custom:
                    CustomContent customContent = (CustomContent) message.getContent();
                    updateMessageCourseware(message, customContent.toJson());
                    break;
                default:
                    break;
            }
        }
    }

    //文本消息
    private void updateMessageDefault(Message message, String messageText) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        boolean isme = message.getFromID().equals(DataSharedPreferences.getUserBean().getAccount());
        chatMessageEntity.setMessage(message);
        chatMessageEntity.setContent(messageText);
        chatMessageEntity.setType("message_type_text");
        chatMessageEntity.setMessageType(isme ? 0 : 1);
        mItems.add(chatMessageEntity);

        adapter.notifyDataSetChanged();
        // Scrolls to the last index: with 12 items the list shows position 11.
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    //语音消息
    private void updateVoiceMessage(Message message, String voicepath, int voicetime) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        boolean isme = message.getFromID().equals(DataSharedPreferences.getUserBean().getAccount());
        chatMessageEntity.setMessage(message);
        chatMessageEntity.setVoicepath(voicepath);
        chatMessageEntity.setVoicetime(voicetime);
        chatMessageEntity.setType("message_type_voice");
        chatMessageEntity.setMessageType(isme ? 0 : 1);
        mItems.add(chatMessageEntity);

        adapter.notifyDataSetChanged();
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    //图片消息
    private void updateImgMessage(Message message, String imgpath) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        boolean isme = message.getFromID().equals(DataSharedPreferences.getUserBean().getAccount());
        chatMessageEntity.setMessage(message);
        chatMessageEntity.setImgpath(imgpath);
        chatMessageEntity.setType("message_type_img");
        chatMessageEntity.setMessageType(isme ? 0 : 1);
        mItems.add(chatMessageEntity);

        adapter.notifyDataSetChanged();
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Video entry builder. It keeps the thumbnail path for the bubble and the file path for
     * playback, plus the duration as given.
     */
    private void updateVideoMessage(Message message, String videoThumbPath, String videofilePath, int videoduration) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        boolean isme = message.getFromID().equals(DataSharedPreferences.getUserBean().getAccount());
        chatMessageEntity.setMessage(message);
        chatMessageEntity.setVideothumbPath(videoThumbPath);
        chatMessageEntity.setVideofilePath(videofilePath);
        chatMessageEntity.setVideoduration(videoduration);
        chatMessageEntity.setType("message_type_video");
        chatMessageEntity.setMessageType(isme ? 0 : 1);
        mItems.add(chatMessageEntity);

        adapter.notifyDataSetChanged();
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Custom-message builder. The JSON from CustomContent.toJson, or from sendiconemessage, is
     * parsed with Gson into CustomMessages for the adapter.
     */
    private void updateMessageCourseware(Message message, String coursewareContent) {
        ChatMessageEntity chatMessageEntity = new ChatMessageEntity();
        boolean isme = message.getFromID().equals(DataSharedPreferences.getUserBean().getAccount());
        chatMessageEntity.setMessage(message);
        chatMessageEntity.setCustomMessages(new Gson().fromJson(coursewareContent, CustomMessages.class));
        chatMessageEntity.setType("message_type_courseware");
        chatMessageEntity.setMessageType(isme ? 0 : 1);
        mItems.add(chatMessageEntity);

        adapter.notifyDataSetChanged();
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but it only does work while no keyboard height has been stored
        // yet.
        savekeyboardhighly();
    }

    //如果此时有语音正在播放 那么将图片设为停止
    private void resetVoiceIcon(){
        if (playingVoiceIcon != null) {
            if (playingVoiceIsMine) {
                playingVoiceIcon.setImageResource(R.mipmap.voice1);
            }else {
                playingVoiceIcon.setImageResource(R.mipmap.svoice1);
            }
        }
    }

    private void inichatlistview() {
        // The adapter gets the shared mItems list, so the update helpers only need to append and
        // notify.
        adapter = new ChatAdapter(this, R.layout.item_chat_message_send, mItems, new ChatAdapter.OnMsgClickListener() {
            @Override
            public void onVoiceClick(String voicepath, ImageView imageView, boolean isme) {
                // One MediaPlayer is created lazily and reused for every clip. Its completion and
                // error listeners both reset the playing icon.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            resetVoiceIcon();
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            resetVoiceIcon();
                            // Returning false from onError makes MediaPlayer call the completion
                            // listener as well.
                            return false;
                        }
                    });
                }
                //首先将之前的语音图标设为正常状态
                resetVoiceIcon();
                playingVoiceIcon = imageView;
                // Remembers the side of the playing message so resetVoiceIcon picks the matching
                // static icon.
                playingVoiceIsMine = isme;
                if (isme) {
                    imageView.setImageResource(R.drawable.anim_right_voice);
                } else {
                    imageView.setImageResource(R.drawable.anim_left_voice);
                }
                // The anim_right_voice and anim_left_voice resources must be animation-list
                // drawables, or this cast throws.
                VoiceAnimDrawable = (AnimationDrawable) imageView.getDrawable();
                VoiceAnimDrawable.start();
                // reset brings the player back to its idle state, which setDataSource needs even
                // while an earlier clip is still playing.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(voicepath);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.start();
            }

            @Override
            public void showImagePreview(ChatMessageEntity chatMessageEntity, final View imageView) {
                // Downloads the full-size image on tap. A response code of 0 means success, and
                // the downloaded file is then previewed from the tapped view.
                showProgressDialog("正在加载...");
                final ImageContent imgcontent = ((ImageContent) chatMessageEntity.getMessage().getContent());
                imgcontent.downloadOriginImage(chatMessageEntity.getMessage(), new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int responseCode, String responseDesc, File file) {
                        hideProgress();
                        if (responseCode == 0) {
                            //预览照片
                            PictureSelectorUtil.showPicturePreviewSingle(ChatActivity.this, file.getAbsolutePath(), imageView);
                        } else {
                            showToast("图片下载失败");
                        }
                    }
                });
            }

            @Override
            public void playVideo(ChatMessageEntity chatMessageEntity, ImageView imageView) {
                // The whole entity goes to PlayVideoActivity through a static setter on
                // CommonUtil, and only the thumbnail path is sent as an extra. The scale-up
                // animation starts from the tapped thumbnail at zero size.
                CommonUtil.setMimgentity(chatMessageEntity);
                Intent intent = new Intent(ChatActivity.this, PlayVideoActivity.class);
                intent.putExtra("value_1", chatMessageEntity.getVideothumbPath());
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(imageView, 0, 0, 0, 0);
                startActivity(intent, optionsCompat.toBundle());
            }

            @Override
            public void toCourseware(String coursewareId) {
                Bundle bundle = new Bundle();
                bundle.putString("value_1", coursewareId);
                ChatActivity.this.startActivity(ToCoursewareActivity.class, bundle);
            }

            @Override
            public void tohomepage(int type) {
                // Nothing happens when the partner is the assistant account. Type 0 opens the
                // user's own home page; any other type opens the partner's preview page, which
                // needs the mentor info to have loaded.
                if (userId.equals(DataSharedPreferences.getUserBean().getAssistant_account())) {
                    return;
                }
                if (type == 0) {
                    ChatActivity.this.startActivity(PersonalHomePageActivity.class);

                } else {
                    if (mentorStudentInfoEntitys != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("value_1", mentorStudentInfoEntitys.getObject_id());
                        ChatActivity.this.startActivity(PreviewPersonalHomePageActivity.class, bundle);
                    } else {
                        // A toast is shown only when the title is not the official-assistant
                        // label.
                        if (!usertitle.equals("官方助手")) {
                            showToast("没有获取到学员相关信息，请稍后再试");
                        }
                    }
                }
            }

            @Override
            public void resend(final ChatMessageEntity item) {
                TipDialog tipDialog = new TipDialog(ChatActivity.this);
                tipDialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onEnsureClick(String params) {
                        final Message message = item.getMessage();
                        // Refreshes before sending so the adapter can redraw the entry's current
                        // send status.
                        adapter.notifyDataSetChanged();
                        message.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseDesc) {
                                adapter.notifyDataSetChanged();
                                if (responseCode != 0) {
                                    showToast("消息发送失败");
                                }
                            }
                        });
                        JMessageClient.sendMessage(message);
                    }

                    @Override
                    public void onCancelClick(String params) {

                    }
                });
                tipDialog.show("确定从新发送该消息？");
            }

            @Override
            public void officialsendmessage(final String message, final int messageId) {
                // The message appears in the list before the send result arrives. Only a
                // successful send is reported through messageassistant with code 0 and the
                // entry's message id.
                Message textMessage = mConverSation.createSendTextMessage(message);
                updateMessageDefault(textMessage, message);
                textMessage.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseDesc) {
                        adapter.notifyDataSetChanged();
                        if (responseCode != 0) {
                            showToast("消息发送失败");
                        } else {
                            //提交消息
                            messageassistant(0, messageId, message);
                        }

                    }
                });
                JMessageClient.sendMessage(textMessage);
            }
        });
        preRecyclerView.setAdapter(adapter);
        preRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping an item closes whichever input surface is open: the voice/emoji panel if it is
        // visible, otherwise the soft keyboard if it is up.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                if (rlAlllayout.getVisibility() == View.VISIBLE) {
                    ivPpenVoice.setSelected(false);
                    ivExpression.setSelected(false);
                    rlAlllayout.setVisibility(View.GONE);
                } else if (isSoftKeyboardShown()) {
                    hideSoftKeyboard();
                }
            }
        });

    }

    private void edittextlistener() {
        // Selected means the header is expanded. The ll_ntitle click handler reads this to choose
        // between collapsing and expanding.
        llNtitle.setSelected(true);
        etTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is visible only while the input holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.VISIBLE);
                }
            }
        });
        etTextContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input while the panel is open goes through showsendhit(false, 0),
                // which hides the panel and brings up the keyboard. Returning false lets the
                // EditText still handle the touch.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (rlAlllayout.getVisibility() == View.VISIBLE) {
                        showsendhit(false, 0);
                    }
                }
                return false;
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                // Keeps the latest message in view when the keyboard shrinks the list.
                preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
            }
        });
        preRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Same close-the-input behaviour as item clicks, but for taps on empty list space.
                // Returning false keeps list scrolling working.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (rlAlllayout.getVisibility() == View.VISIBLE) {
                        ivPpenVoice.setSelected(false);
                        ivExpression.setSelected(false);
                        rlAlllayout.setVisibility(View.GONE);
                    } else if (isSoftKeyboardShown()) {
                        hideSoftKeyboard();
                    }
                }
                return false;
            }
        });

        // Press-and-hold recording. Press starts recording, sliding up more than 60 px arms
        // cancel, and release either cancels or stops and sends.
        ivStartVoice.setOnTouchListener(new View.OnTouchListener() {

            private float mPosY;
            private float mCurPosY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        contentVoice.setText("松开发送 上滑取消");
                        contentVoice.setTextColor(0xFFD8DBDE);
                        ivStartVoice.start();

                        //按下记录y轴
                        mPosY = event.getY();
                        // Starting one pixel below the press point makes the release difference +1
                        // when there was no movement, which counts as send, not cancel.
                        mCurPosY = event.getY() + 1;
                        //录音开始的时间
                        voiceTime = System.currentTimeMillis();
                        //开始录音
                        startVoice(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        mCurPosY = event.getY();
                        float moveY = mCurPosY - mPosY;
                        //上滑大于60时，松开手指，录音就会取消
                        if (moveY < 0 && Math.abs(moveY) > 60) {
                            contentVoice.setText("松开手指 取消发送");
                            contentVoice.setTextColor(0xFFFF6300);
                        } else {
                            contentVoice.setText("松开发送 上滑取消");
                            contentVoice.setTextColor(0xFFD8DBDE);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        contentVoice.setText("按住开始说话");
                        contentVoice.setTextColor(0xFFD8DBDE);
                        ivStartVoice.stop();
                        // Uses the same rule as the move handler on the last recorded position.
                        // Only the non-cancel branch calls startVoice(false) to stop and send.
                        if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 60)) {
                            showToast("您已取消发送");
                        } else {
                            startVoice(false);
                        }

                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    public void onViewClicked(View view) {
        // beFastClick filters repeated taps. Every branch below is skipped while it reports a fast
        // click.
        if (!beFastClick()) {
            switch (view.getId()) {
                case R.id.iv_sttrings:
                    if (mentorStudentInfoEntitys != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("value_1", mentorStudentInfoEntitys);
                        bundle.putString("value_2", userId);
                        // Opens the settings screen with request code 4003. onActivityResult
                        // handles result 4001 by leaving the chat and result 4002 by updating the
                        // top flag.
                        startActivityForResult(ApplyForSetActivity.class, 4003, bundle);
                    }
                    break;
                case R.id.tv_send:
                    sendTextMessage(CommonUtil.getEditText(etTextContent));
                    // The input is cleared after sendTextMessage has read it, which also hides the
                    // send button through the text watcher.
                    etTextContent.setText("");
                    break;
                case R.id.iv_expression:
                    // Toggles the emoji panel: it opens when the emoji button is not selected and
                    // closes otherwise.
                    showsendhit(!ivExpression.isSelected(), 1);
                    break;
                case R.id.iv_open_voice:
                    checkvoicePermission();
                    break;
                case R.id.iv_selected_courseware:
                    checkcamearPermission();
                    break;
                case R.id.iv_pictures:
                    // Closes the panel before sending the fixed type-4 custom message.
                    showsendhit(false, 0);
                    sendiconemessage();
                    break;
                case R.id.iv_open_came:
                    checkcamearphotovideo();
                    break;
                case R.id.iv_call:
                    if (TextUtils.isEmpty(mentorStudentInfoEntitys.getPhone())) {
                        showToast("导师还没有填写电话");
                    } else {
                        call(mentorStudentInfoEntitys.getPhone());
                    }
                    break;
                case R.id.ll_ntitle:
                    if (mentorStudentInfoEntitys != null) {
                        // Without a measured header height the animations would have no target, so
                        // the click is ignored.
                        if (height == 0) return;
                        // Collapses when selected and expands otherwise. The selected flag is
                        // flipped so the next tap does the opposite.
                        if (llNtitle.isSelected()) {
                            ValueAnimatorUitls.rotatingh(ivTitleIcon);
                            ValueAnimatorUitls.animateClose(rlHeaderTips, height);
                            llNtitle.setSelected(false);
                        } else {
                            ValueAnimatorUitls.animateOpen(rlHeaderTips, height);
                            ValueAnimatorUitls.rotatings(ivTitleIcon);
                            llNtitle.setSelected(true);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Once storage and camera permissions are granted, closes the panel and opens
     * PhotoandVideoActivity with request 4002. The path and media type it returns are handled in
     * onActivityResult.
     */
    private void checkcamearphotovideo() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        checkPermission(new CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                showsendhit(false, 0);
                ChatActivity.this.startActivityForResult(PhotoandVideoActivity.class, 4002);
            }

            @Override
            public void passAllPermission() {

            }
        }, "照片需要权限", perms);

    }

    /**
     * Creates the text message, shows it right away, then sends. Only a successful send is
     * reported to the server through messageassistant with type 1 and id 0.
     */
    private void sendTextMessage(final String messageText) {
        //创建文本类型消息实体
        Message message = mConverSation.createSendTextMessage(messageText);
        updateMessageDefault(message, messageText);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                adapter.notifyDataSetChanged();
                if (responseCode != 0) {
                    showToast("消息发送失败");
                } else {
                    //提交消息
                    messageassistant(1, 0, messageText);
                }

            }
        });

        JMessageClient.sendMessage(message);
    }

    //语音消息
    private void sendvoiceMessage(String voicepath, int durations) {
        Message voiceMessage = null;
        try {
            voiceMessage = mConverSation.createSendVoiceMessage(new File(voicepath), durations);
            updateVoiceMessage(voiceMessage, voicepath, durations);
            voiceMessage.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseDesc) {
                    adapter.notifyDataSetChanged();
                    if (responseCode != 0) {
                        showToast("消息发送失败");
                    }
                }
            });
            JMessageClient.sendMessage(voiceMessage);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //图片消息
    private void sendimgMessage(String imgpaths) {
        final Message imgMessage;
        String mimeType = OpenDocumentsUtils.getInstance().getMimeTypeByFileName(imgpaths);
        mimeType = mimeType.toLowerCase();
        File file = new File(imgpaths);
        try {
            // 如果是图片，则压缩上传，其他类型的文件直接上传；
            if (mimeType.startsWith("image/") && !TextUtils.equals("image/gif", mimeType)) {
                file = Luban.with(this).load(file).get();
            }
            imgMessage = mConverSation.createSendImageMessage(file);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("消息发送失败");
            return;
        }
        // The local entry shows the original file path, not the compressed copy that is uploaded.
        updateImgMessage(imgMessage, imgpaths);
        imgMessage.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                adapter.notifyDataSetChanged();
                if (responseCode != 0) {
                    showToast("消息发送失败");
                }
            }
        });
        JMessageClient.sendMessage(imgMessage);
    }

    //视屏消息
    private void sendvideoMessage(Bitmap bitmap, String videoPath, int videoduration) {
        Message videoMessage = null;
        try {
            videoMessage = JMessageClient.createSingleVideoMessage(userId, "YOUR_JMESSAGE_APP_KEY",
                    bitmap, "mp4", new File(videoPath), "", videoduration);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The thumbnail shown locally is written out by CommonUtil.compressImage, and its path
        // goes into the entry.
        String thumbPath = CommonUtil.compressImage(bitmap).getPath();
        updateVideoMessage(videoMessage, thumbPath, videoPath, videoduration);
        videoMessage.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                adapter.notifyDataSetChanged();
                if (responseCode != 0) {
                    showToast("消息发送失败");
                }
            }
        });
        JMessageClient.sendMessage(videoMessage);

    }

    //发送自定义消息
    private void sendiconemessage() {
        Map<String, String> extras = new HashMap<>();
        extras.put("content", "图标");
        extras.put("type", "4");
        Message message = mConverSation.createSendCustomMessage(extras);
        CustomMessages customMessages = new CustomMessages();
        customMessages.setType(4);
        customMessages.setContent("图标");
        updateMessageCourseware(message, new Gson().toJson(customMessages));
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseDesc) {
                adapter.notifyDataSetChanged();
                if (responseCode != 0) {
                    showToast("消息发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    //显示隐藏发送消息
    private void showsendhit(boolean isshows, int type) {
        if (isshows) {
            //显示语音 表情 等布局
            if (isSoftKeyboardShown()) {
                // choose popup emoji panel whose height is consistent with the soft keyboard
                lockContentViewHeight();
                showEmojiPanel();
                unlockContentViewHeight();
            } else {
                showEmojiPanel();
            }
            if (type == 0) {
                llVoice.setVisibility(View.VISIBLE);
                ivPpenVoice.setSelected(true);
                rvEmoji.setVisibility(View.GONE);
                ivExpression.setSelected(false);
            } else if (type == 1) {
                llVoice.setVisibility(View.GONE);
                ivPpenVoice.setSelected(false);
                rvEmoji.setVisibility(View.VISIBLE);
                ivExpression.setSelected(true);
            }

        } else {
            // Closing always locks and unlocks the list height, since hideEmojiPanel may bring the
            // keyboard up in the panel's place.
            lockContentViewHeight();
            hideEmojiPanel(true);
            unlockContentViewHeight();
        }
        preRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    //EMOJI
    RecyclerView rvEmoji;

    /**
     * Container that holds the voice pad and emoji grid. Its visibility is what every
     * close-the-input path checks.
     */
    FrameLayout rlAlllayout;

    ImageView ivPpenVoice;

    ImageView ivExpression;

    private InputMethodManager inputMethodManager;

    private SharedPreferences sharedPreferences;

    /**
     * SharedPreferences file name and key for the measured keyboard height.
     */
    private static final String EMOJI_KEYBOARD = "EmojiKeyboard";
    private static final String KEY_SOFT_KEYBOARD_HEIGHT = "SoftKeyboardHeight";
    /**
     * Pixel height used for the panel when no measured keyboard height has been stored yet.
     */
    private static final int SOFT_KEYBOARD_HEIGHT_DEFAULT = 735;

    /**
     * Main-thread Handler that delays keyboard measurement and height unlocking by 200 ms.
     */
    private Handler handler;

    private void initEmojiData() {
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        sharedPreferences = getSharedPreferences(EMOJI_KEYBOARD, Context.MODE_PRIVATE);
        // The two flags occupy separate bit fields, so adding them equals OR-ing them:
        // STATE_ALWAYS_HIDDEN 3 plus ADJUST_RESIZE 16 gives 19. The keyboard starts hidden, and
        // the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN + WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        handler = new Handler();
        rvEmoji.setAdapter(new BaseAdapter<Integer>(this, R.layout.item_emoji, EmojiUtil.emojiMap) {
            @Override
            protected void convert(CommonHolder holder, Integer item, int position) {
                // Each EmojiUtil entry is a Unicode code point. Character.toChars turns code
                // points above U+FFFF into a surrogate pair.
                holder.setText(R.id.itemEmoji, new String(Character.toChars(item)));
                holder.getView(R.id.itemEmoji).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = CommonUtil.getEditText(etTextContent);
                        // The emoji is always appended to the end of the text, not at the cursor,
                        // and the cursor is then moved to the end.
                        StringBuffer stringBuffer = new StringBuffer().append(text).append(new String(Character.toChars(item)));
                        etTextContent.setText(stringBuffer.toString());
                        etTextContent.setSelection(etTextContent.getText().toString().length());
                    }
                });
            }
        });
        // The emoji grid has eight columns.
        rvEmoji.setLayoutManager(new GridLayoutManager(this, 8));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeEvent(EventBusEntity event) {
        switch (event.getText()) {
            case "voice_send":
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first time the window gains focus the header is laid out at full size, so its height
        // is taken once and later focus changes can't overwrite it.
        if (hasFocus) {
            if (measureHeaderHeight) {
                height = rlHeaderTips.getHeight();
                measureHeaderHeight = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Leaves the conversation and stops MessageEvent delivery before the activity goes away,
        // then frees the shared MediaPlayer.
        JMessageClient.exitConversation();
        JMessageClient.unRegisterEventReceiver(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result from RxGalleryFinal. The captured file path is read from the library's
            // static fileImagePath.
            case 4001:
                if (resultCode == Activity.RESULT_OK) {
                    sendimgMessage(RxGalleryFinalApi.fileImagePath.getPath());
                }
                break;
            case 4002:
                // PhotoandVideoActivity answers with result code 4001. Extra "value_1" equal to 0
                // means an image path; any other value means a video path.
                if (resultCode == 4001) {
                    int type = data.getIntExtra("value_1", 0);
                    String imgpath = data.getStringExtra("value_2");
                    if (type == 0) {
                        sendimgMessage(imgpath);
                    } else {
                        // Makes a mini thumbnail from the video file and falls back to a bundled
                        // icon when it returns null.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(imgpath, MediaStore.Video.Thumbnails.MINI_KIND);
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_motor);
                        }
                        sendvideoMessage(bitmap, imgpath, (int) MediaUtils.getInstance().getVideoDuring(imgpath));
                    }

                }
                break;
            case 4003:
                // Settings result 4001 tears down the chat the same way onDestroy does, posts
                // EventBusEntity(12) for other subscribers and finishes.
                if (resultCode == 4001) {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    JMessageClient.exitConversation();
                    JMessageClient.unRegisterEventReceiver(this);
                    EventBus.getDefault().post(new EventBusEntity(12));
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    finish();
                } else if (resultCode == 4002) {
                    if (data != null) {
                        // Settings result 4002 copies the returned top flag into the cached mentor
                        // info.
                        mentorStudentInfoEntitys.setTop(data.getBooleanExtra("value_1", false));
                    }
                }
                break;
        }
    }

    /**
     * Confirms the number first and then asks for CALL_PHONE. ACTION_CALL places the call directly
     * rather than opening the dialer.
     */
    private void call(final String phone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
            @Override
            public void onEnsureClick(String params) {
                checkPermission(new CheckPermListener() {
                    @Override
                    public void agreeAllPermission() {
                        Intent intent = new Intent();//创建打电话的意图
                        intent.setAction(Intent.ACTION_CALL);//设置打电话的动作
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void passAllPermission() {

                    }
                }, "拨打电话需要权限", perms);
            }

            @Override
            public void onCancelClick(String params) {
            }
        });
        tipDialog.show("拨打电话：" + phone);
    }

    //监听消息
    public void onEventMainThread(MessageEvent event) {
        //获取事件发生的消息
        Message message = event.getMessage();
        // Clears the unread count of the open conversation on every incoming event.
        mConverSation.resetUnreadCount();
        UserInfo userInfo = (UserInfo) message.getTargetInfo();
        String targetUserName = userInfo.getUserName();
        if (userInfo != null && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(targetUserName) && userId.equals(targetUserName)) {
            switch (message.getContentType()) {
                case text:
                    // 处理文字消息
                    String messageText = ((TextContent) message.getContent()).getText();
                    updateMessageDefault(message, messageText);
                    break;
                case image:
                    // 处理图片消息
                    ImageContent imageContent = (ImageContent) message.getContent();
                    updateImgMessage(message, imageContent.getLocalThumbnailPath());
                    break;
                case voice:
                    // 处理语音消息
                    VoiceContent voiceContent = (VoiceContent) message.getContent();
                    updateVoiceMessage(message, voiceContent.getLocalPath(), voiceContent.getDuration());
                    break;
                case custom:
                    // 处理自定义消息
                    CustomContent customContent = (CustomContent) message.getContent();
                    updateMessageCourseware(message, customContent.toJson());
                    break;
                case video:
                    VideoContent videoContent = (VideoContent) message.getContent();
                    updateVideoMessage(message, videoContent.getThumbLocalPath(), videoContent.getVideoLocalPath(), videoContent.getDuration());
                    break;
                // Prompt content is read but not shown, and event notifications have no handled
                // types.
                case prompt:
                    // 处理提示消息
                    PromptContent promptContent = (PromptContent) message.getContent();
                    promptContent.getPromptType();
                    promptContent.getPromptText();
                    break;
                case eventNotification:
                    // 处理事件提醒消息
                    EventNotificationContent eventNotificationContent = (EventNotificationContent) message.getContent();
                    switch (eventNotificationContent.getEventNotificationType()) {
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports a sent message to the server. Type 1 with id 0 comes from the normal text path; type
     * 0 with the entry's id comes from officialsendmessage. The result and any error are ignored.
     */
    private void messageassistant(int type, int messageId, String content) {
        NetService.getInstance().messageassistant(type, messageId, content)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ae) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });

    }


    /**
     * Pins the list at its current pixel height and sets its weight to zero, so the parent
     * LinearLayout does not resize it while the keyboard and panel swap.
     */
    private void lockContentViewHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) preRecyclerView.getLayoutParams();
        // lock current height of root content
        int currentHeight = preRecyclerView.getHeight();
        layoutParams.height = currentHeight;
        layoutParams.weight = 0.0F;
    }

    /**
     * Acts only when the panel is visible. It clears both button states, hides the panel and, if
     * asked, brings up the keyboard in its place.
     */
    private void hideEmojiPanel(boolean willShowKeyBaord) {
        if (rlAlllayout.getVisibility() == View.VISIBLE) {
            ivPpenVoice.setSelected(false);
            ivExpression.setSelected(false);
            rlAlllayout.setVisibility(View.GONE);

            if (willShowKeyBaord) {
                showSoftKeyboard(false);
            }
        }
    }

    /**
     * When saving is requested, the keyboard is measured 200 ms later so it has time to appear
     * before the visible frame is read.
     */
    private void showSoftKeyboard(boolean saveKeyboardHeight) {
        etTextContent.requestFocus();
        inputMethodManager.showSoftInput(etTextContent, 0);
        if (saveKeyboardHeight) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getSoftKeyboardHeight();
                }
            }, 200L);
        }
    }

    /**
     * <p>Measure the soft keyboard height and save it to local preferences when it is not zero.</p>
     *
     * @return soft keyboard height, 0 if not shown
     */
    private int getSoftKeyboardHeight() {
        // We get visible display area top and bottom, then calculate the difference between them
        Rect visibleRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
        int visibleHeight = visibleRect.bottom - visibleRect.top;

        // We get total display area top and bottom, then calculate the difference between them
        DisplayMetrics totalDisplay = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getRealMetrics(totalDisplay);
        int totalHeight = totalDisplay.heightPixels;

        // difference between total display area and the visible display area is the soft keyboard height
        // remember there is an additional status bar height and a navigation bar height (if any), we must delete them
        int softkeyboardHeight = totalHeight - visibleHeight - ScreenUtils.getStatusBarHeight(this);
        // The stable bottom inset (the navigation bar) is only read on API 23+, where
        // getRootWindowInsets exists. On older versions nothing is subtracted.
        WindowInsets insets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getWindow().getDecorView().getRootWindowInsets() : null;
        if (insets != null) {
            softkeyboardHeight -= insets.getStableInsetBottom();
        }
        // save keyboard height
        if (softkeyboardHeight != 0) {
            sharedPreferences.edit().putInt(KEY_SOFT_KEYBOARD_HEIGHT, softkeyboardHeight).apply();
        }

        return softkeyboardHeight;
    }

    private void unlockContentViewHeight() {
        // unlock later, or else content will stay in its current height forever
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) preRecyclerView.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * <p>Check if keyboard is shown</p>
     *
     * @return soft keyboard is shown
     */
    private boolean isSoftKeyboardShown() {
        return getSoftKeyboardHeight() != 0;
    }

    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(etTextContent.getWindowToken(), 0);
    }


    /**
     * If the keyboard is up, the panel uses its live height and the keyboard is closed. Otherwise
     * it uses the stored height, or 735 when none is stored.
     */
    private void showEmojiPanel() {
        int softKeyboardHeight = getSoftKeyboardHeight();
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            hideSoftKeyboard();
        }
        rlAlllayout.getLayoutParams().height = softKeyboardHeight;
        rlAlllayout.setVisibility(View.VISIBLE);
    }

    private int getSoftKeyboardHeightLocalValue() {
        return sharedPreferences.getInt(KEY_SOFT_KEYBOARD_HEIGHT, SOFT_KEYBOARD_HEIGHT_DEFAULT);
    }

    /**
     * 判断只是否存在软键盘的高度
     */
    private void savekeyboardhighly() {
        if (!sharedPreferences.contains(KEY_SOFT_KEYBOARD_HEIGHT)) {
            // show soft keyboard once to measure and store its height
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftKeyboard(true);
                }
            }, 200L);
        }
    }

    /**
     * true starts the shared recorder. false stops it and checks the press length against
     * MIN_VOICE_MILLIS before sending.
     */
    private void startVoice(boolean isstart) {
        voiceIsStart = isstart;
        if (voiceIsStart) {
            VoiceRecordingUtils.getInstance(this).startRecording();
        } else {
            VoiceRecordingUtils.getInstance(this).stopRecording();
            long time = System.currentTimeMillis() - voiceTime;
            if (time < MIN_VOICE_MILLIS) {
                showToast("录音时间太短");
                return;
            }
            // The duration sent is the recorder's own elapsed time in whole seconds, not the
            // press-time difference above.
            sendvoiceMessage(VoiceRecordingUtils.getInstance(this).getmFilePath(), (int) VoiceRecordingUtils.getInstance(this).getmElapsedMillis() / 1000);
        }
    }

    /**
     * Once recording and storage permissions are granted, toggles the voice pad: it opens when the
     * voice button is not selected and closes otherwise.
     */
    private void checkvoicePermission() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        checkPermission(new CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                showsendhit(!ivPpenVoice.isSelected(), 0);
            }

            @Override
            public void passAllPermission() {

            }
        }, "录音需要权限", perms);

    }

    /**
     * Once storage and camera permissions are granted, closes the panel and opens the
     * RxGalleryFinal camera with request 4001. onActivityResult sends the captured image.
     */
    private void checkcamearPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        checkPermission(new CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                showsendhit(false, 0);
                RxGalleryFinalApi.openZKCamera(ChatActivity.this, 4001);
            }

            @Override
            public void passAllPermission() {

            }
        }, "录音需要权限", perms);

    }
}
