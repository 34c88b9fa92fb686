package cn.bridevex.mentor.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.IntentionListEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.password.Data0Activity;
import cn.bridevex.mentor.student.uis.activitys.password.Data1Activity;
import cn.bridevex.mentor.student.uis.activitys.password.Data2Activity;
import cn.bridevex.mentor.student.uis.activitys.password.Data3Activity;
import cn.bridevex.mentor.student.uis.activitys.password.LoadingActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.PositionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AddApplyActivity;
import cn.bridevex.mentor.student.uis.activitys.user.AddEditWorkExperienceActivity;
import cn.bridevex.mentor.student.uis.activitys.user.EditPositionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.MyActivity;
import cn.bridevex.mentor.student.uis.activitys.user.PersonalHomePageActivity;
import cn.bridevex.mentor.student.uis.activitys.user.ReleasePositionActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.StudentsDetailsActivity;
import cn.bridevex.mentor.student.utils.FileUtils;

import com.contrarywind.view.WheelView;
import com.product.library.social.ShareDialog;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeJobsTest extends AppTestBase {

    @Before
    public void configAndPermissions() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        DataSharedPreferences.saveConfiguBean(api().configinfo(0).blockingFirst());
    }

    /** Job 1: a signed-up user with an empty profile is sent from the splash to the wizard, whose entry opens step 1. */
    @Test
    public void wizardEntryOpensTheFirstUnfinishedStep() {
        LoginResultEntity user = signUp();
        open(LoadingActivity.class);
        Activity data0 = follow();
        assertEquals(Data0Activity.class, data0.getClass());
        assertEquals("Hi，" + user.getName(), text(data0, R.id.tv_name));
        tap(data0, R.id.tv_next_step);
        assertEquals(Data1Activity.class, follow().getClass());
        assertTrue(data0.isFinishing());
    }

    /** Job 2: step 1 saves gender, name and birth month and leads to step 2; next does nothing while a field is empty. */
    @Test
    public void wizardStep1SavesBasicInfoAndLeadsToStep2() {
        login();
        Activity data1 = open(Data1Activity.class);
        tap(data1, R.id.tv_female);
        this.<TextView>view(data1, R.id.et_name).setText("张三");
        tap(data1, R.id.tv_next_step);
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(data1, R.id.rl_date);
        confirmPicker();
        String born = text(data1, R.id.tv_date);
        assertTrue(born.matches("\\d{4}-\\d{2}"));
        tap(data1, R.id.tv_next_step);
        assertEquals(Data2Activity.class, follow().getClass());
        assertTrue(DataSharedPreferences.getUserBean().isBasic());
        assertEquals("张三", DataSharedPreferences.getUserBean().getName());
        MyUserInfoEntity.UserBean stored = api().userinfo().blockingFirst().getUser();
        assertEquals("张三 " + born + " 2", stored.getName() + " " + stored.getBorn() + " " + stored.getSex());
    }

    /** Job 3: step 2 takes school and major from their searches, degree, tags, advantage and months, saves them and leads to step 3. */
    @Test
    public void wizardStep2SavesEducationAndLeadsToStep3() {
        login();
        Activity data2 = open(Data2Activity.class);
        pickTheOneFound(data2, R.id.et_full_name, "科技", R.id.pre_recycler_view);
        tap(data2, R.id.et_name);
        turn(R.id.options1, 1);
        confirmPicker();
        pickTheOneFound(data2, R.id.rl_position, "软件", R.id.rv_school_list);
        tap(data2, R.id.rl_skills_lable);
        Activity tags = follow();
        tap(row(tags, R.id.rv_lable, 0));
        tap(row(tags, R.id.rv_lable, 4));
        tap(tags, R.id.pre_right_text);
        back(data2, tags);
        tap(data2, R.id.rl_advantage);
        Activity editor = follow();
        this.<TextView>view(editor, R.id.et_details).setText("肯学肯干");
        tap(editor, R.id.pre_right_text);
        back(data2, editor);
        tap(data2, R.id.tv_start_time);
        confirmPicker();
        assertEquals("电子科技大学 本科 软件工程 沟通能力,编程 肯学肯干", text(data2, R.id.et_full_name) + " " + text(data2, R.id.et_name)
                + " " + text(data2, R.id.tv_position) + " " + text(data2, R.id.tv_skills_lable) + " " + text(data2, R.id.tv_advantage));
        tap(data2, R.id.tv_next_step);
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(data2, R.id.tv_end_time);
        confirmPicker();
        tap(data2, R.id.tv_next_step);
        assertEquals(Data3Activity.class, follow().getClass());
        assertTrue(DataSharedPreferences.getUserBean().isEducation());
        MyUserInfoEntity home = api().userinfo().blockingFirst();
        MyUserInfoEntity.EducationBean education = home.getEducation().get(0);
        assertEquals("电子科技大学 软件工程 本科 " + text(data2, R.id.tv_start_time) + " " + text(data2, R.id.tv_end_time),
                education.getSchool_name() + " " + education.getProfessional() + " " + education.getDegree_name()
                        + " " + education.getTime_start() + " " + education.getTime_end());
        assertEquals(Arrays.asList("沟通能力", "编程"), home.getPower().getTags());
        assertEquals("肯学肯干", home.getPower().getContent());
    }

    /** Job 3: after the end-month picker is opened and closed, the start month can still be picked up to the current month. */
    @Test
    public void wizardStep2StartMonthReachesNowAfterTheEndPickerWasClosed() {
        login();
        Activity data2 = open(Data2Activity.class);
        tap(data2, R.id.tv_start_time);
        drag(R.id.year, 100000);
        confirmPicker();
        tap(data2, R.id.tv_end_time);
        ShadowDialog.getLatestDialog().cancel();
        tap(data2, R.id.tv_start_time);
        drag(R.id.year, -100000);
        drag(R.id.month, -100000);
        confirmPicker();
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(data2, R.id.tv_start_time));
    }

    /** Job 4: step 3 asks for the industry first, then saves the intention with guide/intention and opens the main screen. */
    @Test
    public void wizardStep3SavesTheIntentionAndOpensMain() {
        login();
        Activity data3 = open(Data3Activity.class);
        assertEquals("求职意向", text(data3, R.id.pre_tv_title));
        assertEquals("请选择就职行业", toastOf(data3.findViewById(R.id.pre_right_text)));
        fillIntention(data3, 0, "Java");
        tap(data3, R.id.pre_right_text);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(DataSharedPreferences.getUserBean().isIntention());
        IntentionListEntity saved = api().recruitlistinfo(1).blockingFirst().getContent().get(0);
        assertEquals("互联网 Java开发 3k-6k 成都 " + text(data3, R.id.tv_date), saved.getIndustry_name() + " "
                + saved.getPosition_name() + " " + saved.getSalary() + " " + saved.getRegion() + " " + saved.getInternship());
    }

    /** Job 5: from the message tab's avatar the "My" page shows name, school, degree, major and the résumé percentage. */
    @Test
    public void myPageShowsTheProfileAndResumePercentage() {
        student();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_radio_message);
        View messageTab = main.getSupportFragmentManager().findFragmentByTag("messageFragment").getView();
        tap(messageTab.findViewById(R.id.iv_header));
        Activity my = follow();
        waitUntil(() -> !text(my, R.id.tv_progress).isEmpty());
        assertEquals("李四 四川大学 本科 | 软件工程 83%", text(my, R.id.tv_name) + " " + text(my, R.id.tv_company_name) + " "
                + text(my, R.id.tv_industry) + " " + text(my, R.id.tv_progress));
    }

    /** Job 6: the résumé shows header, tags, projects, education and advantage as the server holds them. */
    @Test
    public void resumeShowsWhatIsStored() {
        student();
        api().userjobmodify(project("", "校园二手平台")).blockingFirst();
        Activity my = open(MyActivity.class);
        tap(my, R.id.ll_percentage);
        Activity resume = follow();
        waitUntil(() -> !text(resume, R.id.tv_name).isEmpty());
        assertEquals("李四 软件工程 四川大学丨本科丨2024届 踏实认真", text(resume, R.id.tv_name) + " " + text(resume, R.id.tv_company_name)
                + " " + text(resume, R.id.tv_experience) + " " + text(resume, R.id.tv_personal_advantage));
        assertFalse(view(resume, R.id.iv_student_sex).isSelected());
        assertEquals(Arrays.asList("沟通能力", "编程"), texts(resume, R.id.rl_ability, R.id.tv_lable));
        assertEquals(Arrays.asList("校园二手平台"), texts(resume, R.id.rl_work, R.id.tv_name));
        assertEquals(Arrays.asList("竞赛"), texts(resume, R.id.rl_work, R.id.tv_professional));
        assertEquals(Arrays.asList("四川大学"), texts(resume, R.id.rl_education, R.id.tv_name));
        assertEquals(Arrays.asList("软件工程 · 本科"), texts(resume, R.id.rl_education, R.id.tv_professional));
    }

    /**
     * Job 7: a new name and a gallery avatar (cropped, uploaded through the COS stand-in) are saved; résumé, "My"
     * page and message tab show them. Without a photo the name alone is saved; an empty name is refused before
     * anything is uploaded, and when the server refuses a blank name the next confirm saves the avatar already
     * uploaded. A later edit starts from the saved name, and changing only the birth month keeps it.
     */
    @Test
    public void editBasicInfoAndAvatar() throws IOException {
        student();
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picture);

        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_radio_message);
        View messageTab = main.getSupportFragmentManager().findFragmentByTag("messageFragment").getView();
        tap(messageTab.findViewById(R.id.iv_header));
        Activity my = follow();
        tap(my, R.id.ll_percentage);
        Activity resume = follow();
        waitUntil(() -> !text(resume, R.id.tv_name).isEmpty());
        assertNull(((ImageView) view(resume, R.id.civ_student_img)).getDrawable());
        tap(resume, R.id.tv_deitinfo);
        Activity edit = follow();
        assertEquals("李四", text(edit, R.id.et_name));
        this.<TextView>view(edit, R.id.et_name).setText("李思");
        assertEquals("已修改", toastOf(edit.findViewById(R.id.pre_right_text)));
        back(resume, edit);
        assertEquals("李思", api().userinfo().blockingFirst().getUser().getName());
        waitUntil(() -> "李思".equals(((MyUserInfoEntity) field(resume, "myUserInfoEntitys")).getUser().getName()));
        tap(resume, R.id.tv_deitinfo);
        edit = follow();
        tap(edit, R.id.iv_header);
        Activity gallery = follow();
        ViewGroup picker = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) picker.getChildAt(1)).performItemClick(null, 1, 1);
        idle();
        assertTrue(gallery.isFinishing());
        this.<TextView>view(edit, R.id.et_name).setText("");
        assertEquals("请输入姓名", toastOf(edit.findViewById(R.id.pre_right_text)));
        this.<TextView>view(edit, R.id.et_name).setText(" ");
        assertEquals("缺少参数 name", toastOf(edit.findViewById(R.id.pre_right_text)));
        this.<TextView>view(edit, R.id.et_name).setText("李思");
        assertEquals("已修改", toastOf(edit.findViewById(R.id.pre_right_text)));
        back(resume, edit);

        String header = DataSharedPreferences.getUserHeaderd();
        assertTrue(new File(FileUtils.getApkPath() + header).isFile());
        MyUserInfoEntity.UserBean user = api().userinfo().blockingFirst().getUser();
        assertEquals("李思", user.getName());
        assertTrue(user.getPhoto().endsWith(".jpg"));
        assertEquals("李思 李思", text(resume, R.id.tv_name) + " " + text(my, R.id.tv_name));
        ImageView[] avatars = {view(resume, R.id.civ_student_img), view(my, R.id.iv_my_header), (ImageView) messageTab.findViewById(R.id.iv_header)};
        waitUntil(() -> avatars[0].getDrawable() != null && avatars[1].getDrawable() != null && avatars[2].getDrawable() != null);

        waitUntil(() -> "李思".equals(((MyUserInfoEntity) field(resume, "myUserInfoEntitys")).getUser().getName()));
        tap(resume, R.id.tv_deitinfo);
        Activity again = follow();
        assertEquals("李思", text(again, R.id.et_name));
        tap(again, R.id.rl_date);
        confirmPicker();
        String born = text(again, R.id.tv_date);
        assertEquals("已修改", toastOf(again.findViewById(R.id.pre_right_text)));
        user = api().userinfo().blockingFirst().getUser();
        assertEquals("李思 " + born, user.getName() + " " + user.getBorn());
    }

    /** Rule: while the résumé has not loaded, coming back from adding a project or an education entry keeps it open. */
    @Test
    public void addingBeforeTheResumeLoads() {
        DataSharedPreferences.saveToken("expired");
        Activity resume = open(PersonalHomePageActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        for (int add : new int[]{R.id.iv_work_experience, R.id.iv_education_experience}) {
            tap(resume, add);
            Activity editor = follow();
            editor.finish();
            back(resume, editor);
        }
        assertFalse(resume.isFinishing());
    }

    /** Rule: after an end month is picked without a start, the project's end picker still reaches this year. */
    @Test
    public void projectEndPickerReachesThisYear() {
        login();
        Activity work = open(AddEditWorkExperienceActivity.class);
        tap(work, R.id.rl_industry);
        turn(R.id.options1, 70);
        confirmPicker();
        assertTrue(text(work, R.id.tv_industry).startsWith("2020-"));
        tap(work, R.id.rl_industry);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        turn(R.id.options1, year - 1950);
        confirmPicker();
        assertTrue(text(work, R.id.tv_industry).startsWith(year + "-"));
    }

    /** Rule: with no salary rule configured, confirming the empty salary picker of the intention and position forms sets no salary. */
    @Test
    public void salaryPickerWithoutASalaryRule() {
        login();
        DataSharedPreferences.saveConfiguBean(new ConfigurationEntity());
        for (Class<? extends Activity> form : Arrays.asList(AddApplyActivity.class, EditPositionActivity.class, ReleasePositionActivity.class)) {
            Activity screen = open(form);
            tap(screen, R.id.rl_monthlysalary);
            confirmPicker();
            assertEquals("", text(screen, R.id.tv_monthlysalary));
        }
    }

    /** Job 8: the advantage editor refuses empty text; the new text shows on the résumé and its preview, and is stored. */
    @Test
    public void editPersonalAdvantage() {
        student();
        Activity resume = openResume();
        tap(resume, R.id.iv_personal_advantage);
        Activity editor = follow();
        assertEquals("个人优势 踏实认真", text(editor, R.id.pre_tv_title) + " " + text(editor, R.id.et_details));
        this.<TextView>view(editor, R.id.et_details).setText("");
        assertEquals("请填写内容", toastOf(editor.findViewById(R.id.pre_right_text)));
        this.<TextView>view(editor, R.id.et_details).setText("善于沟通");
        tap(editor, R.id.pre_right_text);
        back(resume, editor);
        assertEquals("善于沟通", text(resume, R.id.tv_personal_advantage));
        waitUntil(() -> "善于沟通".equals(api().userinfo().blockingFirst().getPower().getContent()));
        tap(resume, R.id.pre_right_text);
        assertEquals("“善于沟通”", text(follow(), R.id.tv_student_advantage));
    }

    /** Job 9: skill tags open with the current ones chosen, allow three at most, and the new three show, preview and are stored. */
    @Test
    public void editSkillTagsUpToThree() {
        student();
        Activity resume = openResume();
        tap(resume, R.id.iv_skills_lable);
        Activity tags = follow();
        assertEquals("综合能力", text(tags, R.id.tv_comtitle));
        assertTrue(row(tags, R.id.rv_lable, 0).findViewById(R.id.tv_lable).isSelected());
        tap(row(tags, R.id.rv_lable, 2));
        assertEquals("最多选择三个标签，请取消选择标签后重新选择", toastOf(row(tags, R.id.rv_lable, 3)));
        tap(row(tags, R.id.rv_lable, 0));
        assertEquals("2/3", text(tags, R.id.tv_tips));
        tap(row(tags, R.id.rv_lable, 3));
        tap(tags, R.id.pre_right_text);
        back(resume, tags);
        List<String> chosen = Arrays.asList("学习能力", "数据分析", "编程");
        assertEquals(chosen, texts(resume, R.id.rl_ability, R.id.tv_lable));
        waitUntil(() -> chosen.equals(api().userinfo().blockingFirst().getPower().getTags()));
        tap(resume, R.id.pre_right_text);
        assertEquals(chosen, texts(follow(), R.id.rl_ability, R.id.tv_recommend_teaching_tabl));
    }

    /** Job 10: a project is added (title, type, start, "至今"; reloaded it still reads "至今"), edited and deleted after the TipDialog; list and server follow. */
    @Test
    public void addEditAndDeleteAProject() {
        student();
        Activity resume = openResume();
        tap(resume, R.id.iv_work_experience);
        Activity work = follow();
        assertEquals("新增项目经验", text(work, R.id.pre_tv_title));
        assertEquals("请填写项目标题", toastOf(work.findViewById(R.id.pre_right_text)));
        tap(work, R.id.rl_details);
        Activity title = follow();
        this.<TextView>view(title, R.id.et_details).setText("校园二手平台");
        tap(title, R.id.pre_right_text);
        back(work, title);
        tap(work, R.id.rl_job_address);
        turn(R.id.options1, 1);
        confirmPicker();
        tap(work, R.id.rl_department);
        confirmPicker();
        String start = text(work, R.id.tv_department);
        tap(work, R.id.rl_industry);
        turn(R.id.options1, 1000);
        confirmPicker();
        tap(work, R.id.pre_right_text);
        back(resume, work);
        assertEquals(Arrays.asList(start + " - 至今"), texts(resume, R.id.rl_work, R.id.tv_start_end));
        MyUserInfoEntity.ProjectsBean stored = api().userinfo().blockingFirst().getProjects().get(0);
        assertEquals("校园二手平台 竞赛 " + start + " 至今", stored.getName() + " " + stored.getType_name() + " " + stored.getTime_start() + " " + stored.getTime_end());
        resume = openResume();
        assertEquals(Arrays.asList(start + " - 至今"), texts(resume, R.id.rl_work, R.id.tv_start_end));

        tap(row(resume, R.id.rl_work, 0));
        work = follow();
        assertEquals("编辑项目经验", text(work, R.id.pre_tv_title));
        tap(work, R.id.rl_details);
        title = follow();
        assertEquals("校园二手平台", text(title, R.id.et_details));
        this.<TextView>view(title, R.id.et_details).setText("二手书平台");
        tap(title, R.id.pre_right_text);
        back(work, title);
        tap(work, R.id.pre_right_text);
        back(resume, work);
        assertEquals(Arrays.asList("二手书平台"), texts(resume, R.id.rl_work, R.id.tv_name));
        assertEquals("二手书平台", api().userinfo().blockingFirst().getProjects().get(0).getName());

        tap(row(resume, R.id.rl_work, 0));
        work = follow();
        tap(work, R.id.tv_determine);
        assertEquals("确定删除此段项目经验吗", confirmTip());
        back(resume, work);
        assertEquals(0, count(resume, R.id.rl_work));
        assertTrue(api().userinfo().blockingFirst().getProjects().isEmpty());
    }

    /** Job 11: an education entry is added with school and major found by search, edited and deleted; list and server follow. */
    @Test
    public void addEditAndDeleteAnEducationEntry() {
        student();
        Activity resume = openResume();
        tap(resume, R.id.iv_education_experience);
        Activity education = follow();
        assertEquals("请填写学校名称", toastOf(education.findViewById(R.id.pre_right_text)));
        pickTheOneFound(education, R.id.rl_details, "复旦", R.id.pre_recycler_view);
        pickTheOneFound(education, R.id.rl_position, "金融", R.id.rv_school_list);
        tap(education, R.id.rl_job_address);
        turn(R.id.options1, 2);
        confirmPicker();
        tap(education, R.id.rl_department);
        confirmPicker();
        tap(education, R.id.rl_industry);
        confirmPicker();
        tap(education, R.id.pre_right_text);
        back(resume, education);
        assertEquals(Arrays.asList("四川大学", "复旦大学"), texts(resume, R.id.rl_education, R.id.tv_name));
        assertEquals("复旦大学 金融学 硕士", stored(1));

        tap(row(resume, R.id.rl_education, 1));
        education = follow();
        tap(education, R.id.rl_job_address);
        turn(R.id.options1, 3);
        confirmPicker();
        tap(education, R.id.pre_right_text);
        back(resume, education);
        assertEquals(Arrays.asList("软件工程 · 本科", "金融学 · 博士"), texts(resume, R.id.rl_education, R.id.tv_professional));
        assertEquals("复旦大学 金融学 博士", stored(1));

        tap(row(resume, R.id.rl_education, 1));
        education = follow();
        tap(education, R.id.tv_determine);
        assertEquals("确定删除此段教育经历吗", confirmTip());
        back(resume, education);
        assertEquals(Arrays.asList("四川大学"), texts(resume, R.id.rl_education, R.id.tv_name));
        assertEquals(1, api().userinfo().blockingFirst().getEducation().size());
    }

    /** Job 12: the preview shows the résumé, and sharing sends the server's link for it. */
    @Test
    public void previewAndShareMyResume() {
        LoginResultEntity user = student();
        Activity resume = openResume();
        tap(resume, R.id.pre_right_text);
        Activity preview = follow();
        assertEquals("李四 软件工程 四川大学丨本科 “踏实认真”", text(preview, R.id.tv_name) + " " + text(preview, R.id.tv_student_professional)
                + " " + text(preview, R.id.tv_student_school_name) + " " + text(preview, R.id.tv_student_advantage));
        assertEquals(Arrays.asList("沟通能力", "编程"), texts(preview, R.id.rl_ability, R.id.tv_recommend_teaching_tabl));
        tap(preview, R.id.iv_share);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ViewGroup targets = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(targets.getChildAt(1));
        Intent send = nextStarted();
        if (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals("李四的简历", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.student.example/resume/" + user.getObject_id()));
    }

    /** Job 12 on a preview opened without a résumé: there is nothing to share, and the tap does not crash it. */
    @Test
    public void previewWithoutAResumeHasNothingToShare() {
        login();
        Activity preview = open(StudentsDetailsActivity.class);
        tap(preview, R.id.iv_share);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Rule of the intention's position: one found by search comes back as picked from the tree, its parent included. */
    @Test
    public void aPositionFoundBySearchComesBackAsPickedFromTheTree() {
        login();
        Activity tree = open(PositionActivity.class);
        tap(row(tree, R.id.tv_position_name, 0));
        tap(row(tree, R.id.rl_recyclerview2, 0));
        Activity search = open(PositionActivity.class);
        this.<TextView>view(search, R.id.location_search).setText("Java");
        tap(row(search, R.id.tv_position_name, 0));
        for (Activity picked : new Activity[]{tree, search}) {
            assertTrue(picked.isFinishing());
            Intent result = shadowOf(picked).getResultIntent();
            assertEquals("Java开发 111 11", result.getStringExtra("value_1") + " " + result.getStringExtra("value_2")
                    + " " + result.getStringExtra("value_3"));
        }
    }

    /**
     * Job 13: intentions are listed, added, edited (the new industry shows; a second edit keeps the salary) and
     * deleted; delete is offered only while there are two or more.
     */
    @Test
    public void manageJobIntentions() {
        student();
        Activity my = open(MyActivity.class);
        tap(my, R.id.rl_add_recruitment);
        Activity list = follow();
        waitUntil(() -> count(list, R.id.pre_recycler_view) == 1);
        tap(row(list, R.id.pre_recycler_view, 0));
        Activity form = follow();
        assertEquals("编辑求职意向", text(form, R.id.pre_tv_title));
        assertEquals(View.GONE, form.findViewById(R.id.tv_determine).getVisibility());
        form.finish();

        tap(list, R.id.pre_right_text);
        form = follow();
        assertEquals("新增求职意向", text(form, R.id.pre_tv_title));
        fillIntention(form, 2, "助教");
        assertEquals("求职意向新增成功", toastOf(form.findViewById(R.id.pre_right_text)));
        waitUntil(() -> count(list, R.id.pre_recycler_view) == 2);
        assertEquals(Arrays.asList("互联网", "教育"), texts(list, R.id.pre_recycler_view, R.id.tv_title_name));

        tap(row(list, R.id.pre_recycler_view, 0));
        form = follow();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_determine).getVisibility());
        tap(form, R.id.id_guide_industry);
        Activity industries = follow();
        tap(row(industries, R.id.rv_lable, 1));
        tap(industries, R.id.pre_right_text);
        back(form, industries);
        tap(form, R.id.pre_right_text);
        back(list, form);
        assertEquals(Arrays.asList("教育", "金融"), texts(list, R.id.pre_recycler_view, R.id.tv_title_name));
        tap(row(list, R.id.pre_recycler_view, 1));
        form = follow();
        tap(form, R.id.pre_right_text);
        back(list, form);

        tap(row(list, R.id.pre_recycler_view, 0));
        form = follow();
        assertEquals("已删除", toastOf(form.findViewById(R.id.tv_determine)));
        back(list, form);
        assertEquals(Arrays.asList("金融"), texts(list, R.id.pre_recycler_view, R.id.tv_title_name));
        List<IntentionListEntity> stored = api().recruitlistinfo(1).blockingFirst().getContent();
        assertEquals("金融 Java开发 3000-6000", stored.get(0).getIndustry_name() + " " + stored.get(0).getPosition_name()
                + " " + stored.get(0).getSalary_start() + "-" + stored.get(0).getSalary_end());
        assertEquals(1, stored.size());
    }

    /** Rule: the wizard entry checks basic info, education and intention in that order; with all done it opens step 1 and stays open. */
    @Test
    public void wizardEntryFollowsTheOrderOfTheSteps() {
        LoginResultEntity user = login();
        user.setBasic(true);
        assertEquals(Data2Activity.class, nextStep(user, true));
        user.setEducation(true);
        assertEquals(Data3Activity.class, nextStep(user, true));
        user.setIntention(true);
        assertEquals(Data1Activity.class, nextStep(user, false));
    }

    // ---- helpers ----

    /** The step the wizard entry opens for a user with these flags, and whether it closed. */
    private Class<?> nextStep(LoginResultEntity user, boolean closes) {
        DataSharedPreferences.saveUserBean(user);
        Activity data0 = open(Data0Activity.class);
        tap(data0, R.id.tv_next_step);
        assertEquals(closes, data0.isFinishing());
        return follow().getClass();
    }

    /** School, major and degree of the stored education entry at this index. */
    private String stored(int index) {
        MyUserInfoEntity.EducationBean education = api().userinfo().blockingFirst().getEducation().get(index);
        return education.getSchool_name() + " " + education.getProfessional() + " " + education.getDegree_name();
    }

    /** Confirms the open TipDialog and returns its message. */
    private String confirmTip() {
        Dialog tip = ShadowDialog.getLatestDialog();
        String message = ((TextView) tip.findViewById(R.id.tv_content)).getText().toString();
        tap(tip.findViewById(R.id.tv_ensure));
        waitUntil(() -> !tip.isShowing() && "已删除".equals(ShadowToast.getTextOfLatestToast()));
        return message;
    }

    /** A user who finished the wizard: 李四, 本科 软件工程 at 四川大学 2020-2024, two tags, an advantage and one intention. */
    private LoginResultEntity student() {
        login();
        api().guidebasic_info(1, "李四", "2002-05").blockingFirst();
        api().guidenow_work("四川大学", "2", "2", "软件工程", "踏实认真", "1,5", "2020-09", "2024-06").blockingFirst();
        api().guidetutoring("1", "111", "2024-07", 2368, "3", "6").blockingFirst();
        return login();
    }

    /** A project of type 竞赛 (2) as AddEditWorkExperienceActivity sends it. */
    private Map<String, Object> project(String id, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("object_id", id);
        map.put("title", title);
        map.put("type_id", "2");
        map.put("time_start", "2022-03");
        map.put("time_end", "2022-06");
        map.put("content", "");
        return map;
    }

    /** The résumé screen, loaded. */
    private Activity openResume() {
        Activity resume = open(PersonalHomePageActivity.class);
        waitUntil(() -> !text(resume, R.id.tv_name).isEmpty());
        return resume;
    }

    /** Opens the search screen behind this field of the form, searches and picks the one row found. */
    private void pickTheOneFound(Activity form, int field, String query, int listId) {
        tap(form, field);
        Activity search = follow();
        this.<TextView>view(search, R.id.location_search).setText(query);
        waitUntil(() -> count(search, listId) == 1);
        tap(row(search, listId, 0));
        back(form, search);
    }

    /** Fills the intention form: an industry, a position found by search, the month, the first hot city and 3k-6k. */
    private void fillIntention(Activity form, int industry, String position) {
        tap(form, R.id.id_guide_industry);
        Activity industries = follow();
        tap(row(industries, R.id.rv_lable, industry));
        tap(industries, R.id.pre_right_text);
        back(form, industries);
        tap(form, R.id.rl_position);
        Activity positions = follow();
        this.<TextView>view(positions, R.id.location_search).setText(position);
        tap(row(positions, R.id.tv_position_name, 0));
        back(form, positions);
        tap(form, R.id.rl_date);
        confirmPicker();
        tap(form, R.id.rl_work_region);
        Activity regions = follow();
        waitUntil(() -> count(regions, R.id.rl_city) > 0);
        tap(row(regions, R.id.rl_city, 0));
        back(form, regions);
        tap(form, R.id.rl_monthlysalary);
        turn(R.id.options1, 3);
        turn(R.id.options2, 2);
        confirmPicker();
    }

    /** Logs the test's user in with a phone bound through the server's SMS code, as the app leaves a new user. */
    private LoginResultEntity signUp() {
        login();
        String phone = String.format("139%08d", new Random().nextInt(100000000));
        try {
            HttpURLConnection send = (HttpURLConnection) new URL(server.baseUrl() + "sms/send?phone=" + phone).openConnection();
            send.setRequestMethod("POST");
            send.setRequestProperty("token", DataSharedPreferences.getToken());
            try (Reader body = new InputStreamReader(send.getInputStream(), StandardCharsets.UTF_8)) {
                String code = JsonParser.parseReader(body).getAsJsonObject().get("msg").getAsString();
                api().mailverify(phone, code).blockingFirst();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return login();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        return (V) activity.findViewById(id);
    }

    /** Waits for a screen to close and hands its result back to the screen that opened it, as Android does. */
    private void back(Activity opener, Activity screen) {
        waitUntil(screen::isFinishing);
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), parcelled(shadowOf(screen).getResultIntent()));
        idle();
    }

    private int count(Activity activity, int listId) {
        return this.<RecyclerView>view(activity, listId).getAdapter().getItemCount();
    }

    /** The texts of one view of every row of a list. */
    private List<String> texts(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(activity, listId); i++) {
            texts.add(((TextView) row(activity, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The toast that a click on this view shows. */
    private String toastOf(View view) {
        ShadowToast.reset();
        tap(view);
        return toast();
    }

    /** Turns a wheel of the open picker to this item. */
    private void turn(int wheelId, int item) {
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheelId)).setCurrentItem(item);
    }

    /** Drags a wheel of the open picker slowly by dy pixels (upwards to later items) and lets go. */
    private void drag(int wheelId, float dy) {
        View wheel = ShadowDialog.getLatestDialog().findViewById(wheelId);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 0, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, dy, 0));
        idle();
    }

    /** Confirms the open picker with the values its wheels show. */
    private void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.btn_mubmit));
    }
}
