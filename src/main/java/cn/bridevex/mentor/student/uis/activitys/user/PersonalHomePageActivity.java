/*
 * Shows the signed-in student's profile page and lets each section of it be edited. onRefresh
 * fetches the user info, stores it in myUserInfoEntitys and fills the header, the advantage text
 * and three lists: ability tags, work projects and education. Each list field is shared with its
 * adapter, so later edits change these same objects. Every edit opens a child screen with a
 * numbered request code, and onActivityResult merges the returned data into the lists and the
 * stored entity. The advantage text and the tags are also posted to the server from here.
 * Separately, the app bar's scroll offset drives the title fade, the back-icon tint, the toolbar
 * background, the status-bar font and whether pull-to-refresh is enabled.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.notice.TutoringDetailsActivity;
import cn.bridevex.mentor.student.uis.activitys.selected.SkillsLableActivity;
import cn.bridevex.mentor.student.uis.activitys.user.professional.StudentsDetailsActivity;
import cn.bridevex.mentor.student.utils.ChangeAlphaUtil;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.FileUtils;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.widgets.CircleImageView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Header and section views are bound by ButterKnife, so none of the bound fields can be used until
 * the base class has set the content view returned by getContentViewId.
 */
public class PersonalHomePageActivity extends BaseStateRefreshingActivity {

    @BindView(R.id.pre_back)
    ImageView preBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.rl_title)
    FrameLayout rlTitle;
    @BindView(R.id.civ_student_img)
    CircleImageView civStudentImg;
    @BindView(R.id.iv_student_sex)
    ImageView ivStudentSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_ability)
    RecyclerView rlAbility;
    @BindView(R.id.rl_work)
    RecyclerView rlWork;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_personal_advantage)
    TextView tvPersonalAdvantage;
    @BindView(R.id.rl_education)
    RecyclerView rlEducation;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    /**
     * Each adapter is built in iniAdapters over the list field declared just below it, so the
     * lists must keep their identity and are refilled in place instead of being reassigned.
     */
    private MultiItemTypeAdapter<String> adapterability;
    private MultiItemTypeAdapter<MyUserInfoEntity.ProjectsBean> adapterwork;
    private MultiItemTypeAdapter<MyUserInfoEntity.EducationBean> adaptereducation;
    private List<String> listability = new ArrayList<>();
    private List<MyUserInfoEntity.ProjectsBean> listwork = new ArrayList<>();
    private List<MyUserInfoEntity.EducationBean> listeducation = new ArrayList<>();
    /**
     * Last profile loaded by onRefresh; null until the first successful response. Click handlers
     * check it before opening screens that need it, and result handlers write edits back into it
     * so the details screen sees current data.
     */
    private MyUserInfoEntity myUserInfoEntitys;

    /**
     * True while the status bar is switched to dark font for the collapsed header, so init is
     * called once per collapse rather than on every offset event.
     */
    private boolean hasbar = false;
    /**
     * App bar height minus the status-bar height, recomputed on each offset change; it is the
     * scroll distance over which the title and back icon fade.
     */
    private int limitedY;

    @Override
    protected String getTitleText() {
        // Empty because the page shows its own title view (tvNameTitle) instead of a base-class
        // title.
        return "";
    }

    @Override
    public void onRefresh() {
        NetService.getInstance()
                .userinfo()
                .compose(this.<MyUserInfoEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<MyUserInfoEntity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // The status codes passed to loadingComplete (3 here, 0 on data, 1 on a
                        // null body) are interpreted by the base activity.
                        loadingComplete(3);
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(MyUserInfoEntity entity) {
                        if (entity != null) {
                            myUserInfoEntitys = entity;
                            loadingComplete(0);
                            if (entity.getUser() != null) {
                                // A locally stored header file name, if present, wins over the
                                // server photo URL; its path is the app folder from FileUtils
                                // joined with that name.
                                if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
                                    GlideUtils.loadAvatarImage(PersonalHomePageActivity.this, new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), civStudentImg);
                                } else {
                                    GlideUtils.loadAvatarImage(PersonalHomePageActivity.this, entity.getUser().getPhoto(), civStudentImg);
                                }
                                // Sex value 1 leaves the icon unselected and any other value
                                // selects it, letting the view's selector pick the image.
                                ivStudentSex.setSelected(entity.getUser().getSex() == 1 ? false : true);
                                tvNameTitle.setText(entity.getUser().getName());
                                tvName.setText(entity.getUser().getName());
                                tvCompanyName.setText(entity.getUser().getProfessional());
                                // Joins school and degree with a separator and appends the grade
                                // only when it is not empty, e.g. school A, degree B, no grade
                                // gives "A丨B"; with grade C it gives "A丨B丨C".
                                tvExperience.setText(entity.getUser().getSchool_name() + "丨" + entity.getUser().getDegree()
                                        + (TextUtils.isEmpty(entity.getUser().getGrade()) ? "" : "丨" + entity.getUser().getGrade()));
                                tvPersonalAdvantage.setText(entity.getPower().getContent());
                            }
                            // A list is replaced only when the response carries a non-empty one; a
                            // null or empty list leaves the items already shown in place.
                            if (entity.getPower().getTags() != null && entity.getPower().getTags().size() != 0) {
                                // Clear and addAll keep the same list object the adapter was
                                // given, then the adapter is notified to redraw.
                                listability.clear();
                                listability.addAll(entity.getPower().getTags());
                                adapterability.notifyDataSetChanged();
                            }
                            if (entity.getEducation() != null && entity.getEducation().size() != 0) {
                                listeducation.clear();
                                listeducation.addAll(entity.getEducation());
                                adaptereducation.notifyDataSetChanged();
                            }
                            if (entity.getProjects() != null && entity.getProjects().size() != 0) {
                                listwork.clear();
                                listwork.addAll(entity.getProjects());
                                adapterwork.notifyDataSetChanged();
                            }
                        } else {
                            loadingComplete(1);
                        }
                    }
                });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setHeadViewPadding(this, rlTitle);
        setSupportActionBar(toolBar);
        // The toolbar's own navigation icon is removed; preBack is the back button whose tint
        // changes with scrolling.
        toolBar.setNavigationIcon(null);
        final ImmersionBar statusbar = ImmersionBar.with(this);
        statusbar.statusBarDarkFont(false).init();
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked example for the branches below: with limitedY 400 and verticalOffset
                // -100, the ratio (400-100)/400 is 0.75.
                limitedY = appBarLayout.getHeight() - StatusBarUtil.getStatusBarHeight(PersonalHomePageActivity.this);
                // Offset 0 means fully expanded: pull-to-refresh is allowed only here so a
                // downward drag elsewhere collapses or expands the header instead of refreshing.
                if (verticalOffset == 0) {
                    mLayoutRefresh.setEnabled(true);
                    hasbar = false;
                    statusbar.statusBarDarkFont(false).init();
                    // Alpha 0 makes the small title invisible whatever its colour, so only the
                    // large name shows.
                    tvNameTitle.setTextColor(Color.argb(0, 0, 255, 0));
                    preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PersonalHomePageActivity.this, Color.WHITE, R.mipmap.back_b));
                } else {
                    // Between expanded and limitedY the title and icon fade; beyond limitedY the
                    // icon is fixed dark grey.
                    if (Math.abs(verticalOffset) < limitedY) {
                        mLayoutRefresh.setEnabled(false);
                        if (!hasbar) {
                            statusbar.statusBarDarkFont(true).init();
                            hasbar = true;
                        }
                        // Title alpha grows with scroll: with the 0.75 ratio above, 255 - 0.75*255
                        // gives 63, and it approaches 255 as the offset nears limitedY.
                        int alpha255 = (int) (255 - ((float) (limitedY - Math.abs(verticalOffset)) / (float) limitedY) * 255);
                        tvNameTitle.setTextColor(Color.argb(alpha255, 0, 0, 0));

                        float spa = (((float) (limitedY - Math.abs(verticalOffset)) / (float) limitedY));
                        // Back icon grey runs from 255 (white) when expanded down towards 51 when
                        // collapsed; the 0.75 ratio gives 51 + 153 = 204. The 0xFF333333 below is
                        // the same grey 51 used once past the limit.
                        int grey = (int) (51 + spa * 204);
                        int color = Color.argb(255, grey, grey, grey);
                        preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PersonalHomePageActivity.this, color, R.mipmap.back_b));
                    } else {
                        preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PersonalHomePageActivity.this, 0xFF333333, R.mipmap.back_b));
                    }
                }
                //渐变效果
                float alpha = Math.abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
                if (alpha <= 1) {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), alpha));
                } else {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), 1));
                }
            }
        });

        iniAdapters();
    }

    /**
     * Tags wrap left-to-right in rows like chips; the two experience lists stack vertically.
     * Nested scrolling is turned off on all three so they move with the outer scrolling layout
     * instead of scrolling on their own.
     */
    private void iniAdapters() {
        FlexboxLayoutManager ltm = new FlexboxLayoutManager(this);
        ltm.setFlexWrap(FlexWrap.WRAP);
        ltm.setFlexDirection(FlexDirection.ROW);
        ltm.setAlignItems(AlignItems.STRETCH);
        ltm.setJustifyContent(JustifyContent.FLEX_START);
        rlAbility.setLayoutManager(ltm);
        adapterability = getAdapterability();
        rlAbility.setAdapter(adapterability);
        rlAbility.setNestedScrollingEnabled(false);

        LinearLayoutManager workly = new LinearLayoutManager(this);
        workly.setOrientation(LinearLayoutManager.VERTICAL);
        rlWork.setLayoutManager(workly);
        adapterwork = getAdapterwork();
        rlWork.setAdapter(adapterwork);
        rlWork.setNestedScrollingEnabled(false);
        // Tapping a project opens the work editor with value_1 = 1, the item and its position;
        // value_1 = 0 is used for adding a new one in onViewClicked. The result comes back under
        // request code 4004.
        adapterwork.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object obj, int position) {
                MyUserInfoEntity.ProjectsBean projectsBean = (MyUserInfoEntity.ProjectsBean) obj;
                Bundle bundle = new Bundle();
                bundle.putInt("value_1", 1);
                bundle.putSerializable("value_2", projectsBean);
                bundle.putInt("value_3", position);
                startActivityForResult(AddEditWorkExperienceActivity.class, 4004, bundle);
            }
        });

        LinearLayoutManager educationly = new LinearLayoutManager(this);
        educationly.setOrientation(LinearLayoutManager.VERTICAL);
        rlEducation.setLayoutManager(educationly);
        adaptereducation = getAdaptereducation();
        rlEducation.setAdapter(adaptereducation);
        rlEducation.setNestedScrollingEnabled(false);
        // Same edit flow for education items, returning under request code 4006.
        adaptereducation.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object obj, int position) {
                MyUserInfoEntity.EducationBean educationBean = (MyUserInfoEntity.EducationBean) obj;
                Bundle bundle = new Bundle();
                bundle.putInt("value_1", 1);
                bundle.putSerializable("value_2", educationBean);
                bundle.putInt("value_3", position);
                startActivityForResult(AddEditEducationExperienceActivity.class, 4006, bundle);
            }
        });
    }

    protected MultiItemTypeAdapter<String> getAdapterability() {
        // Each tag is shown as a single label in the tag_choose_item3 layout.
        return new BaseAdapter<String>(this, R.layout.tag_choose_item3, listability) {
            @Override
            protected void convert(final CommonHolder holder, final String item, final int position) {
                holder.setText(R.id.tv_lable, item);
            }
        };
    }

    protected MultiItemTypeAdapter<MyUserInfoEntity.EducationBean> getAdaptereducation() {
        return new BaseAdapter<MyUserInfoEntity.EducationBean>(this, R.layout.education_item, listeducation) {
            @Override
            protected void convert(final CommonHolder holder, final MyUserInfoEntity.EducationBean item, final int position) {
                // The divider line is hidden only under the last row, so a single item shows no
                // divider.
                if (listeducation.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setText(R.id.tv_name, item.getSchool_name());
                // Shows the major and degree name joined by a dot, and the start and end times
                // joined by a dash.
                holder.setText(R.id.tv_professional, item.getProfessional() + " · " + item.getDegree_name());
                holder.setText(R.id.tv_start_end, item.getTime_start() + " - " + item.getTime_end());
            }
        };
    }

    protected MultiItemTypeAdapter<MyUserInfoEntity.ProjectsBean> getAdapterwork() {
        // Projects reuse the education row layout, mapping project name, type name and time range
        // onto the same three text views.
        return new BaseAdapter<MyUserInfoEntity.ProjectsBean>(this, R.layout.education_item, listwork) {
            @Override
            protected void convert(final CommonHolder holder, final MyUserInfoEntity.ProjectsBean item, final int position) {
                if (listwork.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_professional, item.getType_name());
                holder.setText(R.id.tv_start_end, item.getTime_start() + " - " + item.getTime_end());
            }
        };
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_home_page;
    }

    @OnClick({R.id.pre_right_text, R.id.tv_deitinfo, R.id.iv_personal_advantage, R.id.iv_skills_lable, R.
            id.iv_work_experience, R.id.iv_education_experience})
    public void onViewClicked(View view) {
        // Repeated taps in quick succession are dropped by the base class check before any screen
        // opens.
        if (beFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            // Opens the read-only details screen with the whole loaded entity; no result is
            // expected.
            case R.id.pre_right_text:
                if (myUserInfoEntitys == null) {
                    showToast("未获取到详细信息");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("value_1", myUserInfoEntitys);
                startActivity(StudentsDetailsActivity.class, bundle);
                break;
            // Opens the information editor with only the user part of the entity; its result
            // arrives as request 4007.
            case R.id.tv_deitinfo:
                if (myUserInfoEntitys == null) {
                    showToast("未获取到详细信息");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("value_1", myUserInfoEntitys.getUser());
                startActivityForResult(EditInformationActivity.class, 4007, bundle);
                break;
            // Needs no loaded entity, since it sends the advantage text currently on screen along
            // with a title string and the number 100 to the text screen.
            case R.id.iv_personal_advantage:
                bundle = new Bundle();
                bundle.putString("value_1", CommonUtil.getEditText(tvPersonalAdvantage));
                bundle.putString("value_3", getString(R.string.advantage));
                bundle.putInt("value_4", 100);
                startActivityForResult(TutoringDetailsActivity.class, 4001, bundle);
                break;
            case R.id.iv_skills_lable:
                if (myUserInfoEntitys == null) {
                    showToast("未获取到详细信息");
                    return;
                }
                bundle = new Bundle();
                // The tag list object itself is sent; ArrayList is Serializable, which makes the
                // cast valid.
                bundle.putSerializable("value_1", (Serializable) listability);
                bundle.putString("value_2", "综合能力");
                startActivityForResult(SkillsLableActivity.class, 4002, bundle);
                break;
            // Both add buttons pass value_1 = 0 and no item, unlike the edit clicks, and use their
            // own request codes, 4003 and 4005.
            case R.id.iv_work_experience:
                bundle = new Bundle();
                bundle.putInt("value_1", 0);
                startActivityForResult(AddEditWorkExperienceActivity.class, 4003, bundle);
                break;
            case R.id.iv_education_experience:
                bundle = new Bundle();
                bundle.putInt("value_1", 0);
                startActivityForResult(AddEditEducationExperienceActivity.class, 4005, bundle);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the screens opened above; within a case, result code 4001 carries
        // saved data and 4002 a deletion from the experience editors, while the advantage screen
        // reports with 4003.
        switch (requestCode) {
            case 4001:
                if (resultCode == 4003) {
                    if (data != null) {
                        tvPersonalAdvantage.setText(data.getStringExtra("value_1"));
                        // The preview reads the loaded entity, so the new text goes there too.
                        if (myUserInfoEntitys != null) {
                            myUserInfoEntitys.getPower().setContent(data.getStringExtra("value_1"));
                        }
                        // Must run after setText above, because the upload reads the text back
                        // from tvPersonalAdvantage.
                        saveuseradvantagemodify();
                    }
                }
                break;
            case 4002:
                if (resultCode == 4001) {
                    if (data != null) {
                        // The tag screen returns the chosen tags as one comma-joined string, e.g.
                        // "a,b" becomes two tags, plus an id string that is what gets posted to
                        // the server.
                        String id = data.getStringExtra("value_2");
                        String tagText = data.getStringExtra("value_1");
                        String[] tags = tagText.split(",");
                        listability.clear();
                        for (String s :
                                tags) {
                            listability.add(s);
                        }
                        adapterability.notifyDataSetChanged();
                        // The entity is given the displayed list object itself, so later tag
                        // changes show up in it too.
                        myUserInfoEntitys.getPower().setTags(listability);
                        saveskillschange(id);
                    }
                }
                break;
            case 4003:
                if (resultCode == 4001) {
                    if (data != null) {
                        // A newly added project is appended to the end of the list.
                        MyUserInfoEntity.ProjectsBean projectsBean = (MyUserInfoEntity.ProjectsBean) data.getSerializableExtra("value_1");
                        listwork.add(projectsBean);
                        adapterwork.notifyDataSetChanged();
                    }
                }
                // This runs for every result code, including a cancelled editor, once the profile
                // has loaded. It keeps the entity's list pointing at the displayed list, so the
                // details screen receives the current items.
                if (myUserInfoEntitys != null) {
                    myUserInfoEntitys.setProjects(listwork);
                }
                break;
            case 4004:
                if (resultCode == 4001) {
                    if (data != null) {
                        MyUserInfoEntity.ProjectsBean projectsBean = (MyUserInfoEntity.ProjectsBean) data.getSerializableExtra("value_1");
                        // An update replaces the item at the returned position by removing and
                        // reinserting it; the position is read from value_2, while a deletion
                        // sends it in value_1. A missing key reads as 0.
                        int position = data.getIntExtra("value_2", 0);
                        listwork.remove(position);
                        listwork.add(position, projectsBean);
                        adapterwork.notifyDataSetChanged();
                    }
                } else if (resultCode == 4002) {
                    if (data != null) {
                        int position = data.getIntExtra("value_1", 0);
                        listwork.remove(position);
                        adapterwork.notifyDataSetChanged();
                    }
                }
                // As in the add case, the entity is re-pointed at the displayed list whatever the
                // result code.
                if (myUserInfoEntitys != null) {
                    myUserInfoEntitys.setProjects(listwork);
                }
                break;
            case 4005:
                if (resultCode == 4001) {
                    if (data != null) {
                        // Education adds and edits follow the same rules as the project cases
                        // above.
                        MyUserInfoEntity.EducationBean educationBean = (MyUserInfoEntity.EducationBean) data.getSerializableExtra("value_1");
                        listeducation.add(educationBean);
                        adaptereducation.notifyDataSetChanged();
                    }
                }
                if (myUserInfoEntitys != null) {
                    myUserInfoEntitys.setEducation(listeducation);
                }
                break;
            case 4006:
                if (resultCode == 4001) {
                    if (data != null) {
                        MyUserInfoEntity.EducationBean educationBean = (MyUserInfoEntity.EducationBean) data.getSerializableExtra("value_1");
                        int position = data.getIntExtra("value_2", 0);
                        listeducation.remove(position);
                        listeducation.add(position, educationBean);
                        adaptereducation.notifyDataSetChanged();
                    }
                } else if (resultCode == 4002) {
                    if (data != null) {
                        int position = data.getIntExtra("value_1", 0);
                        listeducation.remove(position);
                        adaptereducation.notifyDataSetChanged();
                    }
                }
                if (myUserInfoEntitys != null) {
                    myUserInfoEntitys.setEducation(listeducation);
                }
                break;
            case 4007:
                if (resultCode == 4001) {
                    if (data != null) {
                        // The header's sex icon and names are updated right away from the returned
                        // user; other fields wait for the reload below.
                        MyUserInfoEntity.UserBean userBean = (MyUserInfoEntity.UserBean) data.getSerializableExtra("value_1");
                        setshowdata(userBean);
                        // Only a locally stored header image is reloaded here; if none is stored,
                        // the photo is left to the refresh.
                        if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
                            GlideUtils.loadImage(PersonalHomePageActivity.this, new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), true, civStudentImg);
                        }
                        // The editor changed a copy, so the entity that the next edit starts from
                        // is reloaded (with the saved birth month and photo).
                        onRefresh();
                    }
                }
                break;
        }
    }

    /**
     * A null user leaves the header unchanged.
     */
    private void setshowdata(MyUserInfoEntity.UserBean userBean) {
        if (userBean != null) {
            ivStudentSex.setSelected(userBean.getSex() == 1 ? false : true);
            tvNameTitle.setText(userBean.getName());
            tvName.setText(userBean.getName());
        }
    }

    /**
     * Posts the advantage text; both callbacks are empty, so the page shows no feedback whether
     * the upload succeeds or fails.
     */
    private void saveuseradvantagemodify() {
        NetService.getInstance()
                .useradvantagemodify(CommonUtil.getEditText(tvPersonalAdvantage))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                    }

                    @Override
                    public void onNext(String entity) {
                    }
                });
    }

    /**
     * Posts the id string returned by the tag screen; as with the advantage upload, the response
     * and any error are not acted on.
     */
    private void saveskillschange(String id) {
        NetService.getInstance()
                .skillschange(id)
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                    }

                    @Override
                    public void onNext(String entity) {
                    }
                });
    }
}
