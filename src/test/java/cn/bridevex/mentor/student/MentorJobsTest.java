/*
 * Robolectric tests that drive the student app's mentor screens against the test server set up by
 * AppTestBase. Each test logs in or opens a screen, waits for lists that load asynchronously, and
 * then checks rows, started intents and the server state it reads back through api(). A screen's
 * result is handed back by hand: the intent comes from nextStarted(), the code and data come from
 * the finished screen, and both go to receiveResult, so the inner screen must have finished or set
 * its result first. The private helpers at the end cover the stored configuration, the screening
 * round trip, opening a mentor page, finding fragments and reading Glide's model.
 */
package cn.bridevex.mentor.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.SendCoursewareDialog;
import cn.bridevex.mentor.student.entitys.CoursewareEntity;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.EvaluationActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.MentorListActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.ToCoursewareActivity;
import cn.bridevex.mentor.student.uis.activitys.chat.ToCoursewareVideoActivity;
import cn.bridevex.mentor.student.uis.activitys.notice.TutoringContentActivity;
import cn.bridevex.mentor.student.uis.activitys.notice.TutoringDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.search.RecruitmentActivity;
import cn.bridevex.mentor.student.uis.activitys.search.RecruitmentSearchActivity;
import cn.bridevex.mentor.student.uis.activitys.search.ScreeningActivity;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.uis.activitys.user.ThroughDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.CommentsActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.TutoringDetailsdActivity;
import cn.bridevex.mentor.student.uis.fragments.user.CommentsFragment;
import cn.bridevex.mentor.student.uis.fragments.user.UserInfoFragment;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ContactNotifyEvent;

import com.google.gson.Gson;
import com.previewlibrary.GPreviewActivity;
import com.product.library.social.ShareDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MentorJobsTest extends AppTestBase {

    /**
     * Reads a mentor straight from the server and blocks on the first emission, so assertions
     * compare the screen with what the server holds at that moment rather than with anything the
     * app cached.
     */
    private MentorDetailEntity detail(String mentorId) {
        return api().mentordetail(mentorId).blockingFirst();
    }

    /** Job 1: the tutoring tab lists the mentors, follows the main screen's refresh and opens a mentor's page. */
    @Test
    public void tutoringTabListsMentorsFollowsMainRefreshAndOpensMentorPage() {
        login();
        Activity main = open(MainActivity.class);
        // The tutoring tab is selected by default, so its mentor list is on screen without a
        // click.
        assertTrue(((RadioButton) main.findViewById(R.id.main_radio_tutoring)).isChecked());
        RecyclerView list = main.findViewById(R.id.pre_recycler_view);
        // The list fills asynchronously; without this wait the row reads below would hit an empty
        // adapter.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("李明·技术总监·9年", text(row(list, 0), R.id.tv_position_name));
        // The expected count comes from the server instead of a constant, so the check holds for
        // any seed value: a count of 12 must show as 12 followed by the suffix.
        int praises = detail("1").getPraise_number();
        assertEquals(praises + "点赞", text(row(list, 0), R.id.tv_praise_number));

        // The praise is added on the server behind the screen's back, so the row keeps its old
        // count until something refreshes it. The test expects the incoming IM message sent next
        // to make the main screen refresh, which shows praises + 1.
        api().mentorpraise("1").blockingFirst();
        sendAs("mentor1", c -> c.createSendTextMessage("你好"));
        waitUntil(() -> text(row(list, 0), R.id.tv_praise_number).equals((praises + 1) + "点赞"));

        // Row 0 is mentor 1, whose id must reach the personal page as the value_1 extra.
        click(row(list, 0));
        Intent page = nextStarted();
        assertEquals(PreviewPersonalHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("value_1"));
    }

    /** Job 2: finding mentors, the screening choices filter the list, page after page. */
    @Test
    public void findMentorsFollowsTheFiltersPageAfterPage() {
        login();
        // The screening screen builds its industry rows from the stored configuration, so it is
        // saved before the mentor list opens.
        saveConfig();
        RecruitmentActivity mentors = open(RecruitmentActivity.class);
        RecyclerView list = mentors.findViewById(R.id.pre_recycler_view);
        // The first page loads exactly 10 rows; the filtered list below also fills a page of 10
        // and grows to 11 only after a scroll, which shows that the filter also applies to the
        // next page.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("赵雪·风控经理·6年", text(row(list, 1), R.id.tv_position_name));

        // The screening screen is opened with the very intent the list started, so its result can
        // be routed back to the list as the answer to that request.
        Intent request = screen(mentors);
        Activity screening = open(ScreeningActivity.class, request);
        // Chooses the first industry, the third time range and the male option; row 1 must then
        // become a different mentor while the page stays full.
        click(row(screening.findViewById(R.id.rv_industry), 0));
        click(row(screening.findViewById(R.id.rv_time), 2));
        click(screening, R.id.tv_man);
        choose(mentors, request, screening);
        waitUntil(() -> text(row(list, 1), R.id.tv_position_name).equals("孙浩·架构师·8年"));
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past the end makes the list load the next page, which adds one row: 10 + 1
        // = 11.
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("沈峰·移动端主管·17年", text(row(list, 10), R.id.tv_position_name));
        // None of the 11 rows may be one of the two mentors that these filters leave out. The row
        // text is passed as the assertion message, so a failure names the mentor.
        for (int i = 0; i < 11; i++) {
            String mentor = text(row(list, i), R.id.tv_position_name);
            assertFalse(mentor, mentor.startsWith("赵雪") || mentor.startsWith("周航"));
        }
    }

    /**
     * Job 2, the photos of a mentor's students: a row's strip overlaps its own photos, also when it is laid out after
     * the next row was bound (as the list binds rows ahead while scrolling).
     */
    @Test
    public void eachMentorRowOverlapsItsOwnStudentsPhotos() {
        login();
        RecruitmentActivity mentors = open(RecruitmentActivity.class);
        RecyclerView.Adapter adapter = ((RecyclerView) mentors.findViewById(R.id.pre_recycler_view)).getAdapter();
        waitUntil(() -> adapter.getItemCount() == 10);
        // Two holders are created and bound by hand, in order 0 and then 1. Row 0's inner photo
        // strip is checked only after row 1 was bound, which reproduces the list binding ahead
        // while scrolling.
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = adapter.createViewHolder(mentors.findViewById(R.id.pre_recycler_view), adapter.getItemViewType(i));
            adapter.bindViewHolder(rows[i], i);
        }
        // In row 0's strip the first photo gets a right margin of -30 so the next photo overlaps
        // it, and the last one, at index 1, keeps 0. This ties the margins to row 0's own photo
        // count even though row 1 was bound later.
        RecyclerView photos = rows[0].itemView.findViewById(R.id.rv_imgs);
        assertEquals(-30, ((ViewGroup.MarginLayoutParams) row(photos, 0).getLayoutParams()).rightMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) row(photos, 1).getLayoutParams()).rightMargin);
    }

    /**
     * Rules of job 2, the screening choices: one sex filters by it, both sexes filter nothing, several industries
     * join, reset clears; the choices come back on reopening.
     */
    @Test
    public void screeningChoicesMapToFilters() {
        login();
        saveConfig();
        RecruitmentActivity mentors = open(RecruitmentActivity.class);
        RecyclerView list = mentors.findViewById(R.id.pre_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        Intent request = screen(mentors);
        Activity screening = open(ScreeningActivity.class, request);
        // Female alone narrows the list to a single mentor.
        click(screening, R.id.tv_female);
        choose(mentors, request, screening);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赵雪·风控经理·6年", text(row(list, 0), R.id.tv_position_name));

        // A fresh request on reopening must still show the female choice as selected, so the
        // earlier choices travel with the request or the list's saved state.
        request = screen(mentors);
        screening = open(ScreeningActivity.class, request);
        assertTrue(screening.findViewById(R.id.tv_female).isSelected());
        // Adding male makes both sexes chosen, which the test expects to filter nothing by sex;
        // industries 1 and 2 then join, and the two choices together give 2 mentors.
        click(screening, R.id.tv_man);
        click(row(screening.findViewById(R.id.rv_industry), 1));
        click(row(screening.findViewById(R.id.rv_industry), 2));
        choose(mentors, request, screening);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周航·教研主管·4年", text(row(list, 1), R.id.tv_position_name));

        request = screen(mentors);
        screening = open(ScreeningActivity.class, request);
        // The industry chosen last, row 2, is still marked selected on the third opening.
        assertTrue(row(screening.findViewById(R.id.rv_industry), 2).findViewById(R.id.tv_lable).isSelected());
        // Reset clears every choice, so the list returns to the unfiltered first page of 10.
        click(screening, R.id.tv_reset);
        choose(mentors, request, screening);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Job 3: searching mentors by keyword keeps a history that searches again and can be cleared; an empty search only asks for a keyword. */
    @Test
    public void searchMentorsWithHistoryAndClearingIt() {
        login();
        // Location permissions are granted before the list opens, so no permission request
        // interrupts the search flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity mentors = open(RecruitmentActivity.class);
        click(mentors, R.id.rl_location_search);
        Activity search = follow();
        assertEquals(RecruitmentSearchActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.et_search);
        // Searching with an empty box must only toast a prompt; the results list is not touched.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());

        RecyclerView results = search.findViewById(R.id.pre_recycler_view);
        // The keyword matches one mentor's position, so exactly one result row is expected.
        box.setText("风控");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("赵雪·风控经理·6年", text(row(results, 0), R.id.tv_position_name));

        // Clearing empties the results at once, with no wait, and the history list then holds the
        // keyword just searched at row 0.
        click(search, R.id.iv_clear);
        assertEquals(0, results.getAdapter().getItemCount());
        RecyclerView history = search.findViewById(R.id.rl_history_search);
        assertEquals("风控", text(row(history, 0), R.id.tv_lable));
        // Tapping a history entry runs that search again and brings back the same single row.
        click(row(history, 0));
        waitUntil(() -> results.getAdapter().getItemCount() == 1);

        // Deleting the history asks for confirmation first. A newly opened search screen must hide
        // the history block and show no entries, so the deletion is stored beyond this activity.
        tap(search, R.id.rl_delete_search);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        Activity again = open(RecruitmentSearchActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.layout_historyandhot_search).getVisibility());
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rl_history_search)).getAdapter().getItemCount());
    }

    /** Job 4: a mentor's page shows the mentor, opens an experience and all comments. */
    @Test
    public void mentorPageShowsInfoExperienceAndAllComments() {
        Activity page = openMentorPage("1");
        assertEquals("李明", text(page, R.id.tv_name));
        assertEquals("蜂巢科技", text(page, R.id.tv_company_name));
        assertEquals("后端开发成长营", text(page, R.id.tv_tutoring_name));

        // Work experience and comments live in fragments of the page, which fragment() finds by
        // type.
        RecyclerView jobs = fragment(page, UserInfoFragment.class).getView().findViewById(R.id.rl_work);
        click(row(jobs, 0));
        Activity through = follow();
        assertEquals(ThroughDetailsActivity.class, through.getClass());
        assertEquals("蜂巢科技", text(through, R.id.tv_name));
        assertEquals("负责协同平台的后端架构。", text(through, R.id.tv_content));

        View comments = fragment(page, CommentsFragment.class).getView();
        // The page shows only some comments. The full comments screen must hold exactly the
        // server's comment_number rows, and its last row is a known seeded comment.
        int shown = ((RecyclerView) comments.findViewById(R.id.rl_work)).getAdapter().getItemCount();
        assertTrue(shown > 0);
        click(comments.findViewById(R.id.tv_toview));
        Activity all = follow();
        assertEquals(CommentsActivity.class, all.getClass());
        RecyclerView allList = all.findViewById(R.id.pre_recycler_view);
        waitUntil(() -> allList.getAdapter().getItemCount() == detail("1").getComment_number());
        assertEquals("代码评审很细致。", text(row(allList, allList.getAdapter().getItemCount() - 1), R.id.tv_content));
    }

    /** Job 5 and the like toggling: liking a mentor from the mentor list counts up, a second tap takes it back, and the list gets the count. */
    @Test
    public void likeTogglesTheCountAndTheListGetsItBack() {
        login();
        RecruitmentActivity mentors = open(RecruitmentActivity.class);
        RecyclerView list = mentors.findViewById(R.id.pre_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        int before = detail("2").getPraise_number();
        // Row 1 is mentor 2, whose count is read from the server before the page opens.
        click(row(list, 1));
        Intent request = nextStarted();
        Activity page = open(PreviewPersonalHomePageActivity.class, request);
        TextView like = page.findViewById(R.id.tv_collection);
        // The like label shows the bare count, unlike the list rows, which add a suffix.
        waitUntil(() -> like.getText().toString().equals(String.valueOf(before)));

        // The label and its selected state must change right after the tap, and the server count
        // only later, which is why the server check is a wait.
        click(like);
        assertEquals(String.valueOf(before + 1), like.getText().toString());
        assertTrue(like.isSelected());
        waitUntil(() -> detail("2").getPraise_number() == before + 1);
        // The page is still open; its current result is handed to the list, whose row 1 must then
        // show the new count taken from it.
        shadowOf(mentors).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals((before + 1) + "点赞", text(row(list, 1), R.id.tv_praise_number));

        // A second tap takes the like back. The page's pending result now carries the restored
        // count as text in value_1.
        tap(like);
        assertEquals(String.valueOf(before), like.getText().toString());
        assertFalse(like.isSelected());
        waitUntil(() -> detail("2").getPraise_number() == before);
        assertEquals(String.valueOf(before), shadowOf(page).getResultIntent().getStringExtra("value_1"));
    }

    /** Job 6: applying to a mentor asks first (cancel does nothing), then the server records it and the mentor gets the invitation. */
    @Test
    public void applyToMentorIsRecordedAndInvitesTheMentor() {
        // An anonymous receiver whose onEventMainThread collects the contact events delivered to
        // the IM account that is logged in.
        final List<ContactNotifyEvent> received = new ArrayList<>();
        Object mentorSide = new Object() {
            public void onEventMainThread(ContactNotifyEvent event) {
                received.add(event);
            }
        };
        // The IM client is logged in as mentor 2 and the receiver registered before the student
        // logs in; the finally block unregisters it so that later tests don't collect events.
        JMessageClient.login("mentor2", "123456", null);
        JMessageClient.registerEventReceiver(mentorSide);
        try {
            String account = login().getAccount();
            Activity page = openMentorPage("2");
            TextView apply = page.findViewById(R.id.tv_internship);
            assertEquals("申请为导师", apply.getText().toString());

            // The confirmation names the mentor. Cancel must leave the server with no application.
            click(apply);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().contains("赵雪"));
            click(confirm.findViewById(R.id.tv_cancel));
            assertFalse(detail("2").isHas_apply());

            // Confirming records the application and disables the button with its new label. The
            // invitation then arrives as invite_received from the student's account.
            tap(apply);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
            assertEquals("申请成功", toast());
            assertEquals("已申请", apply.getText().toString());
            assertFalse(apply.isEnabled());
            assertTrue(detail("2").isHas_apply());
            waitUntil(() -> !received.isEmpty());
            assertEquals(ContactNotifyEvent.Type.invite_received, received.get(0).getType());
            assertEquals(account, received.get(0).getFromUsername());
        } finally {
            JMessageClient.unRegisterEventReceiver(mentorSide);
        }
    }

    /** Job 7: sharing a mentor's page hands the server's title and link to the share target. */
    @Test
    public void shareMentorPageSendsItsLink() {
        Activity page = openMentorPage("1");
        click(page, R.id.iv_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // The share target is found in the dialog's view tree by its visible label.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "微信"));
        Intent chooser = nextStarted();
        // The started intent is a chooser, and the real ACTION_SEND intent is its EXTRA_INTENT.
        // Its text starts with the mentor's name and tutoring name and ends with the mentor path
        // for id 1.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("李明·后端开发成长营"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/mentor/1"));
    }

    /** Job 8: tutoring details show the tutoring's own images, and a tap previews them; without details a tap only explains. */
    @Test
    public void tutoringDetailsGridShowsTheTutoringImages() throws Exception {
        // Id 0 is a mentor the server lacks: the page toasts an error, and openMentorPage skips
        // waiting for the bottom bar.
        Activity missing = openMentorPage("0");
        assertEquals("导师不存在 0", toast());
        click(missing, R.id.ll_tutoring_details);
        assertEquals("未获取到信息详情", toast());
        // Without details the tap only toasts and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        Activity page = openMentorPage("1");
        click(page, R.id.ll_tutoring_details);
        Activity details = follow();
        assertEquals(TutoringDetailsdActivity.class, details.getClass());
        RecyclerView grid = details.findViewById(R.id.rv_allicon);
        String image = "https://img.student.example/tutoring/1.jpg";
        // The grid's first image must be bound to the tutoring's own URL, as read from Glide's
        // request.
        assertEquals(image, glideModel(row(grid, 0).findViewById(R.id.iv_image)));

        // Storage permissions are granted before the tap, so the preview opens without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(row(grid, 0));
        Activity preview = follow();
        assertEquals(GPreviewActivity.class, preview.getClass());
        assertEquals(image, glideModel(preview.findViewById(R.id.gpreview_photo_view)));
    }

    /** Job 9: evaluating a mentor from the chat settings reaches the mentor's comments; an empty evaluation only asks for text. */
    @Test
    public void evaluateMentorFromChatSettingsShowsInTheComments() {
        login();
        // Applying makes mentor 3 the only row in my mentors.
        api().mentorapply("3").blockingFirst();
        Activity mine = open(MentorListActivity.class);
        RecyclerView list = mine.findViewById(R.id.pre_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        Activity chat = follow();
        assertEquals(ChatActivity.class, chat.getClass());
        // The chat header's tutoring name arrives after a load, so it is awaited.
        waitUntil(() -> text(chat, R.id.tv_mentor_name).equals("教研助教入门"));
        click(chat, R.id.iv_sttrings);
        Activity settings = follow();
        click(settings, R.id.rl_evaluation);
        Activity evaluation = follow();
        assertEquals(EvaluationActivity.class, evaluation.getClass());

        // Submitting with no text only toasts.
        click(evaluation, R.id.pre_right_text);
        assertEquals("请输入评价内容", toast());
        ((EditText) evaluation.findViewById(R.id.et_content)).setText("备课讲评的方法很实用。");
        tap(evaluation, R.id.pre_right_text);
        // A successful submission finishes the screen; the success toast is checked after that.
        waitUntil(evaluation::isFinishing);
        assertEquals("评价成功", toast());

        // The new evaluation is row 0 of mentor 3's comments, so the page lists the newest comment
        // first.
        Activity page = openMentorPage("3");
        RecyclerView comments = fragment(page, CommentsFragment.class).getView().findViewById(R.id.rl_work);
        assertEquals("备课讲评的方法很实用。", text(row(comments, 0), R.id.tv_content));
    }

    /** Job 10: courseware sent in the chat opens with the server's content; its images preview and its videos play. */
    @Test
    public void coursewareFromChatOpensImagesAndVideo() throws Exception {
        login();
        api().mentorapply("1").blockingFirst();
        // The server's first courseware for mentor 1 is serialized with Gson as the body of custom
        // message type 3 and sent from mentor 1.
        CoursewareEntity courseware = api().mentorcoursewarelist(1, "1").blockingFirst().getContent().get(0);
        sendAs("mentor1", c -> c.createSendCustomMessage(custom(3, new Gson().toJson(courseware))));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The chat opens after the message exists, so row 0 is that courseware.
        Activity chat = openChat("mentor1", "李明");
        click(row(chat, 0).findViewById(R.id.ll_course_content));
        Activity opened = follow();
        assertEquals(ToCoursewareActivity.class, opened.getClass());
        // The opened screen loads the courseware content itself, so its text is awaited.
        waitUntil(() -> text(opened, R.id.tv_tutoring_name).equals("从一个注册接口讲起。"));
        RecyclerView items = opened.findViewById(R.id.rv_allicon);
        // Two items: the image at 0 opens the preview, and the video at 1 starts the video screen
        // with its URL as value_1.
        assertEquals(2, items.getAdapter().getItemCount());

        click(row(items, 0));
        Activity preview = follow();
        assertEquals(GPreviewActivity.class, preview.getClass());
        assertEquals("https://img.student.example/cw/1.jpg", glideModel(preview.findViewById(R.id.gpreview_photo_view)));
        click(row(items, 1));
        Intent video = nextStarted();
        assertEquals(ToCoursewareVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://video.student.example/cw/1.mp4", video.getStringExtra("value_1"));
    }

    /** Job 11: my mentors, empty at first with a way to find mentors; then each mentor with the last message, opening the chat. */
    @Test
    public void myMentorsListShowsLastMessageAndOpensTheChat() {
        login();
        Activity empty = open(MentorListActivity.class);
        TextView findMentors = empty.findViewById(R.id.pre_tv_state_action);
        // With no mentors, the list shows an empty state whose action opens the mentor list.
        waitUntil(() -> findMentors.isShown());
        assertEquals("找导师", findMentors.getText().toString());
        click(findMentors);
        assertEquals(RecruitmentActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After one application and one incoming message the row shows the mentor, the last text
        // and an unread count of 1; the chat intent carries the IM account as value_1.
        api().mentorapply("1").blockingFirst();
        sendAs("mentor1", c -> c.createSendTextMessage("周一来看你的代码"));

        Activity mine = open(MentorListActivity.class);
        RecyclerView list = mine.findViewById(R.id.pre_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("李明", text(row, R.id.tv_title));
        assertEquals("周一来看你的代码", text(row, R.id.tv_tv_description));
        assertEquals("1", text(row, R.id.tv_tips1));
        click(row);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("mentor1", chat.getStringExtra("value_1"));
    }

    /** The courseware dialog lists a mentor's courseware; send hands the chosen rows' ids to its caller. */
    @Test
    public void coursewareDialogSendsTheChosenIds() {
        Activity page = openMentorPage("1");
        SendCoursewareDialog dialog = new SendCoursewareDialog(page);
        String[] sent = new String[1];
        // The callback only records the ids string. setnameid picks whose courseware the dialog
        // loads and is called before show.
        dialog.setIdNmae(ids -> sent[0] = ids);
        dialog.setnameid("1");
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rl_recyclerview1);
        waitUntil(() -> list.getAdapter().getItemCount() == 2); // the courseware and the footer

        // Choosing row 0 and sending passes id 1 to the callback and dismisses the dialog.
        click(row(list, 0));
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("1", sent[0]);
        assertFalse(dialog.isShowing());
    }

    /** Tutoring content: the title and the details are each written on the text screen, named after the row, and come back to their own row. */
    @Test
    public void tutoringContentTitleAndDetailsComeBack() {
        Activity form = open(TutoringContentActivity.class);
        // Each row pairs the view tapped with the view that shows the returned text; the title row
        // uses the same view for both.
        int[][] rows = {{R.id.tv_ntitle, R.id.tv_ntitle}, {R.id.rl_details, R.id.tv_details}};
        // For each row: the title the editor must show and the text typed into it.
        String[][] texts = {{"辅导标题", "简历修改"}, {"辅导内容", "逐条修改项目经历"}};
        for (int i = 0; i < rows.length; i++) {
            // Each round opens the editor from the intent the form started, saves, and hands the
            // result back before the row's text is checked.
            tap(form, rows[i][0]);
            Intent toText = nextStarted();
            Activity editor = open(TutoringDetailsActivity.class, toText);
            assertEquals(texts[i][0], text(editor, R.id.pre_tv_title));
            ((EditText) editor.findViewById(R.id.et_details)).setText(texts[i][1]);
            tap(editor, R.id.pre_right_text);
            shadowOf(form).receiveResult(toText, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            assertEquals(texts[i][1], text(form, rows[i][1]));
        }
    }

    // ---- helpers ----

    /** The configuration LoadingActivity stores at start (industries for the screening). */
    private void saveConfig() {
        DataSharedPreferences.saveConfiguBean(api().configinfo(0).blockingFirst());
    }

    /** Taps the screening icon of the mentor list and returns the request it starts. */
    private Intent screen(Activity mentors) {
        // tap is used, not click, so the button press starts exactly one request.
        tap(mentors, R.id.iv_screening);
        Intent request = nextStarted();
        assertEquals(ScreeningActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    /** Confirms the screening and hands its result back to the mentor list. */
    private void choose(Activity mentors, Intent request, Activity screening) {
        click(screening, R.id.rv_determine);
        // The screen must finish on confirm; only then are its result code and intent final for
        // the hand-back.
        assertTrue(screening.isFinishing());
        shadowOf(mentors).receiveResult(request, shadowOf(screening).getResultCode(), shadowOf(screening).getResultIntent());
        idle();
    }

    /**
     * Opens a mentor page for the id given as value_1 and, except for id 0, waits until the bottom
     * bar is visible as the sign the mentor has loaded. For id 0 the server has no mentor, so the
     * bar would never show.
     */
    private Activity openMentorPage(String mentorId) {
        Intent intent = new Intent(app, PreviewPersonalHomePageActivity.class).putExtra("value_1", mentorId);
        Activity page = open(PreviewPersonalHomePageActivity.class, intent);
        if (!"0".equals(mentorId)) {
            waitUntil(() -> page.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        }
        return page;
    }

    /**
     * Returns the first attached support fragment of the type. It fails the test instead of
     * returning null, so callers can chain getView.
     */
    private static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** What Glide was asked to show in the image view (its request keeps the model). */
    private static Object glideModel(ImageView view) throws ReflectiveOperationException {
        // Glide keeps its request in the view's tag; its private model field is read by
        // reflection, and a missing tag makes getClass throw.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
