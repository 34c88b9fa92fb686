package cn.bridevex.mentor.student.uis.activitys.chat;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CustomMessages;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.LinkMessageText;
import cn.bridevex.mentor.student.entitys.MentorListEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.search.RecruitmentActivity;
import cn.bridevex.mentor.student.utils.TimeFormat;

import com.google.gson.Gson;
import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingLoadingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MentorListActivity extends BaseStateRefreshingLoadingActivity<MentorListEntity> {



    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        JMessageClient.registerEventReceiver(this);
        EventBus.getDefault().register(this);
            setstatelayout();
    }

    private void setstatelayout() {
        stateLayout.hasshowBtnAction(true);
        stateLayout.setEmptyBtnTip("找导师");
        stateLayout.setEmptyBtnAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去找导师
                startActivity(RecruitmentActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, MentorListEntity data, int position) {
        super.onItemClick(view, holder, data, position);
        if (beFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("value_1",data.getAccount());
        bundle.putString("value_2",data.getName());
        startActivity(ChatActivity.class,bundle);
    }

    @Override
    protected MultiItemTypeAdapter<MentorListEntity> getAdapter() {
        return new BaseAdapter<MentorListEntity>(this, R.layout.message_list_item, mItems) {

            protected void convert(CommonHolder holder, MentorListEntity entity, int position) {
                holder.setText(R.id.tv_title, entity.getName());
                holder.setAvatarImage(R.id.iv_agent_head1, entity.getPhoto());
                holder.setSelected(R.id.iv_choose, entity.isOnline());
                holder.setText(R.id.tv_recommend_teaching_tabl, entity.getProfessional());

                Conversation conversation = Conversation.createSingleConversation(entity.getAccount(),"YOUR_JMESSAGE_APP_KEY");
                //获取和设置未读数
                int unreadcount = conversation.getUnReadMsgCnt();
                holder.setText(R.id.tv_tips1, unreadcount+"");
                holder.setVisible(R.id.tv_tips1, unreadcount != 0);
                //获取最近一条消息
                Message msg=conversation.getLatestMessage();
                if (msg != null){
                    //获取最近一条消息的时间
                    Long creattime = msg.getCreateTime();
                    TimeFormat timeFormat =  new TimeFormat(mContext, creattime);
                    String showTime = timeFormat.getDetailTime();
                    holder.setText(R.id.tv_time1, showTime);
                    //和设置最近一条消息
                    switch (msg.getContentType()) {
                        case unknown:
                            break;
                        case text:
                            TextContent content = (TextContent) msg.getContent();
                            holder.setText(R.id.tv_tv_description, content.getText());
                            break;
                        case image:
                            holder.setText(R.id.tv_tv_description,  "[图片]");
                            break;
                        case voice:
                            holder.setText(R.id.tv_tv_description,  "[语音]");
                            break;
                        case custom: {
                            String customjson = ((CustomContent) msg.getContent()).toJson();
                            CustomMessages customMessages = new Gson().fromJson(customjson, CustomMessages.class);

                            switch (customMessages.getType()) {
                                case 2:
                                case 5:
                                    LinkMessageText linkmsg = new Gson().fromJson(customMessages.getContent(), LinkMessageText.class);
                                    holder.setText(R.id.tv_tv_description, linkmsg.getContent());
                                    break;
                                case 3:
                                    holder.setText(R.id.tv_tv_description,  "[课件]");
                                    break;
                                case 4:
                                    holder.setText(R.id.tv_tv_description,  "[咖啡]");
                                    break;
                                default:
                                    holder.setText(R.id.tv_tv_description,  "未知消息类型，请在pc端查看");
                                    break;
                            }
                        }break;
                        case file:
                            break;
                        case location:
                            break;
                        case prompt:
                            break;
                        case eventNotification:
                            break;
                        case video:
                            holder.setText(R.id.tv_tv_description,  "[视频]");
                            break;
                        case fallback:
                            break;
                    }

                }
            }
        };
    }


    @Override
    protected String getEmptyTip() {
        return getString(R.string.notmotertipst);
    }

    /**
     * message/list 的类型：3 导师申请
     */
    protected int getMessageType() {
        return 3;
    }

    @Override
    protected void loadData(final int page) {

        NetService.getInstance()
                .messageinternshiplist(getMessageType(),page)
                .compose(this.<PageListEntity<MentorListEntity>>bindLifeCycle())
                .subscribe(new CustomApiCallback<PageListEntity<MentorListEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        loadingComplete(false, 10000);
                    }
                    @Override
                    public void onNext(PageListEntity<MentorListEntity> entity) {
                        if (null == entity) {
                            throw new ResultException(9001, "返回参数异常");
                        }
                        if (1 == page) {
                            mItems.clear();
                        }
                        mItems.addAll(entity.getContent());
                        loadingComplete(true, entity.getTotalPages());
                    }
                });
    }


    /**
     * 收到增加联系人event
     *
     * @param event
     */
    public void onEventMainThread(ContactNotifyEvent event) {
        event.getReason();
        event.getfromUserAppKey();
        event.getFromUsername();
        onfresh();
        switch (event.getType()){
            case invite_received:
                //收到请求
                break;
            case invite_accepted:
                //对方接收了你的好友邀请
                break;
            case invite_declined:
                //对方拒绝了你的好友邀请
                break;
            case contact_deleted:
                break;
        }
    }

    public void onEventMainThread(MessageEvent event) {

        mAdapter.notifyDataSetChanged();

    }

    /**
     * 聊天设置里置顶（24）或删除联系人（12）后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity eventBusEntity) {
        if (eventBusEntity.getType() == 24 || eventBusEntity.getType() == 12) {
            onfresh();
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mentor_list;
    }

    @Override
    protected String getTitleText() {
        return "导师申请";
    }
}
