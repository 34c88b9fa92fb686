/*
 * Checks two chat behaviours of the student app: how ChatAdapter marks each bubble's send state,
 * and where a tap on a recruitment or courseware custom message leads. The first test builds real
 * JMessage messages in four states. It logs out and back in around sends and idles only where a
 * send must finish, then binds each message through the adapter and reads two indicator views. The
 * second test has mentor1 send two custom messages, opens the chat, and follows their clicks to
 * the intents they start.
 */
package cn.bridevex.mentor.student;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.entitys.ChatMessageEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.uis.activitys.chat.ToCoursewareActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;
import cn.bridevex.mentor.student.uis.adapter.ChatAdapter;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessageRulesTest extends AppTestBase {

    /**
     * Wraps a message as a text-type row; the tests pass 1 for the received message and 0 for the
     * three sent ones.
     */
    private static ChatMessageEntity text(Message message, int side) {
        ChatMessageEntity entity = new ChatMessageEntity();
        entity.setMessage(message);
        entity.setContent("…");
        entity.setType("message_type_text");
        entity.setMessageType(side);
        return entity;
    }

    /** The bubble's state marks: a spinner while sending, the resend mark after a failure, neither once sent or received. */
    @Test
    public void chatBubbleShowsItsSendState() {
        LoginResultEntity me = login();
        sendAs("mentor1", c -> c.createSendTextMessage("收到"));
        Conversation chat = JMessageClient.getSingleConversation("mentor1", "");
        Message received = chat.getLatestMessage();
        // Sending while logged out makes message "1" fail; the idle() below lets that failure be
        // recorded before logging back in.
        JMessageClient.logout();
        Message failed = chat.createSendTextMessage("1");
        JMessageClient.sendMessage(failed);
        idle();
        JMessageClient.login(me.getAccount(), "123456", null);
        // Once logged in again, "2" completes after idle(), while "3" is bound without idling so
        // it is still in flight.
        Message sent = chat.createSendTextMessage("2");
        JMessageClient.sendMessage(sent);
        idle();
        Message sending = chat.createSendTextMessage("3");
        JMessageClient.sendMessage(sending);
        List<ChatMessageEntity> items = new ArrayList<>();
        items.add(text(received, 1));
        items.add(text(failed, 0));
        items.add(text(sent, 0));
        items.add(text(sending, 0));

        ChatAdapter adapter = new ChatAdapter(app, R.layout.item_chat_message_send, items, null);
        // One {resend mark, spinner} pair per row, in items order: received, failed, sent,
        // sending.
        int[][] marks = {{View.INVISIBLE, View.INVISIBLE}, {View.VISIBLE, View.INVISIBLE}, {View.INVISIBLE, View.INVISIBLE}, {View.INVISIBLE, View.VISIBLE}};
        for (int i = 0; i < items.size(); i++) {
            // Each row gets a fresh holder created for its own view type, so received and sent
            // rows each get their own layout.
            CommonHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            assertEquals("resend mark of row " + i, marks[i][0], holder.itemView.findViewById(R.id.iv_send_state).getVisibility());
            assertEquals("spinner of row " + i, marks[i][1], holder.itemView.findViewById(R.id.sending).getVisibility());
        }
    }

    /** A recruitment message links its title to the position; a courseware card opens the courseware. */
    @Test
    public void recruitmentAndCoursewareMessagesOpenTheirScreens() throws InterruptedException {
        login();
        api().mentorapply("1").blockingFirst();
        sendAs("mentor1", c -> c.createSendCustomMessage(custom(5,
                "{\"content\":\"你投递的Java开发实习生有新进展\",\"recruitment_id\":\"1\",\"recruitment_title\":\"Java开发实习生\"}")));
        sendAs("mentor1", c -> c.createSendCustomMessage(custom(3,
                "{\"object_id\":\"1\",\"title\":\"接口设计入门\",\"type\":1,\"images\":[{\"type\":0,\"url\":\"https://img.student.example/cw/1.jpg\"}]}")));
        Activity chat = openChat("mentor1", "李明");

        // Rows follow send order: row 0 is the recruitment message and row 1 the courseware card.
        TextView recruitment = row(chat, 0).findViewById(R.id.tv_custom_text);
        Spanned link = (Spanned) recruitment.getText();
        // The first clickable span must cover exactly the recruitment_title from the message JSON.
        ClickableSpan title = link.getSpans(0, link.length(), ClickableSpan.class)[0];
        assertEquals("Java开发实习生", link.subSequence(link.getSpanStart(title), link.getSpanEnd(title)).toString());
        Thread.sleep(410); // the links share one static guard: wait it out after any link an earlier test tapped
        title.onClick(recruitment);
        Intent position = nextStarted();
        assertEquals(ProfessionalDetailsActivity.class.getName(), position.getComponent().getClassName());
        // value_1 carries the recruitment_id of the message.
        assertEquals("1", position.getStringExtra("value_1"));

        View card = row(chat, 1);
        assertEquals("接口设计入门", text(card, R.id.tv_content));
        click(card.findViewById(R.id.ll_course_content));
        Intent courseware = nextStarted();
        assertEquals(ToCoursewareActivity.class.getName(), courseware.getComponent().getClassName());
        // value_1 carries the object_id of the courseware card.
        assertEquals("1", courseware.getStringExtra("value_1"));
    }
}
