package cn.bridevex.mentor.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.RecruitListEntity;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.search.InternshipSearchActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.WorkRegionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.MyActivity;
import cn.bridevex.mentor.student.uis.activitys.user.MyCollectionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.PreviewPersonalHomePageActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.CompanyInfoDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.MapAddressActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.ProfessionalDetailsActivity;
import cn.bridevex.mentor.student.uis.fragments.RecommendedFragment;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.RecruitmentStringUtil;

import com.jaygoo.widget.RangeSeekBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InternshipJobsTest extends AppTestBase {

    /** What 推荐 shows in Chengdu for the intention Java开发 (industry 1, position 111). */
    private static final String[] JAVA_RECOMMENDED = {
            "银行系统Java实习生", "Java开发实习生", "暑期Web前端实习生", "Python开发实习生", "Web前端实习生"};

    /**
     * A logged-in student with the given intentions (industry id, position id pairs), located in
     * Chengdu when they have any, else not located.
     */
    private void student(String... intentions) {
        login();
        DataSharedPreferences.saveConfiguBean(api().configinfo(0).blockingFirst());
        for (int i = 0; i < intentions.length; i += 2) {
            api().guidetutoring(intentions[i], intentions[i + 1], "3个月", 2368, "3", "6").blockingFirst();
        }
        CommonUtil.setCity(intentions.length == 0 ? "" : "成都");
        CommonUtil.setCityId(intentions.length == 0 ? 0 : 2368);
    }

    /** Opens the main screen on the internship tab and waits for its two pages. */
    private MainActivity internshipTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_radio_recruitment);
        waitUntil(() -> pages(main).size() == 2);
        return main;
    }

    /** The pages 推荐 and 最新 of the internship tab. */
    private List<RecommendedFragment> pages(MainActivity main) {
        List<RecommendedFragment> pages = new ArrayList<>();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("recruitmentFragment");
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendedFragment) {
                pages.add((RecommendedFragment) f);
            }
        }
        pages.sort((a, b) -> a.getArguments().getInt("value_1") - b.getArguments().getInt("value_1"));
        return pages;
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.pre_recycler_view);
    }

    /** The text of one view in every row of the list, as its adapter draws it. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list shows positions with these titles. */
    private void waitForTitles(RecyclerView list, String... titles) {
        List<String> expected = Arrays.asList(titles);
        try {
            waitUntil(() -> texts(list, R.id.tv_title).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(list, R.id.tv_title));
        }
    }

    private void waitForTitles(RecommendedFragment page, String... titles) {
        waitForTitles(list(page.getView()), titles);
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    private void scrollToEnd(RecyclerView list) {
        settle();
        list.scrollBy(0, 100000);
        settle();
    }

    /** Lets the popups' opening and closing animations run to their end. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private PopupWindow popup() {
        settle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Opens the details of a position as the lists do (value_1 = its id), once loaded. */
    private ProfessionalDetailsActivity details(String id) {
        Intent intent = new Intent(app, ProfessionalDetailsActivity.class).putExtra("value_1", id);
        ProfessionalDetailsActivity details = open(ProfessionalDetailsActivity.class, intent);
        waitUntil(() -> !text(details, R.id.tv_job_title).isEmpty());
        return details;
    }

    /** Picks 北京 among the hot cities of the city screen the app started, and hands the choice back. */
    private void pickBeijing(Activity caller) {
        Intent started = nextStarted();
        WorkRegionActivity region = (WorkRegionActivity) open(WorkRegionActivity.class, started);
        RecyclerView cities = region.findViewById(R.id.rl_city);
        waitUntil(() -> texts(cities, R.id.tv_city).contains("北京"));
        click(row(cities, texts(cities, R.id.tv_city).indexOf("北京")));
        assertTrue(region.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        idle();
    }

    /** Job 1: the tab lists the recommended and the latest positions of the intention, in the student's city. */
    @Test
    public void internshipTabListsRecommendedAndLatestPositionsOfTheIntention() {
        student("1", "111");
        MainActivity main = internshipTab();
        assertEquals("Java开发", text(main, R.id.tv_job_screening));
        assertEquals("成都", text(main, R.id.tv_city));
        waitForTitles(pages(main).get(0), JAVA_RECOMMENDED);
        waitForTitles(pages(main).get(1), "暑期Web前端实习生", "银行系统Java实习生", "Python开发实习生", "Web前端实习生", "Java开发实习生");
    }

    /** Paging: a student with no intention sees every position, page after page. */
    @Test
    public void positionListsLoadPageAfterPage() {
        student();
        MainActivity main = internshipTab();
        assertEquals(View.GONE, main.findViewById(R.id.tv_job_screening).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_add_job).getVisibility());
        RecyclerView list = list(pages(main).get(1).getView());
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, texts(list, R.id.tv_title).stream().distinct().count());
        assertEquals("Java开发实习生", texts(list, R.id.tv_title).get(11));
    }

    /** Job 2: another intention from the popup reloads both lists, and it stays chosen when the tab refreshes. */
    @Test
    public void switchingTheIntentionReloadsBothListsAndSurvivesARefresh() {
        student("1", "111", "2", "212");
        MainActivity main = internshipTab();
        waitForTitles(pages(main).get(0), JAVA_RECOMMENDED);
        click(main, R.id.tv_job_screening);
        RecyclerView intentions = popup().getContentView().findViewById(R.id.rv_jobs_list);
        assertEquals(Arrays.asList("Java开发", "风控专员"), texts(intentions, R.id.tv_lable));
        click(row(intentions, 1));
        settle();
        assertEquals("风控专员", text(main, R.id.tv_job_screening));
        waitForTitles(pages(main).get(0), "风控数据分析实习生", "风控专员实习生", "大堂经理助理实习生", "银行系统Java实习生", "柜员实习生");
        waitForTitles(pages(main).get(1), "风控数据分析实习生", "大堂经理助理实习生", "银行系统Java实习生", "柜员实习生", "风控专员实习生");

        // "add" in the popup: the new intention comes back (4001) and the tab refreshes its intentions
        click(main, R.id.tv_job_screening);
        click(popup().getContentView().findViewById(R.id.tv_add_jobs));
        settle();
        Intent add = nextStarted();
        api().guidetutoring("3", "311", "3个月", 2368, "3", "6").blockingFirst();
        shadowOf(main).receiveResult(add, 4001, new Intent());
        click(main, R.id.tv_job_screening);
        RecyclerView refreshed = popup().getContentView().findViewById(R.id.rv_jobs_list);
        waitUntil(() -> refreshed.getAdapter().getItemCount() == 3);
        assertEquals("风控专员", text(main, R.id.tv_job_screening));
        waitForTitles(pages(main).get(0), "风控数据分析实习生", "风控专员实习生", "大堂经理助理实习生", "银行系统Java实习生", "柜员实习生");
    }

    /** Job 3: a business circle from the popup, then another city through the city screen, reload the lists. */
    @Test
    public void filteringByCircleOrCityReloadsTheLists() {
        student("1", "111");
        MainActivity main = internshipTab();
        waitForTitles(pages(main).get(0), JAVA_RECOMMENDED);
        click(main, R.id.tv_city);
        View region = popup().getContentView();
        RecyclerView circles = region.findViewById(R.id.rl_city);
        assertEquals(Arrays.asList("高新区", "锦江区", "武侯区", "青羊区", "成华区"), texts(circles, R.id.tv_lable));
        click(row(circles, 1));
        click(region.findViewById(R.id.rv_determine));
        settle();
        assertEquals("锦江区", text(main, R.id.tv_city));
        waitForTitles(pages(main).get(0), "银行系统Java实习生");
        waitForTitles(pages(main).get(1), "银行系统Java实习生");

        click(main, R.id.tv_city);
        click(region.findViewById(R.id.tv_city));
        click(region.findViewById(R.id.tv_scwich_city));
        pickBeijing(main);
        assertEquals("北京", text(region, R.id.tv_current_city));
        click(region.findViewById(R.id.rv_determine));
        settle();
        assertEquals("北京", text(main, R.id.tv_city));
        waitForTitles(pages(main).get(0), "教研平台Java实习生");
    }

    /** Job 3 in a located city that the app knows no business circles of: the circle tab reports that city, not the last city's circle. */
    @Test
    public void aCityWithoutCirclesIsReportedInsteadOfTheLastCitysCircle() {
        student("1", "111");
        MainActivity main = internshipTab();
        CommonUtil.setCity("重庆"); // as a location fix there stores it
        click(main, R.id.tv_city);
        View region = popup().getContentView();
        assertEquals("重庆", text(region, R.id.tv_current_city));
        assertTrue(texts(region.findViewById(R.id.rl_city), R.id.tv_lable).isEmpty());
        click(region.findViewById(R.id.rv_determine));
        settle();
        assertEquals("重庆", text(main, R.id.tv_city));
    }

    /** Job 4: salary, degree, industry, scale, phase and the last row filter the lists; reset clears them. */
    @Test
    public void filtersReloadTheListsAndResetClearsThem() {
        student("1", "111");
        MainActivity main = internshipTab();
        RecommendedFragment recommended = pages(main).get(0);
        waitForTitles(recommended, JAVA_RECOMMENDED);
        click(main, R.id.tv_screening);
        View filters = popup().getContentView();
        RecyclerView degrees = filters.findViewById(R.id.rv_schooling);
        assertEquals(Arrays.asList("不限学历", "大专", "本科", "硕士", "博士"), texts(degrees, R.id.tv_lable));
        click(row(degrees, 2));
        click(row(filters.findViewById(R.id.rv_industry), 0));
        click(row(filters.findViewById(R.id.rv_time), 2));
        click(row(filters.findViewById(R.id.rv_skills), 2));
        click(filters.findViewById(R.id.tv_man));
        ((RangeSeekBar) filters.findViewById(R.id.sb_range)).setProgress(7250, 20000);
        assertEquals("7000 - 20000", text(filters, R.id.tv_salary_range));
        click(filters.findViewById(R.id.rv_determine));
        settle();
        waitForTitles(recommended, "Python开发实习生");

        // the two choices of the last row exclude each other
        click(main, R.id.tv_screening);
        click(filters.findViewById(R.id.tv_female));
        assertFalse(filters.findViewById(R.id.tv_man).isSelected());
        click(filters.findViewById(R.id.rv_determine));
        settle();
        waitForTitles(recommended);
        ArrayList<View> tips = new ArrayList<>();
        recommended.getView().findViewsWithText(tips, "暂无推荐的实习", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(tips.isEmpty());

        click(main, R.id.tv_screening);
        click(filters.findViewById(R.id.tv_reset));
        click(filters.findViewById(R.id.rv_determine));
        settle();
        waitForTitles(recommended, JAVA_RECOMMENDED);
    }

    /** Job 5: the dot shows on 推荐 when the server has a newer position; 最新 hides it. */
    @Test
    public void newPositionsDotShowsWhenTheServerHasNewerPositions() {
        student("1", "111");
        long newest = api().positionlatest(0).blockingFirst().getLatest_object_id();
        DataSharedPreferences.setUserLatest(newest - 1);
        MainActivity main = internshipTab();
        View dot = main.findViewById(R.id.v_prompt);
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(newest, DataSharedPreferences.getUserLatest());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pre_tab_strip)).getChildAt(0);
        assertEquals("最新", ((TextView) tabs.getChildAt(1)).getText().toString());
        click(tabs.getChildAt(1));
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** Job 6: search by keyword (page after page), in another city through a history chip, then clear the history. */
    @Test
    public void searchFindsPositionsByKeywordAndKeepsAHistory() {
        student("1", "111");
        MainActivity main = internshipTab();
        click(main, R.id.rl_location_search);
        InternshipSearchActivity search = (InternshipSearchActivity) follow();
        EditText box = search.findViewById(R.id.et_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());

        box.setText("实习");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = list(search.getWindow().getDecorView());
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        scrollToEnd(results);
        waitUntil(() -> results.getAdapter().getItemCount() == 11);
        assertEquals(11, texts(results, R.id.tv_title).stream().distinct().count());

        tap(search.findViewById(R.id.tv_address));
        pickBeijing(search);
        assertEquals("北京", text(search, R.id.tv_address));
        tap(search.findViewById(R.id.iv_clear));
        RecyclerView history = search.findViewById(R.id.rl_history_search);
        assertEquals(Arrays.asList("实习"), texts(history, R.id.tv_lable));
        click(row(history, 0));
        waitForTitles(results, "课程运营实习生", "教研平台Java实习生");

        tap(search.findViewById(R.id.rl_delete_search));
        Dialog tip = ShadowDialog.getLatestDialog();
        click(tip.findViewById(R.id.tv_ensure));
        assertEquals(View.GONE, search.findViewById(R.id.layout_historyandhot_search).getVisibility());
        box.setText("");
        assertTrue(texts(history, R.id.tv_lable).isEmpty());
    }

    /** Job 7: a card opens the details: header, tags, company, publisher and similar positions. */
    @Test
    public void positionDetailsShowHeaderTagsCompanyPublisherAndSimilarPositions() {
        student("1", "111");
        MainActivity main = internshipTab();
        RecyclerView cards = list(pages(main).get(0).getView());
        waitForTitles(cards, JAVA_RECOMMENDED);
        click(row(cards, 1));
        Activity details = follow();
        waitUntil(() -> !text(details, R.id.tv_job_title).isEmpty());
        assertEquals("Java开发实习生", text(details, R.id.tv_job_title));
        assertEquals("4k-6k", text(details, R.id.tv_salary));
        assertEquals("技术总监亲自带教", text(details, R.id.tv_brightspot));
        assertEquals(Arrays.asList("导师带教", "可转正"), texts(details.findViewById(R.id.rv_lable), R.id.tv_recommend_teaching_tabl));
        assertEquals("蜂巢科技", text(details, R.id.tv_company_name));
        assertEquals("互联网丨100-499人丨A轮", text(details, R.id.tv_industry));
        assertEquals("天府大道100号", text(details, R.id.tv_detailed));
        assertEquals("李明·技术总监", text(details, R.id.tv_position_name));
        assertEquals(Arrays.asList("Web前端实习生", "Python开发实习生", "银行系统Java实习生", "教研平台Java实习生", "暑期Web前端实习生"),
                texts(details.findViewById(R.id.rv_recommended), R.id.tv_name));

        // a position that is gone: the server's message, and the company cannot be opened
        ShadowToast.reset();
        Activity gone = open(ProfessionalDetailsActivity.class,
                new Intent(app, ProfessionalDetailsActivity.class).putExtra("value_1", "99"));
        assertEquals("职位不存在 99", toast());
        ShadowToast.reset();
        click(gone, R.id.rl_company_info);
        assertEquals("未获取到地址信息", toast());
    }

    private List<String> collected() {
        List<String> ids = new ArrayList<>();
        for (RecruitListEntity item : api().usercollectionlist(1).blockingFirst().getContent()) {
            ids.add(item.getObject_id());
        }
        return ids;
    }

    /** Job 8: collect a position, then take it back. */
    @Test
    public void collectAndUncollectAPosition() {
        student();
        ProfessionalDetailsActivity details = details("3");
        View mark = details.findViewById(R.id.tv_collection);
        assertFalse(mark.isSelected());
        click(mark);
        assertTrue(mark.isSelected());
        waitUntil(() -> collected().equals(Arrays.asList("3")));
        tap(mark);
        assertFalse(mark.isSelected());
        waitUntil(() -> collected().isEmpty());
    }

    /** Job 9: apply for a position: "已申请" and the button is off, also when the details open again. */
    @Test
    public void applyForAPosition() {
        student();
        ProfessionalDetailsActivity details = details("4");
        TextView apply = details.findViewById(R.id.tv_internship);
        assertEquals("申请实习", apply.getText().toString());
        click(apply);
        assertEquals("申请成功", toast());
        assertEquals("已申请", apply.getText().toString());
        assertFalse(apply.isEnabled());
        TextView again = details("4").findViewById(R.id.tv_internship);
        assertEquals("已申请", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    /** Job 10: share a position to WeChat: the share text carries its title and link. */
    @Test
    public void shareAPosition() {
        student();
        ProfessionalDetailsActivity details = details("1");
        click(details, R.id.iv_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LoadingDialog"));
        ArrayList<View> targets = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(targets, "微信", View.FIND_VIEWS_WITH_TEXT);
        View wechat = targets.stream().filter(v -> ((TextView) v).getText().toString().equals("微信")).findFirst().get();
        click(wechat);
        Intent chooser = nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Java开发实习生\n蜂巢科技 4k-6k\nhttps://share.student.example/position/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 11: open the company of a position. */
    @Test
    public void openTheCompanyOfAPosition() {
        student();
        click(details("1"), R.id.rl_company_info);
        Activity company = follow();
        assertEquals(CompanyInfoDetailsActivity.class, company.getClass());
        waitUntil(() -> !text(company, R.id.tv_comp_name).isEmpty());
        assertEquals("蜂巢科技", text(company, R.id.tv_comp_name));
        assertEquals("互联网丨100-499人丨A轮", text(company, R.id.tv_company_phase));
        assertEquals("四川-成都-高新区-天府大道100号", text(company, R.id.tv_address));
        assertEquals(2, ((ViewPager) company.findViewById(R.id.pre_view_pager)).getAdapter().getCount());
    }

    /** Job 12: the map of a position's place shows its address and the distance from the device. */
    @Test
    public void mapShowsThePlaceAndTheDistance() {
        student();
        located();
        click(details("1"), R.id.rl_map_address);
        Activity map = follow();
        assertEquals(MapAddressActivity.class, map.getClass());
        assertEquals("四川成都高新区天府大道100号", text(map, R.id.tv_address));
        waitUntil(() -> !text(map, R.id.tv_salary).isEmpty());
        assertEquals("距离11km", text(map, R.id.tv_salary));
    }

    /** Job 12, left before the location arrives: the closed map takes no location. */
    @Test
    public void aClosedMapTakesNoLocation() {
        student();
        located();
        ActivityController<MapAddressActivity> map = Robolectric.buildActivity(MapAddressActivity.class,
                new Intent(app, MapAddressActivity.class).putExtra("value_3", 30.55).putExtra("value_4", 104.06));
        map.create().start().resume().pause().stop().destroy();
        idle();
        assertEquals("", text(map.get(), R.id.tv_salary));
    }

    /** The device may locate the user, and its last fix is in Chengdu. */
    private void located() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.65);
        here.setLongitude(104.06);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Job 13: open the mentor who published a position. */
    @Test
    public void openThePublishingMentor() {
        student();
        click(details("1"), R.id.ll_tutor);
        Activity mentor = follow();
        assertEquals(PreviewPersonalHomePageActivity.class, mentor.getClass());
        waitUntil(() -> text(mentor, R.id.tv_name).equals("李明"));
    }

    /** Job 14: a similar position opens its own details. */
    @Test
    public void openASimilarPosition() {
        student();
        ProfessionalDetailsActivity details = details("1");
        click(row(details.findViewById(R.id.rv_recommended), 2));
        Activity similar = follow();
        waitUntil(() -> text(similar, R.id.tv_job_title).equals("银行系统Java实习生"));
    }

    /** Job 15: my collected internships, the last collected first; a row opens its details. */
    @Test
    public void myCollectedInternships() {
        student();
        api().usercollection("3").blockingFirst();
        api().usercollection("1").blockingFirst();
        click(open(MyActivity.class), R.id.rl_talent_collection);
        Activity collection = follow();
        assertEquals(MyCollectionActivity.class, collection.getClass());
        RecyclerView list = list(collection.getWindow().getDecorView());
        waitForTitles(list, "Java开发实习生", "风控专员实习生");
        click(row(list, 1));
        Activity details = follow();
        waitUntil(() -> text(details, R.id.tv_job_title).equals("风控专员实习生"));
    }

    /**
     * Job 16 (a position link in a chat message opens its details) runs through the chat in
     * MessageRulesTest; the rules of the link it rests on: only the first mention of the title is
     * the link, and a tap within 400 ms of the last one is dropped.
     */
    @Test
    public void recruitmentLinkIsTheFirstMentionAndDropsAFastSecondTap() throws InterruptedException {
        String message = "你好，Java开发实习生还在招人，欢迎投递Java开发实习生";
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(chat);
        RecruitmentStringUtil.setTelUrl(chat, view, message, "1", "Java开发实习生");
        Spanned shown = (Spanned) view.getText();
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(message.indexOf("Java开发实习生"), shown.getSpanStart(links[0]));
        Thread.sleep(410); // the links share one static guard: wait it out after any link an earlier test tapped
        links[0].onClick(view);
        Intent opened = nextStarted();
        assertEquals(ProfessionalDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("value_1"));
        links[0].onClick(view);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
