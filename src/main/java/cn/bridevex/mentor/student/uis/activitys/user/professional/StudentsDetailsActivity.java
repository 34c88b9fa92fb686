/*
 * Shows one student's résumé, passed in as the intent extra "value_1", and lets the user share it.
 * initViews sets up the toolbar and status bar and reads the extra. It installs an app-bar offset
 * listener that fades the title, the icon tint and the toolbar background as the header collapses.
 * It then builds the three list adapters and, if a résumé arrived, fills them through setdataview.
 * That order matters, because setdataview notifies adapters that must already exist. Tapping share
 * asks NetService for a share link and opens a ShareDialog, which gets parameters only for WeChat
 * and WeChat Moments.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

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
import cn.bridevex.mentor.student.entitys.ShareLinkEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.ChangeAlphaUtil;
import cn.bridevex.mentor.student.utils.FileUtils;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.widgets.CircleImageView;
import cn.sharesdk.framework.Platform;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;
import com.product.library.social.ShareDialog;
import com.product.library.social.ShareEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StudentsDetailsActivity extends BaseHeaderActivity {

    @BindView(R.id.rl_title)
    FrameLayout rlTitle;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.pre_v_back)
    ImageView preBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_student_professional)
    TextView tvStudentProfessional;
    @BindView(R.id.tv_student_school_name)
    TextView tvStudentSchoolNname;
    @BindView(R.id.tv_student_address)
    TextView tvStudentAddress;
    @BindView(R.id.civ_student_img)
    CircleImageView civStudentImg;
    @BindView(R.id.iv_student_sex)
    ImageView ivStudentSex;
    @BindView(R.id.tv_student_advantage)
    TextView tvStudentAdvantage;
    @BindView(R.id.tv_student_position_name)
    TextView tvStudentPositionName;
    @BindView(R.id.rl_ability)
    RecyclerView rlAbility;
    @BindView(R.id.rl_education)
    RecyclerView rlEducation;
    @BindView(R.id.rl_work)
    RecyclerView rlWork;

    /**
     * Each adapter wraps the matching list below. The lists are refilled in place with
     * clear/addAll, so every adapter keeps looking at the same list object.
     */
    private MultiItemTypeAdapter<String> adapterability;
    private MultiItemTypeAdapter<MyUserInfoEntity.EducationBean> adaptereducation;
    private MultiItemTypeAdapter<MyUserInfoEntity.ProjectsBean> adapterwork;
    private List<String> listability = new ArrayList<>();
    private List<MyUserInfoEntity.EducationBean> listeducation = new ArrayList<>();
    private List<MyUserInfoEntity.ProjectsBean> listwork = new ArrayList<>();
    private MyUserInfoEntity userinfo;
    /**
     * The collapse distance at which the header counts as fully collapsed: app bar height minus
     * status bar height. It is recomputed on every offset callback.
     */
    private int limitedY;
    /**
     * Tracks whether the status bar currently uses dark font, so ImmersionBar is re-initialised
     * only when that changes and not on every scroll step.
     */
    private boolean hasbar = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlTitle);
        setSupportActionBar(toolBar);
        // Clears the toolbar's own navigation icon; back is handled by the separate preBack image.
        toolBar.setNavigationIcon(null);
        // Final so the offset listener can reuse the same ImmersionBar. It starts with light
        // status text over the expanded header.
        final ImmersionBar statusbar = ImmersionBar.with(this);
        statusbar.statusBarDarkFont(false).init();
        // May be null if the extra is missing; the views then stay empty and the share tap returns
        // early.
        userinfo = (MyUserInfoEntity) getIntent().getSerializableExtra("value_1");
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: an app bar 600 px high with a 60 px status bar gives limitedY = 540.
                limitedY = appBarLayout.getHeight() - StatusBarUtil.getStatusBarHeight(StudentsDetailsActivity.this);
                //已经完全展开
                if (verticalOffset == 0) {
                    // At offset 0 the header is fully expanded: light status text, white icons,
                    // and a title with alpha 0 so it is invisible.
                    hasbar = false;
                    statusbar.statusBarDarkFont(hasbar).init();
                    int mColor = Color.WHITE;
                    preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, mColor, R.mipmap.back_b));
                    tvNameTitle.setTextColor(Color.argb(0, 0, 255, 0));
                    ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, mColor, R.mipmap.share));
                } else {
                    // Partly collapsed: percent falls from 1 near expanded to 0 at limitedY.
                    // Example: offset -270 with limitedY 540 gives percent 0.5, title alpha
                    // (int)(255 - 127.5) = 127 and icon grey 0.5*204+51 = 153. The icons move from
                    // white (255) towards 51.
                    if (Math.abs(verticalOffset) < limitedY) {
                        // Dark status text is switched on once on leaving the expanded state;
                        // hasbar is reset only when the header is fully expanded again.
                        if (!hasbar) {
                            statusbar.statusBarDarkFont(true).init();
                            hasbar = true;
                        }
                        float percent = (float) (limitedY - Math.abs(verticalOffset)) / limitedY;
                        tvNameTitle.setTextColor(Color.argb((int) (255 - (255 * percent)), 0, 0, 0));
                        int color = (int) (percent * 204f + 51f);
                        int mColor = Color.argb(255, color, color, color);
                        preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, mColor, R.mipmap.back_b));
                        ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, mColor, R.mipmap.share));
                    } else {
                        // Past limitedY the icons are pinned to 0xff333333, the same grey of 51
                        // that percent 0 produces. The title keeps whatever colour it was last
                        // given.
                        preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, 0xff333333, R.mipmap.back_b));
                        ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(StudentsDetailsActivity.this, 0xff333333, R.mipmap.share));
                    }
                }
                // The toolbar background alpha follows the offset against half the total scroll
                // range, and the halving is integer division. Example: range 400 and offset -100
                // give 100/200 = 0.5; any offset of 200 or more reaches 1. A range under 2 makes
                // the divisor 0, and the resulting Infinity or NaN falls to the opaque branch.
                float percentage = (Math.abs(verticalOffset * 1f) / (appBarLayout.getTotalScrollRange() / 2));
                if (percentage <= 1f) {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), percentage));
                } else {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), 1f));
                }
            }
        });
        // The adapters must exist before setdataview calls notifyDataSetChanged on them.
        iniAdapters();
        if (userinfo != null) {
            setdataview();
        }
    }

    /**
     * Copies the résumé into the views. getUser() and getPower() are dereferenced without checks,
     * so both must be present.
     */
    private void setdataview() {
        tvNameTitle.setText(userinfo.getUser().getName());
        tvName.setText(userinfo.getUser().getName());
        tvStudentProfessional.setText(userinfo.getUser().getProfessional());
        // School and degree are joined with "丨". A null part shows as the text "null" through
        // string concatenation.
        tvStudentSchoolNname.setText(userinfo.getUser().getSchool_name() + "丨" + userinfo.getUser().getDegree());
        // String concatenation turns the age into text before display.
        tvStudentAddress.setText("" + userinfo.getUser().getAge());
        // A null or empty tag list leaves the ability list as it was, which at first is empty. The
        // same rule applies to education and projects below.
        if (userinfo.getPower().getTags() != null && (userinfo.getPower().getTags().size() != 0)) {
            listability.clear();
            listability.addAll(userinfo.getPower().getTags());
            adapterability.notifyDataSetChanged();
        }

        // The avatar comes from DataSharedPreferences. A non-empty stored header name loads that
        // file under FileUtils.getApkPath(); otherwise the stored user bean's photo is loaded.
        if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
            File file = new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd());
            GlideUtils.loadAvatarImage(this, file, civStudentImg);
        } else {
            GlideUtils.loadAvatarImage(this, DataSharedPreferences.getUserBean().getPhoto(), civStudentImg);
        }
        // A sex value of 1 leaves the icon unselected; any other value, 0 included, selects it.
        ivStudentSex.setSelected(userinfo.getUser().getSex() != 1);
        // The advantage text is wrapped in curly quotes. A null content prints as "null" inside
        // them through String.format.
        tvStudentAdvantage.setText(String.format("“%s”", userinfo.getPower().getContent()));
        if (userinfo.getEducation() != null && (userinfo.getEducation().size() != 0)) {
            listeducation.clear();
            listeducation.addAll(userinfo.getEducation());
            adaptereducation.notifyDataSetChanged();
        }
        if (userinfo.getProjects() != null && (userinfo.getProjects().size() != 0)) {
            listwork.clear();
            listwork.addAll(userinfo.getProjects());
            adapterwork.notifyDataSetChanged();
        }
    }

    /**
     * Tags flow left to right and wrap onto new lines. All three lists have nested scrolling
     * turned off, so they scroll with the surrounding page instead of on their own.
     */
    private void iniAdapters() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // 自动换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 侧轴拉伸
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // 设置主轴排列方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rlAbility.setLayoutManager(flexboxLayoutManager);
        adapterability = getAdapterability();
        rlAbility.setAdapter(adapterability);
        rlAbility.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rlWork.setLayoutManager(layoutManager1);
        adapterwork = getAdapterwork();
        rlWork.setAdapter(adapterwork);
        rlWork.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rlEducation.setLayoutManager(layoutManager2);
        adaptereducation = getAdaptereducation();
        rlEducation.setAdapter(adaptereducation);
        rlEducation.setNestedScrollingEnabled(false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_students_details;
    }

    @Override
    protected String getTitleText() {
        // Empty, because the name is shown in tvNameTitle, which fades in during collapse.
        return "";
    }

    /**
     * Each tag string fills one item_lable cell.
     */
    protected MultiItemTypeAdapter<String> getAdapterability() {
        return new BaseAdapter<String>(this, R.layout.item_lable, listability) {

            @Override
            protected void convert(final CommonHolder holder, final String s, int position) {
                holder.setText(R.id.tv_recommend_teaching_tabl, s);
            }
        };
    }

    protected MultiItemTypeAdapter<MyUserInfoEntity.EducationBean> getAdaptereducation() {
        return new BaseAdapter<MyUserInfoEntity.EducationBean>(this, R.layout.education_item, listeducation) {

            @Override
            protected void convert(final CommonHolder holder, final MyUserInfoEntity.EducationBean bean, int position) {
                // The divider is hidden only under the last row, found by comparing the position
                // with the list size.
                if (listeducation.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setVisible(R.id.iv_go1, false);
                holder.setText(R.id.tv_name, bean.getSchool_name());
                // Shown as "professional · degree"; both dates are joined with " - " on the next
                // lines.
                holder.setText(R.id.tv_professional, bean.getProfessional()+ " · " + bean.getDegree_name());
                holder.setText(R.id.tv_start_end, bean.getTime_start() + " - " + bean.getTime_end());
                holder.setVisible(R.id.tv_details_content, true);
                holder.setText(R.id.tv_details_content, bean.getContent());
            }
        };
    }

    protected MultiItemTypeAdapter<MyUserInfoEntity.ProjectsBean> getAdapterwork() {
        // Reuses education_item. The project name goes in tv_name and its type name in
        // tv_professional.
        return new BaseAdapter<MyUserInfoEntity.ProjectsBean>(this, R.layout.education_item, listwork) {

            @Override
            protected void convert(final CommonHolder holder, final MyUserInfoEntity.ProjectsBean bean, int position) {
                if (listwork.size() - 1 == position) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
                holder.setVisible(R.id.iv_go1, false);
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_professional, bean.getType_name());
                holder.setText(R.id.tv_start_end, bean.getTime_start() + " - " + bean.getTime_end());
                holder.setVisible(R.id.tv_details_content, true);
                holder.setText(R.id.tv_details_content, bean.getContent());
            }
        };
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped so only one share request starts; without a résumé there is
        // nothing to share.
        if (beFastClick() || userinfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                studentshare();
                break;
        }
    }

    /**
     * Shows a wait dialog and requests a share link for the student's object id with type 1. Both
     * the error and the success callback hide the dialog before doing anything else.
     */
    private void studentshare() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().othershare(userinfo.getUser().getObject_id(), 1)
                .compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<ShareLinkEntity>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ShareLinkEntity entity) {
                        hideProgress();
                        // A single web-page ShareParams is built from the returned title,
                        // description, image and link. The same object serves WeChat and WeChat
                        // Moments.
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(entity.getTitle());
                        sp.setText(entity.getDescription());
                        sp.setImageUrl(entity.getImage());
                        sp.setUrl(entity.getLink());
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        new ShareDialog(StudentsDetailsActivity.this, new ShareDialog.ShareParamsProvider() {
                            @Override
                            public Platform.ShareParams getParamsWeChat() {
                                return sp;
                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatMoments() {
                                return sp;

                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatImages() {
                                // The remaining provider methods return null, so these targets
                                // receive no parameters.
                                return null;
                            }

                            @Override
                            public Platform.ShareParams getParamsQQ() {
                                return null;
                            }

                            @Override
                            public Platform.ShareParams getParamsSina() {
                                return null;
                            }

                            @Override
                            public ShareEntity getShareEntity() {
                                return null;
                            }

                            @Override
                            public String getParamsMore() {
                                return null;
                            }
                        }).show();
                    }
                });
    }

}
