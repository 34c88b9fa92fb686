/*
 * Binds a list of chat messages into rows, choosing a received or sent bubble layout from each
 * entity's message type and then showing only the views for its content kind: text, voice, image,
 * video, or a custom message. The JSON body of a custom message is parsed with Gson into an
 * official-reply list, link text, recruitment text or courseware card. convert handles what every
 * row has (avatar, timestamp, send status) and passes the content to showview, which uses the
 * show* helpers and two nested adapters. Taps are forwarded to the OnMsgClickListener given at
 * construction. Missing sender avatars are fetched through the IM library's UserInfo, with a set
 * of cache keys limiting requests per user, and a successful fetch refreshes the whole list.
 */
package cn.bridevex.mentor.student.uis.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.ChatMessageEntity;
import cn.bridevex.mentor.student.entitys.CoursewareEntity;
import cn.bridevex.mentor.student.entitys.LinkMessageText;
import cn.bridevex.mentor.student.entitys.OfficialMessageList;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.RecruitmentStringUtil;
import cn.bridevex.mentor.student.utils.SpannableStringUtil;
import cn.bridevex.mentor.student.utils.TimeFormat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天Adapter
 */
public class ChatAdapter extends BaseAdapter<ChatMessageEntity> {
    /**
     * Cache keys ("u_" plus user name) of avatars whose download has been started; the set is
     * created on first add, so every reader checks for null.
     */
    private Set<String> downloadInfos;
    /**
     * Receives all row taps; every listener attached in showview calls into it, so it must be
     * non-null for clicks to work.
     */
    private OnMsgClickListener onMsgClickListener;

    /**
     * Overwritten on each image bind and read straight after, so it carries no state from one row
     * to the next.
     */
    private float aspectRatio;//图片宽高比
    /**
     * Each courseware bind with several images replaces this with a fresh adapter, so it refers
     * only to the most recently bound grid.
     */
    private MultiItemTypeAdapter<CoursewareEntity.ImagesBean> AllIconAdapter;
    /**
     * Likewise replaced by a fresh adapter on each official-list bind.
     */
    private MultiItemTypeAdapter<OfficialMessageList> OfficialAdapter;

    /**
     * datas becomes mItems, which getItemViewType and getLastMessageTime index by adapter
     * position.
     */
    public ChatAdapter(Context context, int layoutResId, List<ChatMessageEntity> datas, OnMsgClickListener onMsgClickListener) {
        super(context, layoutResId, datas);
        this.onMsgClickListener = onMsgClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The message type is the view type: 1 selects the received layout in onCreateViewHolder
        // and any other value the sent one, while the voice click treats 0 as the sender.
        return mItems.get(position).getMessageType();
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == 1) {
            layoutId = R.layout.item_chat_message_receive;
        } else layoutId = R.layout.item_chat_message_send;
        return CommonHolder.createViewHolder(mContext, parent, layoutId);
    }

    @Override
    protected void convert(CommonHolder holder, ChatMessageEntity item, int position) {
        ImageView avatarView = holder.getView(R.id.iv_header);
        // Starts an avatar fetch for the sender when no file exists yet; a row without a message
        // passes null, which the helper ignores.
        dealUserAvatarDownload(item.getMessage() != null ? item.getMessage().getFromUser() : null);
        // Falls back to a placeholder File whenever the message, sender or avatar file is missing,
        // so Glide is not handed null here.
        File imgavatar = (item.getMessage() == null || item.getMessage().getFromUser() == null || item.getMessage().getFromUser().getAvatarFile() == null) ? new File("") : item.getMessage().getFromUser().getAvatarFile();
        GlideUtils.loadAvatarImage(mContext, imgavatar, avatarView);
        Long time = item.getMessage() != null ? item.getMessage().getCreateTime() : null;
        //显示时间
        if (time != null) {
            holder.setTextNotHide(R.id.tv_time, new TimeFormat(mContext, time).getDetailTime());
            // This is the previous row's creation time, or 0 for the first row or when the
            // previous row has no message, so the first row shows its time.
            long lastTime = getLastMessageTime(position);
            // The label appears only when more than 5 minutes (300,000 ms) separate this message
            // from the previous one. For example, 10:00:00 then 10:06:00 gives 360,000 and is
            // shown, and 10:00:00 then 10:03:00 gives 180,000 and is hidden. A gap of exactly 5
            // minutes is hidden.
            if ((time - lastTime) > 5 * 60 * 1000) {
                holder.setVisible(R.id.tv_time, true);
            } else {
                holder.setVisible(R.id.tv_time, false);
            }
        } else {
            holder.setTextNotHide(R.id.tv_time, "");
            holder.setVisible(R.id.tv_time, false);
        }
        // A missing message or status counts as sent successfully, so both status indicators end
        // up hidden.
        MessageStatus status = item.getMessage() != null && item.getMessage().getStatus() != null ? item.getMessage().getStatus() : MessageStatus.send_success;
        //发送状态：发送失败显示 iv_send_state，发送中显示 sending
        if (MessageStatus.send_fail.equals(status)) {
            //消息发送失败
            holder.getView(R.id.iv_send_state).setVisibility(View.VISIBLE);
            holder.getView(R.id.sending).setVisibility(View.INVISIBLE);
        } else if (MessageStatus.send_going.equals(status)) {
            //消息发送中
            holder.getView(R.id.iv_send_state).setVisibility(View.INVISIBLE);
            holder.getView(R.id.sending).setVisibility(View.VISIBLE);
        } else {
            //消息发送成功
            holder.getView(R.id.iv_send_state).setVisibility(View.INVISIBLE);
            holder.getView(R.id.sending).setVisibility(View.INVISIBLE);
        }
        // The entity's type string maps to a kind code for showview: text 1, voice 2, image 3,
        // video 5, courseware/custom 6.
        switch (item.getType()) {
            case "message_type_text":
                showview(holder, 1, item, position);
                break;
            case "message_type_voice":
                showview(holder, 2, item, position);
                break;
            case "message_type_video":
                showview(holder, 5, item, position);
                break;
            case "message_type_img":
                showview(holder, 3, item, position);
                break;
            case "message_type_courseware": {
                showview(holder, 6, item, position);
                break;
            }
        }
    }

    /**
     * Every content block is explicitly shown or hidden on each call, because holders are recycled
     * and would otherwise keep views from a message of another kind. Click listeners are then
     * reattached for all targets whatever the kind, capturing this row's item and position.
     */
    private void showview(CommonHolder holder, int kind, ChatMessageEntity item, int position) {
        if (kind == 1) {
            holder.setVisible(R.id.tv_chat_text, true);
            holder.setText(R.id.tv_chat_text, item.getContent());
        } else {
            holder.setVisible(R.id.tv_chat_text, false);
        }
        if (kind == 2) {
            holder.setVisible(R.id.voice, true);
            // The duration is followed by a double-prime mark, so 12 becomes 12″.
            holder.setText(R.id.iv_voice_time, String.format("%s″", item.getVoicetime()));
        } else {
            holder.setVisible(R.id.voice, false);
        }
        if (kind == 3) {
            // Decodes the local file only to read its width and height; a missing or unreadable
            // path yields null.
            Bitmap bitmap = BitmapFactory.decodeFile(item.getImgpath());
            aspectRatio = 0;
            if (bitmap != null) {
                aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            }
            // Images narrower than 0.8 of their height, or not decodable, use chat_img1, and the
            // rest use chat_img2.
            // For example, 600x900 gives 0.67 and uses chat_img1, while 900x600 gives 1.5 and uses
            // chat_img2.
            if (aspectRatio < 0.8) {
                holder.setVisible(R.id.chat_img1, true);
                holder.setVisible(R.id.chat_img2, false);
                GlideUtils.loadRoundImage(mContext, item.getImgpath(), (ImageView) holder.getView(R.id.chat_img1), 6);
            } else {
                holder.setVisible(R.id.chat_img1, false);
                holder.setVisible(R.id.chat_img2, true);
                GlideUtils.loadRoundImage(mContext, item.getImgpath(), (ImageView) holder.getView(R.id.chat_img2), 6);
            }
        } else {
            holder.setVisible(R.id.chat_img1, false);
            holder.setVisible(R.id.chat_img2, false);
        }
        if (kind == 5) {
            holder.setVisible(R.id.video, true);
            GlideUtils.loadRoundImage(mContext, item.getVideothumbPath(), (ImageView) holder.getView(R.id.chat_video), 6);
            // The duration is divided by 1000 before formatting, so 65000 becomes 65.
            holder.setText(R.id.tv_video_time, CommonUtil.formattedTime(item.getVideoduration() / 1000));
        } else {
            holder.setVisible(R.id.video, false);
        }
        if (kind == 6) {
            // The custom message's numeric type selects which custom block is shown and how its
            // JSON content is parsed.
            switch (item.getCustomMessages().getType()) {
                case 6:
                    holder.setVisible(R.id.ll_official_list, true);
                    holder.setVisible(R.id.iv_custom_coffeeimg, false);
                    holder.setVisible(R.id.ll_courseware, false);
                    // The content must be a JSON array of official entries; the TypeToken keeps
                    // the generic element type for Gson.
                    List<OfficialMessageList> messageList = new Gson().fromJson(item.getCustomMessages().getContent(), new TypeToken<List<OfficialMessageList>>() {
                    }.getType());
                    showofficiallist(holder, messageList);
                    break;
                // Type 4 shows only the fixed image and needs no parsing.
                case 4:
                    holder.setVisible(R.id.iv_custom_coffeeimg, true);
                    holder.setVisible(R.id.ll_courseware, false);
                    holder.setVisible(R.id.ll_official_list, false);
                    holder.setVisible(R.id.tv_custom_text, false);
                    holder.setVisible(R.id.ll_course_content, false);
                    break;
                case 2:
                case 5:
                    holder.setVisible(R.id.iv_custom_coffeeimg, false);
                    holder.setVisible(R.id.ll_courseware, true);
                    holder.setVisible(R.id.ll_official_list, false);
                    holder.setVisible(R.id.tv_custom_text, true);
                    holder.setVisible(R.id.ll_course_content, false);
                    // Types 2 and 5 share the custom text view and the LinkMessageText shape, and
                    // differ only in which helper formats the text.
                    LinkMessageText linkMessageText = new Gson().fromJson(item.getCustomMessages().getContent(), LinkMessageText.class);
                    if (item.getCustomMessages().getType() == 2) {
                        showlinktext(holder, linkMessageText);
                    } else if (item.getCustomMessages().getType() == 5) {
                        showrecruitmenttext(holder, linkMessageText);
                    }
                    break;
                // Type 3 parses a courseware card and shows its content area instead of the custom
                // text.
                case 3:
                    holder.setVisible(R.id.iv_custom_coffeeimg, false);
                    holder.setVisible(R.id.ll_courseware, true);
                    holder.setVisible(R.id.ll_official_list, false);
                    holder.setVisible(R.id.tv_custom_text, false);
                    holder.setVisible(R.id.ll_course_content, true);
                    CoursewareEntity courseware = new Gson().fromJson(item.getCustomMessages().getContent(), CoursewareEntity.class);
                    showcourseware(holder, courseware);
                    break;
            }
        } else {
            // Kinds other than 6 hide all three custom containers.
            holder.setVisible(R.id.iv_custom_coffeeimg, false);
            holder.setVisible(R.id.ll_courseware, false);
            holder.setVisible(R.id.ll_official_list, false);
        }
        holder.setOnClickListener(R.id.voice, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes a voice message; the voice block is only made visible for kind
                // 2.
                VoiceContent voiceContent = (VoiceContent) item.getMessage().getContent();
                // View type 0 marks the current user's side.
                boolean isSender = getItemViewType(position) == 0;
                onMsgClickListener.onVoiceClick(voiceContent.getLocalPath(), (ImageView) holder.getView(R.id.iv_voice), isSender);
            }
        });
        holder.setOnClickListener(R.id.chat_img1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClickListener.showImagePreview(item, (ImageView) holder.getView(R.id.chat_img1));
            }
        });
        holder.setOnClickListener(R.id.chat_img2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClickListener.showImagePreview(item, (ImageView) holder.getView(R.id.chat_img2));
            }
        });
        holder.setOnClickListener(R.id.video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClickListener.playVideo(item, (ImageView) holder.getView(R.id.iv_play));
            }
        });
        holder.setOnClickListener(R.id.ll_course_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content is parsed again on tap, because the listener captures only the item
                // and not the card built in showcourseware.
                CoursewareEntity coursewareEntity = new Gson().fromJson(item.getCustomMessages().getContent(), CoursewareEntity.class);
                onMsgClickListener.toCourseware(coursewareEntity.getObject_id());
            }
        });
        holder.setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's view type, so the receiver can tell a received bubble (1) from
                // a sent one.
                onMsgClickListener.tohomepage(holder.getItemViewType());
            }
        });
        holder.setOnClickListener(R.id.iv_send_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The failure marker is visible only for send_fail; tapping it hands the whole
                // entity back for resending.
                onMsgClickListener.resend(item);
            }
        });
    }

    private void showlinktext(CommonHolder holder, LinkMessageText linkMessageText) {
        TextView textView = holder.getView(R.id.tv_custom_text);
        // The content and its link list go to SpannableStringUtil, which builds the text shown in
        // the view.
        SpannableStringUtil.setTelUrl(mContext, textView, linkMessageText.getContent(), linkMessageText.getLinks());
    }

    private void showrecruitmenttext(CommonHolder holder, LinkMessageText linkMessageText) {
        TextView textView = holder.getView(R.id.tv_custom_text);
        // Recruitment text passes the recruitment id and title instead of a link list.
        RecruitmentStringUtil.setTelUrl(mContext, textView, linkMessageText.getContent(), linkMessageText.getRecruitment_id(), linkMessageText.getRecruitment_title());
    }

    /**
     * More than one image shows a four-column grid; zero or one image uses the single-image slot
     * or hides it.
     */
    private void showcourseware(CommonHolder holder, CoursewareEntity courseware) {
        holder.setText(R.id.tv_content, courseware.getTitle());
        if (courseware.getImages() != null && courseware.getImages().size() > 1) {
            holder.setVisible(R.id.rl_aimage, false);
            holder.setVisible(R.id.rv_more_img, true);
            RecyclerView more_img = holder.getView(R.id.rv_more_img);
            more_img.setLayoutManager(new GridLayoutManager(mContext, 4));
            // A new adapter is built on every bind, so a recycled row gets a grid adapter of its
            // own holding this card's images.
            AllIconAdapter = getAllIconAdapter();
            AllIconAdapter.setmItems(courseware.getImages());
            more_img.setAdapter(AllIconAdapter);
            more_img.setNestedScrollingEnabled(false);
            AllIconAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                    onMsgClickListener.toCourseware(courseware.getObject_id());
                }
            });
            // A touch released anywhere over the grid, including gaps between thumbnails, opens
            // the courseware; returning false leaves the event to the RecyclerView, so item clicks
            // still fire.
            more_img.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            onMsgClickListener.toCourseware(courseware.getObject_id());
                            break;
                    }
                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.rl_aimage, true);
            holder.setVisible(R.id.rv_more_img, false);
            // Courseware type 0 shows the bundled drawable, whatever its image list holds.
            if (courseware.getType() == 0) {
                holder.setVisible(R.id.iv_hasvideo, false);
                holder.setImageResource(R.id.iv_one_img, R.mipmap.instance);
            } else {
                // With no images there is nothing to show, so the whole single-image area is
                // hidden.
                if (courseware.getImages() == null || courseware.getImages().size() == 0) {
                    holder.setVisible(R.id.rl_aimage, false);
                } else {
                    if ((courseware.getImages().get(0)).getType() == 0) {//0：图片，其他：视频
                        holder.setVisible(R.id.iv_hasvideo, false);
                        holder.setRoundImage(R.id.iv_one_img, courseware.getImages().get(0).getUrl(), true, 2);
                    } else {
                        // For a video, a frame is drawn from the URL and the play marker is shown.
                        holder.setVisible(R.id.iv_hasvideo, true);
                        GlideUtils.loadLocalFrame(mContext, courseware.getImages().get(0).getUrl(), 1, true, (ImageView) holder.getView(R.id.iv_one_img));
                    }
                }
            }
        }
    }

    /**
     * 获取到多行显示的Adapter
     */
    protected MultiItemTypeAdapter<CoursewareEntity.ImagesBean> getAllIconAdapter() {
        // Starts with an empty list that showcourseware fills through setmItems. Each cell shows
        // either a rounded image or a video frame with a play marker, by the same type rule as the
        // single-image slot.
        return new BaseAdapter<CoursewareEntity.ImagesBean>(mContext, R.layout.fragment_dynamic_icon_item, new ArrayList<CoursewareEntity.ImagesBean>()) {
            @Override
            protected void convert(CommonHolder holder, CoursewareEntity.ImagesBean imagesBean, int position) {
                if (imagesBean.getType() == 0) {
                    holder.setVisible(R.id.iv_hasvideo, false);
                    holder.setRoundImage(R.id.iv_image, imagesBean.getUrl(), true, 2);
                } else {
                    holder.setVisible(R.id.iv_hasvideo, true);
                    GlideUtils.loadLocalFrame(mContext, imagesBean.getUrl(), 1, true, (ImageView) holder.getView(R.id.iv_image));
                }
            }
        };
    }

    /**
     * Takes the parsed list; tapping an entry sends its title and message id to the listener.
     */
    private void showofficiallist(CommonHolder holder, List<OfficialMessageList> officiallist) {
        RecyclerView rv_official = holder.getView(R.id.rv_official);
        rv_official.setLayoutManager(new LinearLayoutManager(mContext));
        OfficialAdapter = getOfficialAdapter();
        OfficialAdapter.setmItems(officiallist);
        rv_official.setAdapter(OfficialAdapter);
        rv_official.setNestedScrollingEnabled(false);
        OfficialAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                OfficialMessageList officiaLinfo = (OfficialMessageList) o;
                onMsgClickListener.officialsendmessage(officiaLinfo.getTitle(), officiaLinfo.getMessage_id());
            }
        });

    }

    protected MultiItemTypeAdapter<OfficialMessageList> getOfficialAdapter() {
        return new BaseAdapter<OfficialMessageList>(mContext, R.layout.official_item, new ArrayList<OfficialMessageList>()) {
            @Override
            protected void convert(CommonHolder holder, OfficialMessageList officiaLinfo, int position) {
                // Hides the divider on the last entry only: with three entries, positions 0 and 1
                // show it and position 2 does not.
                if ((getItems().size() - 1) == position) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }
                holder.setText(R.id.tv_text, officiaLinfo.getTitle());
            }
        };
    }


    /**
     * Uses the download key set to keep at most one pending request per user; an existing file or
     * an empty avatar URL clears the key and skips fetching.
     */
    private void dealUserAvatarDownload(final UserInfo userInfo) {
        if (userInfo != null) {
            final String cacheKey = String.format("u_%s", userInfo.getUserName());
            File avatarFile = userInfo.getAvatarFile();
            if (avatarFile == null || !avatarFile.exists()) {
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    removeDownloadKey(cacheKey);
                    return;
                }
                // A bind that finds the key already set clears it without sending another request,
                // so the next bind for a still-missing avatar starts a fresh one.
                if (hasDownloadKey(cacheKey)) {
                    removeDownloadKey(cacheKey);
                } else {
                    addDownloadKey(cacheKey);
                    Logger.i(String.format("下载用户头像开始 %s", cacheKey));
                    // The result arrives through the callback; the key is cleared whatever the
                    // outcome, and only response code 0 refreshes the list.
                    userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseDesc, Bitmap bitmap) {
                            Logger.i(String.format("下载用户头像完成 %s -- > code:%s msg:%s", cacheKey, responseCode, responseDesc));
                            removeDownloadKey(cacheKey);
                            if (responseCode == 0) {
                                // Rebinding every row lets convert read the sender's avatar file
                                // again.
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                removeDownloadKey(cacheKey);
            }
        }
    }

    private void removeDownloadKey(String key) {
        if (downloadInfos != null) {
            downloadInfos.remove(key);
        }
    }

    /**
     * Creates the set on first use.
     */
    private void addDownloadKey(String key) {
        if (downloadInfos == null) {
            downloadInfos = new HashSet<String>();
        }
        downloadInfos.add(key);
    }

    /**
     * Treats a set that was never created as empty.
     */
    private boolean hasDownloadKey(String key) {
        return downloadInfos != null && downloadInfos.contains(key);
    }

    /**
     * Returns 0 when there is no previous row or it has no message, which convert's 5-minute check
     * treats as far in the past.
     */
    private long getLastMessageTime(int position) {
        long time = 0;
        int previousPosition = position - 1;
        if (previousPosition >= 0 && previousPosition < mItems.size()) {
            Message msg = mItems.get(previousPosition).getMessage();
            if (msg != null) {
                time = msg.getCreateTime();
            }
        }
        return time;
    }

    /**
     * Callbacks through which the adapter hands user actions to the screen; all tap handling is
     * done by the implementer.
     */
    public interface OnMsgClickListener {
        void showImagePreview(ChatMessageEntity entity, View view);

        void playVideo(ChatMessageEntity entity, ImageView iv_play);

        void onVoiceClick(String localPath, ImageView iv, boolean isSender);

        /**
         * Receives an official entry's title and message id.
         */
        void officialsendmessage(String message, int id);

        void resend(ChatMessageEntity entity);

        void toCourseware(String objectId);

        /**
         * Receives the tapped row's view type.
         */
        void tohomepage(int type);
    }

}
