package cn.bridevex.mentor.student.uis.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.CustomMessages;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.LinkMessageText;
import cn.bridevex.mentor.student.entitys.MessageNumberEntity;
import cn.bridevex.mentor.student.entitys.OfficialMessageList;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.InternshipsActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.MentorListActivity;
import cn.bridevex.mentor.student.uis.activitys.user.MyActivity;
import cn.bridevex.mentor.student.utils.FileUtils;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;
import cn.bridevex.mentor.student.utils.TimeFormat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.fragments.BaseStateRefreshFragment;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseStateRefreshFragment {

    ImageView ivHeader;
    TextView tvTips1;
    TextView tvItips1;
    TextView tvTime1;
    TextView tvTips2;
    TextView tvItips2;
    TextView tvTime2;
    TextView tvTime3;
    TextView tvTips3;
    TextView tvAssistant;
    LinearLayout llOfficial;

    private List<Conversation> conversationlist;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (TextUtils.isEmpty(DataSharedPreferences.getUserBean().getAssistant_account())) {
            llOfficial.setVisibility(View.GONE);
        } else {
            llOfficial.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity eventBusEntity) {
        switch (eventBusEntity.getType()) {
            case 16:
                if (TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
                    GlideUtils.loadAvatarImage(getContext(), DataSharedPreferences.getUserBean().getPhoto(), ivHeader);
                } else {
                    GlideUtils.loadAvatarImage(getContext(), new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), ivHeader);
                }
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_message;
    }


    public void onViewClicked(View view) {
        if (beFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_header:
                startActivity(MyActivity.class);
                break;
            case R.id.rl_user_details1:
                startActivity(MentorListActivity.class);
                break;
            case R.id.rl_user_details2:
                startActivity(InternshipsActivity.class);
                break;
            case R.id.rl_user_details3:
                if (TextUtils.isEmpty(DataSharedPreferences.getUserBean().getAssistant_account())) {
                    showToast("官方助手出问题了，尝试电话联系");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("value_1", DataSharedPreferences.getUserBean().getAssistant_account());
                    bundle.putString("value_2", "官方助手");
                    bundle.putBoolean("value_3", false);
                    startActivity(ChatActivity.class, bundle);
                }
                break;
            case R.id.iv_have_been_read:
                messagereading();
                break;
        }
    }

    private void messagereading() {

        NetService.getInstance()
                .messagereading()
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String o) {

                        tvTips1.setVisibility(View.GONE);
                        tvTips2.setVisibility(View.GONE);
                        tvTips3.setVisibility(View.GONE);
                        conversationlist = JMessageClient.getConversationList();

                        if (conversationlist != null && conversationlist.size() != 0) {
                            for (Conversation c : conversationlist) {
                                c.resetUnreadCount();
                            }
                        }

                        showToast("已设置为全部已读");

                    }
                });
    }

    public void getmessagenumber() {
        NetService.getInstance()
                .messagenumber()
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<MessageNumberEntity>() {
                    @Override
                    public void onNext(MessageNumberEntity messageNumberEntity) {

                        //通知消息
                        if (messageNumberEntity != null) {
                            tvItips1.setText(messageNumberEntity.getMentor().getDescription());
                            tvTime1.setText(messageNumberEntity.getMentor().getTime());

                            tvItips2.setText(messageNumberEntity.getInternship().getDescription());
                            tvTime2.setText(messageNumberEntity.getInternship().getTime());

                            if (messageNumberEntity.getMentor().getNumber() == 0) {
                                tvTips1.setVisibility(View.GONE);
                            } else {
                                tvTips1.setText(messageNumberEntity.getMentor().getNumber() + "");
                                tvTips1.setVisibility(View.VISIBLE);
                            }

                            if (messageNumberEntity.getInternship().getNumber() == 0) {
                                tvTips2.setVisibility(View.GONE);
                            } else {
                                tvTips2.setText(messageNumberEntity.getInternship().getNumber() + "");
                                tvTips2.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                });

        //官方助手消息
        Conversation conversation1 = Conversation.createSingleConversation(DataSharedPreferences.getUserBean().getAssistant_account(), "YOUR_JMESSAGE_APP_KEY");
        if (conversation1 != null) {
            int unreadCount = conversation1.getUnReadMsgCnt();
            tvTips3.setText(unreadCount + "");
            tvTips3.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            Message latestMessage = conversation1.getLatestMessage();
            if (latestMessage != null) {

                Long createTime = latestMessage.getCreateTime();
                TimeFormat timeFormat = new TimeFormat(getContext(), createTime);
                tvTime3.setVisibility(View.VISIBLE);
                tvTime3.setText(timeFormat.getDetailTime());

                switch (latestMessage.getContentType()) {
                    case text:
                        tvAssistant.setText(((TextContent) latestMessage.getContent()).getText());
                        break;
                    case image:
                        tvAssistant.setText("[图片]");
                        break;
                    case voice:
                        tvAssistant.setText("[语音]");
                        break;
                    case video:
                        tvAssistant.setText("[视频]");

                        break;
                    case custom:
                        CustomContent customContent = (CustomContent) latestMessage.getContent();
                        String customJson = customContent.toJson();
                        Gson gson = new Gson();
                        CustomMessages customMessages = gson.fromJson(customJson, CustomMessages.class);

                        switch (customMessages.getType()) {
                            case 2:
                                LinkMessageText linkMessageText = gson.fromJson(customMessages.getContent(), LinkMessageText.class);
                                tvAssistant.setText(linkMessageText.getContent());

                                break;
                            case 3:
                                tvAssistant.setText("[课件]");
                                break;
                            case 4:
                                tvAssistant.setText("[咖啡]");
                                break;
                            case 5:
                                LinkMessageText linkMessageTexts = gson.fromJson(customMessages.getContent(), LinkMessageText.class);
                                tvAssistant.setText(linkMessageTexts.getContent());
                                break;
                            case 6:
                                //解析类型
                                Type type = new TypeToken<List<OfficialMessageList>>() {
                                }.getType();
                                List<OfficialMessageList> officialMessageLists = gson.fromJson(customMessages.getContent(), type);
                                tvAssistant.setText(officialMessageLists.get(0).getTitle());
                                break;
                            default:
                                tvAssistant.setText("未知消息类型，请在pc端查看");
                                break;

                        }

                        break;

                }

            } else {
                tvTime3.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
            GlideUtils.loadAvatarImage(getContext(), DataSharedPreferences.getUserBean().getPhoto(), ivHeader);
        } else {
            GlideUtils.loadAvatarImage(getContext(), new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), ivHeader);
        }

        loadingComplete(0);
        getmessagenumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        getmessagenumber();
    }

    @Override
    protected void dealLeakCanary() {
        LeakCanaryUtils.watchLeakCanary(this);
        EventBus.getDefault().unregister(this);
    }
}
