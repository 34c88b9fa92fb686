/*
 * Reuses MentorListActivity's conversation list, supplying only message type 2, its own title and
 * its own empty-list text.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

/**
 * 实习消息：与导师申请同样的会话列表，取 message/list 的实习类型
 */
public class InternshipsActivity extends MentorListActivity {

    @Override
    protected int getMessageType() {
        return 2;
    }

    @Override
    protected String getTitleText() {
        return "实习消息";
    }

    @Override
    protected String getEmptyTip() {
        return "暂无实习消息";
    }
}
