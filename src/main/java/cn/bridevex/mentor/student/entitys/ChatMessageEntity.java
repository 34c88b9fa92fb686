/*
 * Carries one row of the chat list: the IM Message it came from plus the values a row needs,
 * copied in through setters by whoever builds the row. No field is set at construction, so each
 * one stays null, 0 or false until something sets it.
 */
package cn.bridevex.mentor.student.entitys;

import cn.jpush.im.android.api.model.Message;

/**
 * One row of the chat list, built locally from an IM message (not JSON).
 * messageType: 0 own message, 1 the other side's; type: message_type_text|voice|img|video|courseware.
 */
public class ChatMessageEntity {
    /**
     * Kept next to the copied values so that a row can still reach its source message, which the
     * copied strings and numbers do not replace.
     */
    private Message message;
    private String content;
    private String type;
    /**
     * A row that is never given a side keeps the int default 0, which the class comment's scheme
     * reads as an own message, so the other side's rows must be set to 1 explicitly.
     */
    private int messageType;
    private String voicepath;
    private int voicetime;
    private String imgpath;
    private String videothumbPath;
    private String videofilePath;
    private int videoduration;
    /**
     * Set for custom IM messages. Its content is still a JSON string, so the row holds the payload
     * undecoded and each reader parses it according to the payload's type.
     */
    private CustomMessages customMessages;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setVoicepath(String voicepath) {
        this.voicepath = voicepath;
    }

    public int getVoicetime() {
        return voicetime;
    }

    public void setVoicetime(int voicetime) {
        this.voicetime = voicetime;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getVideothumbPath() {
        return videothumbPath;
    }

    public void setVideothumbPath(String videothumbPath) {
        this.videothumbPath = videothumbPath;
    }

    public void setVideofilePath(String videofilePath) {
        this.videofilePath = videofilePath;
    }

    public int getVideoduration() {
        return videoduration;
    }

    public void setVideoduration(int videoduration) {
        this.videoduration = videoduration;
    }

    public CustomMessages getCustomMessages() {
        return customMessages;
    }

    public void setCustomMessages(CustomMessages customMessages) {
        this.customMessages = customMessages;
    }
}
