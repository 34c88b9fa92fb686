/*
 * Shows a mentor's profile page and lets the viewer share it, open the mentor's tutoring offer,
 * praise the mentor and apply to have them as a mentor. The mentor id comes from the launching
 * intent; getinfodetails fetches the detail, fills the header views and the tag and photo lists,
 * and passes the same detail to the two tab fragments. The last detail received is kept in
 * mentorDetail, which the click handlers read; the tutoring-details and apply actions refuse to
 * run while it is still null. Scrolling the collapsing header fades the title in and tints the
 * icons, the toolbar background and the status bar font, and pull-to-refresh works only while the
 * header is fully expanded.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.dialog.TipDialog;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.entitys.ShareLinkEntity;
import cn.bridevex.mentor.student.entitys.TabPagerEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.user.professional.TutoringDetailsdActivity;
import cn.bridevex.mentor.student.uis.fragments.user.CommentsFragment;
import cn.bridevex.mentor.student.uis.fragments.user.UserInfoFragment;
import cn.bridevex.mentor.student.utils.ChangeAlphaUtil;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.NumberFormat;
import cn.bridevex.mentor.student.utils.ScreenUtils;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.widgets.CircleImageView;
import cn.bridevex.mentor.student.widgets.VpSwipeRefreshLayout;
import cn.sharesdk.framework.Platform;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseTabActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.TabPagerAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;
import com.leo.afbaselibrary.utils.ScreenUtil;
import com.leo.afbaselibrary.widgets.PagerSlidingTabStrip;
import com.product.library.social.ShareDialog;
import com.product.library.social.ShareEntity;

import java.util.ArrayList;
import java.util.List;

public class PreviewPersonalHomePageActivity extends BaseTabActivity<TabPagerEntity>{

    @BindView(R.id.pre_back)
    ImageView preBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rl_title)
    FrameLayout rlTitle;
    @BindView(R.id.civ_student_img)
    CircleImageView civStudentImg;
    @BindView(R.id.iv_student_sex)
    ImageView ivStudentSex;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.rl_ability)
    RecyclerView rlAbility;
    @BindView(R.id.tv_tutoring_name)
    TextView tvTutoringName;
    @BindView(R.id.tv_tutoring_type)
    TextView tvTutoringType;
    @BindView(R.id.tv_tutoring_num)
    TextView tvTutoringNum;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_CommentNumber)
    TextView tvCommentNumber;
    @BindView(R.id.pre_refresh)
    VpSwipeRefreshLayout preRefresh;
    @BindView(R.id.tv_personal_advantage)
    TextView tvPersonalAdvantage;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_internship)
    TextView tvInternship;

    /**
     * Set only in getContent, when the pager creates the tab fragments, so it stays null until
     * then; getinfodetails checks for null before handing it the detail.
     */
    private UserInfoFragment userinfofragment;
    /**
     * Set by getContent for every position other than 0; null until the pager asks for that page.
     */
    private CommentsFragment commentsfragment;

    /**
     * Scroll distance at which the header counts as collapsed: the app bar height minus the status
     * bar height, recomputed on every offset change.
     */
    private int limitedY;
    /**
     * Latest detail from the server, or null before the first successful fetch; the click handlers
     * and the praise and apply requests read the user and tutoring parts from it.
     */
    private MentorDetailEntity mentorDetail;
    private MultiItemTypeAdapter<MentorDetailEntity.TagsBean> adapterability;
    /**
     * Backing list shared with adapterability; it is cleared and refilled in place, then the
     * adapter is notified, so the adapter never needs a new list.
     */
    private List<MentorDetailEntity.TagsBean> listability = new ArrayList<>();
    /**
     * Photo URLs shown in rvImgs, shared in the same way with adapterpoto.
     */
    private List<String> listpoto = new ArrayList<>();
    private MultiItemTypeAdapter<String> adapterpoto;

    private String id;
    /**
     * True while the status bar uses dark font, so ImmersionBar is re-initialised once on entering
     * the mid-scroll range instead of on every offset change.
     */
    private boolean hasbar = false;

    @Override
    protected void getData() {
        // The mentor id is read from the "value_1" extra and is used by both the detail and share
        // requests.
        id = getIntent().getStringExtra("value_1");
        // Tab 0 is the personal info page and tab 1 the comments page; getContent uses the same
        // positions to choose the fragment.
        mItems.add(new TabPagerEntity("个人信息", 0));
        mItems.add(new TabPagerEntity("评价", 1));
        initPager();
        initTabView();
        // The pager makes the tabs' fragments on its first layout; asked for after it, the detail
        // reaches them even when it answers at once.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                getinfodetails();
            }
        });
    }

    /**
     * 获取人员详情
     */
    private void getinfodetails() {
        // A null detail changes nothing. Otherwise each section is filled only when its part of
        // the detail is non-null, so a missing user, company or tutoring part leaves those views
        // as they were.
        NetService.getInstance().mentordetail(id)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<MentorDetailEntity>() {
                    @Override
                    public void onNext(MentorDetailEntity detail) {
                        if (detail != null) {
                            // Stops the refresh indicator both for the first load and for a
                            // pull-to-refresh, since both call this method.
                            preRefresh.setRefreshing(false);

                            mentorDetail = detail;

                            // The bottom action bar stays hidden until a detail has arrived.
                            rlBottom.setVisibility(View.VISIBLE);
                            if (detail.getUser() != null) {
                                GlideUtils.loadImage(PreviewPersonalHomePageActivity.this, detail.getUser().getPhoto(), true, civStudentImg);
                                // Sex 1 leaves the icon unselected and any other value selects it,
                                // so the icon's selector picks the image.
                                ivStudentSex.setSelected(detail.getUser().getSex() == 1 ? false : true);
                                tvNameTitle.setText(detail.getUser().getName());
                                tvName.setText(detail.getUser().getName());
                                tvPersonalAdvantage.setText(detail.getUser().getAdvantage());
                            }
                            if (detail.getCompany() != null) {
                                tvJob.setText(detail.getCompany().getPosition_name());
                                tvCompanyName.setText(detail.getCompany().getName());
                                // Joins industry, experience and region with a separator, for
                                // example "A丨B丨C".
                                tvExperience.setText(detail.getCompany().getIndustry_name() + "丨" + detail.getCompany().getExperience() + "丨" + detail.getCompany().getRegion());
                            }
                            // The tag list is replaced only when the new list is non-empty, so an
                            // empty list on refresh leaves the previous tags shown.
                            if (detail.getTags() != null && detail.getTags().size() != 0){
                                listability.clear();
                                listability.addAll(detail.getTags());
                                adapterability.notifyDataSetChanged();
                            }
                            if (detail.getTutoring() != null) {
                                tvTutoringName.setText(detail.getTutoring().getTitle());
                                // Shown as industry and position joined by a middle dot, for
                                // example "A·B".
                                tvTutoringType.setText(detail.getTutoring().getIndustry_name() + "·" + detail.getTutoring().getPosition_name());
                                tvTutoringNum.setText(detail.getTutoring().getGuide_number() + "人受指导");

                                // As with tags, an empty or missing photo list keeps the photos
                                // already displayed.
                                if (detail.getTutoring().getPhotos() != null && detail.getTutoring().getPhotos().size() != 0){
                                    listpoto.clear();
                                    listpoto.addAll(detail.getTutoring().getPhotos());
                                    adapterpoto.notifyDataSetChanged();
                                }
                            }

                            tvCommentNumber.setText(NumberFormat.getShowNumber(detail.getComment_number()));
                            // The praise count is shown as a raw number, unlike the comment count,
                            // which goes through NumberFormat.
                            tvCollection.setText("" + detail.getPraise_number());
                            // The selected state marks whether the viewer has already praised this
                            // mentor; mentorpraise toggles it from here.
                            tvCollection.setSelected(detail.isPraise());

                            // Both fragments get the same detail object, so each refresh reaches
                            // both tabs as long as the pager has created them.
                            if (userinfofragment != null) {
                                userinfofragment.setdata(detail);
                            }
                            if (commentsfragment != null) {
                                commentsfragment.setdata(detail);
                            }
                            // Once the viewer has applied, the button shows "已申请" and is disabled
                            // so a second application can't be sent.
                            tvInternship.setText(detail.isHas_apply()?"已申请":"申请为导师");
                            tvInternship.setEnabled(!detail.isHas_apply());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure the message is shown and the refresh indicator stopped; the
                        // views keep whatever the last successful detail put there.
                        showToast(ex.getDisplayMessage());
                        preRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initPager() {
        // With no tab items the pager is left without an adapter.
        if (mItems != null && mItems.size() != 0) {
            mAdapter = new TabPagerAdapter<>(getSupportFragmentManager(), mItems, this);
            mPager.setAdapter(mAdapter);
            // The offscreen limit equals the tab count (2), so both fragments stay alive and the
            // references kept in getContent remain the ones the pager shows.
            mPager.setOffscreenPageLimit(mItems.size());
            mTabLayout.setViewPager(mPager);
            mTabLayout.setOnPageChangeListener(this);
        }
    }

    @Override
    protected void initTabView() {
        mTabLayout.setTextColor(R.color.x9fa6af);
        mTabLayout.setTextSize(ScreenUtil.sp2px(15));
        mTabLayout.setSelectedTextSize(15);
        mTabLayout.setSelectedTextColorResource(R.color.x2b3138);
        mTabLayout.setIndicatorColorResource(R.color.colorAccent);
        mTabLayout.setUnderlineColor(R.color.white_normal);
        // A height of 0 hides the underline, leaving only the 4dp indicator under the selected
        // tab.
        mTabLayout.setUnderlineHeight(0);
        mTabLayout.setDrawDivider(isDrawDivider());
        mTabLayout.setTabAddWay(PagerSlidingTabStrip.TabAddWay.ITEM_MATCH);
        mTabLayout.setIndicatorHeight(ScreenUtil.dp2px(4));
    }

    @Override
    public Fragment getContent(int position) {
        // Position 0 gives the user info fragment and any other position the comments fragment;
        // each call makes a new instance and overwrites the saved reference.
        if (position == 0) {
            userinfofragment = UserInfoFragment.newInstance();
            return userinfofragment;
        }
        {
            commentsfragment = CommentsFragment.newInstance();
            return commentsfragment;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_preview_personal_home_page;
    }

    @Override
    protected String getTitleText() {
        // An empty title; the page shows its own name text in tvNameTitle instead.
        return "";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Pads the title bar by the status bar height so it sits below the status bar, which the
        // immersive bar set up below draws over.
        StatusBarUtil.setHeadViewPadding(this, rlTitle);
        setSupportActionBar(toolBar);
        // Removes the toolbar's own navigation icon; preBack is the back control instead.
        toolBar.setNavigationIcon(null);

        final ImmersionBar stateBar = ImmersionBar.with(PreviewPersonalHomePageActivity.this);
        // The page starts expanded over the header image, so the status bar uses light font until
        // the header scrolls.
        stateBar.statusBarDarkFont(false).init();

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
//                标题字体透明度发生变化
                limitedY = appBarLayout.getHeight() - StatusBarUtil.getStatusBarHeight(PreviewPersonalHomePageActivity.this);
                // Fully expanded: light status bar, pull-to-refresh on, title fully transparent
                // and white icons. hasbar is reset so the next scroll switches the font to dark
                // again.
                if (verticalOffset == 0) {
                    hasbar = false;

                    stateBar.statusBarDarkFont(false).init();
                    preRefresh.setEnabled(true);
                    tvNameTitle.setTextColor(Color.argb(0, 0, 255, 0));
                    preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, Color.WHITE, R.mipmap.back_b));
                    ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, Color.WHITE, R.mipmap.share));
                } else if (Math.abs(verticalOffset) < limitedY) {
                    // The status bar switches to dark font once per entry into this range rather
                    // than on every offset change.
                    if (!hasbar) {
                        stateBar.statusBarDarkFont(true).init();
                        hasbar = true;
                    }
                    // Pull-to-refresh is turned off whenever the header is not fully expanded, so
                    // it is only available at offset 0.
                    preRefresh.setEnabled(false);
                    // Fraction of the header still showing: 1 when expanded, 0 at limitedY. With
                    // limitedY 600 and offset -150, alpha = 450 / 600 = 0.75, so the title's alpha is
                    // (int)(255 * 0.25) = 63.
                    float alpha = (float) (limitedY - Math.abs(verticalOffset)) / (float) limitedY;
                    tvNameTitle.setTextColor(Color.argb((int) (255 * (1 - alpha)), 0, 0, 0));

                    // Icon grey runs from 255 (white) at alpha 1 down to 51 (0x33) at alpha 0,
                    // which matches the 0xFF333333 used once the offset passes limitedY. At alpha
                    // 0.75, grey = 51 + 153 = 204.
                    int grey = 51 + (int) (alpha * 204.0);

                    int color = Color.argb(255, grey, grey, grey);

                    preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, color, R.mipmap.back_b));
                    ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, color, R.mipmap.share));
                } else {
                    // Past limitedY the icons are fixed dark grey; the title colour and status bar
                    // keep the values the mid-range branch last set.
                    preBack.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, 0xFF333333, R.mipmap.back_b));
                    ivShare.setImageDrawable(ChangeAlphaUtil.getBackDrawable(PreviewPersonalHomePageActivity.this, 0xFF333333, R.mipmap.share));
                }
//                头部背景变化
                float alpha = (float) Math.abs(verticalOffset * 1.0) / 214f;
                if (alpha <= 1) {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), alpha));
                } else {
                    toolBar.setBackgroundColor(ChangeAlphaUtil.changeAlpha(getResources().getColor(R.color.white_normal), 1));
                }

            }
        });

        preRefresh.setColorSchemeResources(R.color.colorAccent);
        preRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull simply repeats the detail request; getinfodetails stops the indicator on
                // success or error.
                getinfodetails();
            }
        });
        // The adapters are created at the end of init; getinfodetails notifies them when a detail
        // arrives, so they must exist before its callback runs.
        iniAdapters();
    }

    /**
     * 初始化适配器
     */
    private void iniAdapters() {

        // Tags flow left to right and wrap onto new lines, each row starting at the left edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(PreviewPersonalHomePageActivity.this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rlAbility.setLayoutManager(layoutManager);
        adapterability = getAdapterability();
        rlAbility.setAdapter(adapterability);
        // Both lists have nested scrolling off, so their scrolls are not passed to the scrolling
        // parent that collapses the header.
        rlAbility.setNestedScrollingEnabled(false);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Photos lie in one horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImgs.setLayoutManager(manager);
        adapterpoto = getMentorAdapter();
        adapterpoto.setmItems(listpoto);
        rvImgs.setAdapter(adapterpoto);
        rvImgs.setNestedScrollingEnabled(false);
    }

    /**
     * Binds each photo into an overlapping row. With more than 3 photos, every item but the last
     * shows its photo with a -9dp right margin so they overlap, and the last item shows the fixed
     * tpng image instead of its photo; with 5 photos, photos 0 to 3 show and position 4 shows
     * tpng. With 2 or 3 photos all are shown, overlapping except the last, which has margin 0. A
     * single photo has margin 0.
     */
    protected MultiItemTypeAdapter<String> getMentorAdapter() {
        return new BaseAdapter<String>(this, R.layout.item_tips_poto, listpoto) {

            @Override
            protected void convert(CommonHolder holder, String item, int position) {
                FrameLayout flHeader = holder.getView(R.id.fl_header);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flHeader.getLayoutParams();
                // The size is read from the adapter on each bind, so the layout follows the list
                // as notifyDataSetChanged leaves it.
                if (adapterpoto.getItems().size() > 1) {
                    if (adapterpoto.getItems().size() > 3) {
                        if (adapterpoto.getItems().size() - 1 == position) {
                            holder.setImageResource(R.id.iv_img, R.mipmap.tpng);
                            layoutParams.rightMargin = 0;
                            flHeader.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, item);
                            layoutParams.rightMargin = -ScreenUtils.dip2px(PreviewPersonalHomePageActivity.this, 9);
                            flHeader.setLayoutParams(layoutParams);
                        }
                    } else {
                        if (adapterpoto.getItems().size() - 1 == position) {
                            holder.setAvatarImage(R.id.iv_img, item);
                            layoutParams.rightMargin = 0;
                            flHeader.setLayoutParams(layoutParams);
                        } else {
                            holder.setAvatarImage(R.id.iv_img, item);
                            layoutParams.rightMargin = -ScreenUtils.dip2px(PreviewPersonalHomePageActivity.this, 9);
                            flHeader.setLayoutParams(layoutParams);
                        }
                    }
                } else {
                    holder.setAvatarImage(R.id.iv_img, item);
                    layoutParams.rightMargin = 0;
                    flHeader.setLayoutParams(layoutParams);
                }
            }
        };
    }

    /**
     * Each tag item shows only the tag's name.
     */
    protected MultiItemTypeAdapter<MentorDetailEntity.TagsBean> getAdapterability() {
        return new BaseAdapter<MentorDetailEntity.TagsBean>(this, R.layout.item_lable, listability) {

            @Override
            protected void convert(CommonHolder holder, final MentorDetailEntity.TagsBean item, int position) {
                holder.setText(R.id.tv_recommend_teaching_tabl, item.getName());
            }


        };
    }

    @OnClick({R.id.iv_share,  R.id.ll_tutoring_details, R.id.tv_collection, R.id.tv_internship})
    public void onViewClicked(View view) {
        // When beFastClick reports true the click is dropped, so quick repeated taps don't start
        // the same request or screen twice.
        if (beFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                studentshare();
                break;
            case R.id.ll_tutoring_details:
//                推荐辅导详情
                if (mentorDetail == null) {
                    showToast("未获取到信息详情");
                    return;
                }
                // The tutoring part of the detail is passed whole as a serializable extra under
                // "value_1".
                Bundle bundle = new Bundle();
                bundle.putSerializable("value_1", mentorDetail.getTutoring());
                startActivity(TutoringDetailsdActivity.class, bundle);
                break;
            case R.id.tv_collection://点赞
                mentorpraise();
                break;
            case R.id.tv_internship:
                if (mentorDetail == null) {
                    showToast("未获取到导师详情");
                    return;
                }
                // The application is sent only from the dialog's confirm button; cancel does
                // nothing. The message warns that an application can't be withdrawn.
                TipDialog dialog = new TipDialog(PreviewPersonalHomePageActivity.this);
                dialog.setOnOperatClickListener(new TipDialog.OnOperatClickListener<String>() {
                    @Override
                    public void onCancelClick(String s) {
                    }

                    @Override
                    public void onEnsureClick(String s) {
                        mentorapply();
                    }
                });
                dialog.show(String.format("您是否申请 %s 为导师，申请之后无法撤回", mentorDetail.getUser().getName()));
                break;
        }
    }

    /**
     * 点赞
     */
    public void mentorpraise() {
        // The praise is toggled locally before the request: selecting adds 1 to the shown and
        // stored count, deselecting subtracts 1, so a count of 10 becomes 11 and then 10 again.
        tvCollection.setSelected(!tvCollection.isSelected());
        if (tvCollection.isSelected()) {
            tvCollection.setText("" + (mentorDetail.getPraise_number() + 1));
            mentorDetail.setPraise_number(mentorDetail.getPraise_number() + 1);
        } else {
            tvCollection.setText("" + (mentorDetail.getPraise_number() - 1));
            mentorDetail.setPraise_number(mentorDetail.getPraise_number() - 1);
        }
        // The new count text is returned to the calling screen with result code 4001 and the
        // "value_1" extra on every toggle.
        Intent it = new Intent();
        it.putExtra("value_1", CommonUtil.getEditText(tvCollection));
        setResult(4001, it);
        // Neither callback changes the view, so the toggled state and count stay as set locally
        // whatever the server answers.
        NetService.getInstance().mentorpraise(mentorDetail.getUser().getObject_id())
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    public void onNext(String s) {


                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                });
    }

    /**
     * 申请为导师
     */
    private void mentorapply() {
        // The progress dialog is hidden in both callbacks.
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().mentorapply(mentorDetail.getUser().getObject_id())
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    public void onNext(String s) {
                        hideProgress();
                        showToast("申请成功");
                        // On success the button is disabled and relabelled to match the has_apply
                        // state a later refresh would show.
                        tvInternship.setEnabled(false);
                        tvInternship.setText("已申请");
                        //发送添加好友邀请
                        ContactManager.sendInvitationRequest(mentorDetail.getUser().getMentor_account(), "YOUR_JPUSH_APP_KEY", "hello", new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                            }
                        });
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                        // On error the button is re-enabled so the viewer can try again.
                        tvInternship.setEnabled(true);
                    }
                });

    }

    /**
     * 学员分享
     */
    private void studentshare() {
        showProgressDialog(getString(R.string.wait));
        // Requests share link data for the same mentor id used by the detail request.
        NetService.getInstance().othershare(id, 0)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<ShareLinkEntity>() {
                    @Override
                    public void onNext(ShareLinkEntity result) {
                        hideProgress();
                        // The share is built as a web page from the server's title, description,
                        // image and link.
                        Platform.ShareParams shareParams = new Platform.ShareParams();
                        shareParams.setTitle(result.getTitle());
                        shareParams.setText(result.getDescription());
                        shareParams.setImageUrl(result.getImage());
                        shareParams.setUrl(result.getLink());
                        shareParams.setShareType(Platform.SHARE_WEBPAGE);
                        // Only the WeChat and WeChat Moments providers return parameters, and both
                        // return the same web page; the other providers return null.
                        new ShareDialog(PreviewPersonalHomePageActivity.this, new ShareDialog.ShareParamsProvider() {
                            @Override
                            public Platform.ShareParams getParamsWeChat() {
                                return shareParams;
                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatMoments() {
                                return shareParams;
                            }

                            @Override
                            public Platform.ShareParams getParamsWeChatImages() {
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
                            public String getParamsMore() {
                                return null;
                            }

                            @Override
                            public ShareEntity getShareEntity() {
                                return null;
                            }
                        }).show();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }
                });
    }
}
