/*
 * Shows a job listing screen with two tabs, each page a RecommendedFragment. It loads the user's
 * positions, picks one selected position id and builds the pager. The position, city and filter
 * popups then push each change into every RecommendedFragment child through positionsh, addresh
 * and othersh. A Timer posts to a main-thread Handler every ten minutes to poll for the newest
 * posting id and toggle the prompt dot. EventBus events of type 22, 26 and 10 reload the position
 * list, and dealLeakCanary tears down the subscription, timer and pending messages.
 */
package cn.bridevex.mentor.student.uis.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.dialog.JobsPoupwDialog;
import cn.bridevex.mentor.student.dialog.ScreeningPoupwDialog;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.RecruitLatestEntity;
import cn.bridevex.mentor.student.entitys.RecruitpositionEntity;
import cn.bridevex.mentor.student.entitys.TabPagerEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.MainActivity;
import cn.bridevex.mentor.student.uis.activitys.search.InternshipSearchActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.adapters.TabPagerAdapter;
import com.leo.afbaselibrary.uis.fragments.BaseTabFragment;
import com.leo.afbaselibrary.utils.ActivityUtil;
import com.leo.afbaselibrary.utils.ScreenUtil;
import com.leo.afbaselibrary.widgets.PagerSlidingTabStrip;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitmentFragment extends BaseTabFragment<TabPagerEntity> {

    /**
     * Set in init by casting ActivityUtil.getCurrentActivity(), so that cast throws if the current
     * activity is not a MainActivity; used only for the isHasfragment gate before opening popups.
     */
    private MainActivity activity;

    /**
     * These view fields are package-private so RecruitmentFragment_ViewBinding can assign them,
     * and they are null again after unbind.
     */
    View poupwJobScreening;
    View poupwShowlocation;
    TextView tvJobScreening;
    TextView tvCity;
    TextView tvScreening;
    LinearLayout llDown;
    TextView tvAddJob;
    View vPrompt;

    /**
     * Object id of the selected position; it is "" when the server returns no positions.
     * getContent hands it to newly created pages, and positionsh pushes changes to pages that
     * already exist.
     */
    private String positionId;
    /**
     * Only one polling timer is kept at a time; init cancels any earlier one and dealLeakCanary
     * cancels the current one.
     */
    private Timer timer;
    private Handler handler;
    /**
     * Last tab index reported by the tab strip; recruitlatest shows the prompt only while it is 0.
     */
    private int currentpositito;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recruitment;
    }

    @Override
    protected void getData() {
        // The popups are views, so they are built on the UI thread; the requests leave it by
        // themselves (NetService subscribes them on io).
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // positionlist builds the tabs only after its response arrives, while
                // inipoupwdialog only prepares the city/filter popup.
                positionlist();
                inipoupwdialog();
            }
        });
    }

    /**
     * Created once by inipoupwdialog, so it is null until getData has run; showPoupwDialog returns
     * early in that case.
     */
    private ScreeningPoupwDialog screeningPoupwDialog;

    /**
     * Created on the first non-empty position list response, and then refilled on later responses.
     */
    private JobsPoupwDialog jobsPoupwDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // init may run more than once, and registering an already registered subscriber would make
        // EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        activity = (MainActivity) ActivityUtil.getCurrentActivity();

        // When no city is stored, the label keeps whatever text the layout gives it.
        String city = CommonUtil.getCity();
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        }
        // A Handler built without a Looper binds to the thread running init. The TimerTask runs on
        // the timer's own thread, and its messages are handed here so recruitlatest runs on the UI
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    recruitlatest();
                }
                super.handleMessage(msg);
            }
        };
        // poll for the latest positions every ten minutes; a repeated init replaces the earlier timer
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The delay is 0, so the first poll happens right away; the period is 1000 * 60 * 10 =
        // 600000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }, 0, 1000 * 60 * 10);

    }

    /**
     * Delivered on the main thread; types 22, 26 and 10 all trigger the same reload, and every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity entity) {
        if (entity.getType() == 22) {
            refreshlist();
        } else if (entity.getType() == 26) {
            refreshlist();
        } else if (entity.getType() == 10) {
            refreshlist();
        }
    }


    /**
     * Reloads positions without rebuilding the pager and keeps the current selection if it is
     * still in the list. Example: positionId "5" with ids ["3","5"] keeps "5"; with ["3","7"] it
     * falls back to the first, "3". In both cases the existing pages are told through positionsh.
     */
    public void refreshlist() {
        NetService.getInstance().recruitpositionlist().compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<List<RecruitpositionEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        tvJobScreening.setVisibility(View.GONE);
                        tvAddJob.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(final List<RecruitpositionEntity> entity) {
                        if (entity != null && entity.size() != 0) {
                            tvJobScreening.setVisibility(View.VISIBLE);
                            tvAddJob.setVisibility(View.GONE);

                            boolean ishasid = false;
                            for (RecruitpositionEntity bean : entity) {
                                // When positionId is "" or null, nothing matches and the fallback
                                // branch picks the first entry.
                                if (bean.getObject_id().equals(positionId)) {
                                    tvJobScreening.setText(bean.getName());
                                    positionId = bean.getObject_id();
                                    ishasid = true;
                                    break;
                                }
                            }

                            if (ishasid) {
                                positionsh(positionId);
                            } else {
                                tvJobScreening.setText(entity.get(0).getName());
                                positionId = entity.get(0).getObject_id();
                                positionsh(entity.get(0).getObject_id());
                            }
                            //岗位筛选
                            if (jobsPoupwDialog == null)
                                jobsPoupwDialog = new JobsPoupwDialog(getContext());
                            // The popup instance is reused across reloads; only its data and
                            // listeners are set again.
                            jobsPoupwDialog.setdata(entity);
                            //点击招聘筛选
                            jobsPoupwDialog.setOnClickListener(new JobsPoupwDialog.OnClickListener() {
                                @Override
                                public void onEnsureClick(String positionName, String positionId) {
                                    tvJobScreening.setText(positionName);
                                    // The callback parameter shadows the field, so the field is
                                    // written through RecruitmentFragment.this.
                                    RecruitmentFragment.this.positionId = positionId;
                                    positionsh(positionId);
                                }
                            });
                            //消失监听事件
                            jobsPoupwDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    tvJobScreening.setSelected(false);
                                }
                            });
                        } else {
                            // With no positions the selection is cleared and the add-job prompt
                            // replaces the position label.
                            positionId = "";
                            tvJobScreening.setVisibility(View.GONE);
                            tvAddJob.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /**
     * Initial load: it always selects the first position and always rebuilds the two tabs. This
     * happens on success, on an empty list and on error, so the pager exists even without
     * positions.
     */
    public void positionlist() {
        NetService.getInstance().recruitpositionlist().compose(this.bindLifeCycle())
                .subscribe(new CustomApiCallback<List<RecruitpositionEntity>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                        tvJobScreening.setVisibility(View.GONE);
                        tvAddJob.setVisibility(View.VISIBLE);
                        // The error path builds the same two tabs as the success path.
                        mItems.clear();
                        mItems.add(new TabPagerEntity("推荐", 0));
                        mItems.add(new TabPagerEntity("最新", 1));
                        initPager();
                        initTabView();
                    }

                    @Override
                    public void onNext(final List<RecruitpositionEntity> entity) {
                        if (entity != null && entity.size() != 0) {
                            tvJobScreening.setVisibility(View.VISIBLE);
                            tvAddJob.setVisibility(View.GONE);
                            tvJobScreening.setText(entity.get(0).getName());
                            // This reaches only RecommendedFragment children attached at this
                            // moment. The pages made by initPager below get the id from positionId
                            // through getContent instead.
                            positionsh(entity.get(0).getObject_id());
                            //岗位筛选
                            if (jobsPoupwDialog == null)
                                jobsPoupwDialog = new JobsPoupwDialog(getContext());
                            jobsPoupwDialog.setdata(entity);
                            //点击招聘筛选
                            jobsPoupwDialog.setOnClickListener(new JobsPoupwDialog.OnClickListener() {
                                @Override
                                public void onEnsureClick(String positionName, String positionId) {
                                    tvJobScreening.setText(positionName);
                                    RecruitmentFragment.this.positionId = positionId;
                                    positionsh(positionId);
                                }
                            });
                            //消失监听事件
                            jobsPoupwDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    tvJobScreening.setSelected(false);
                                }
                            });
                            // Assigned before initPager runs at the end of this callback, so
                            // getContent passes this id to the new pages.
                            positionId = entity.get(0).getObject_id();
                        } else {
                            positionId = "";
                            tvJobScreening.setVisibility(View.GONE);
                            tvAddJob.setVisibility(View.VISIBLE);
                        }
                        // Tab indices 0 and 1 match the checks on currentpositito and vPrompt
                        // elsewhere.
                        mItems.clear();
                        mItems.add(new TabPagerEntity("推荐", 0));
                        mItems.add(new TabPagerEntity("最新", 1));
                        initPager();
                        initTabView();
                    }
                });


    }


    /**
     * The popup captures CommonUtil.getCity() only when first created; resetDate changes its city
     * later.
     */
    private void inipoupwdialog() {

        //筛选
        if (screeningPoupwDialog == null)
            screeningPoupwDialog = new ScreeningPoupwDialog(getContext(), CommonUtil.getCity());


        //点击选择城市/筛选
        screeningPoupwDialog.setOnClickListener(new ScreeningPoupwDialog.OnClickListener() {
            @Override
            public void onEnsureClick(String cityName, int cityid) {
                tvCity.setText(cityName);
                addresh(cityid);
            }

            @Override
            public void onScreeningClick(String salary, String degree, String industry, String scale, String phase, int fresh) {
                othersh(salary, degree, industry, scale, phase, fresh);
            }
        });

        //消失监听事件
        screeningPoupwDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvScreening.setSelected(false);
                tvCity.setSelected(false);
            }
        });

    }


    /**
     * Does nothing before the pager exists; otherwise the position is passed straight to the
     * pager.
     */
    public void setpage(int position) {
        if (mPager != null)
            mPager.setCurrentItem(position);
    }

    /**
     * Returns early on an empty mItems list; otherwise it builds a fresh adapter on each call. The
     * offscreen limit equals the tab count, so both pages stay attached and the broadcast methods
     * below reach both.
     */
    @Override
    protected void initPager() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        mAdapter = new TabPagerAdapter<>(this.getChildFragmentManager(), mItems, this);
        mPager.setAdapter(mAdapter);
        mPager.setOffscreenPageLimit(mItems.size());

        mTabLayout.setViewPager(mPager);
        mTabLayout.setOnPageChangeListener(this);
        // A tab tap records the index and closes the city/filter popup, and choosing tab 1 hides
        // the new-postings prompt.
        mTabLayout.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onClick(int position) {
                currentpositito = position;
                poupwdismiss();
                if (position == 1) {
                    vPrompt.setVisibility(View.GONE);
                }
            }
        });
        // Reports the position from page changes; it updates the index and prompt like a tap but
        // leaves the popup open.
        mTabLayout.setComments(new PagerSlidingTabStrip.PagerPostion() {
            @Override
            public void setpostion(int position) {
                currentpositito = position;
                if (position == 1) {
                    vPrompt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initTabView() {
        // Colors are given as resource ids. Sizes go through ScreenUtil where converted, and the
        // underline height 0 leaves only the 4dp indicator bar.
        mTabLayout.setTextColor(R.color.x5b5b5b);
        mTabLayout.setTextSize(ScreenUtil.sp2px(12));
        mTabLayout.setSelectedTextSize(14);
        mTabLayout.setSelectedTextColorResource(R.color.x2b3138);
        mTabLayout.setIndicatorColorResource(R.color.colorAccent);
        mTabLayout.setUnderlineColor(R.color.white_normal);
        mTabLayout.setUnderlineHeight(0);
        mTabLayout.setDrawDivider(isDrawDivider());
        mTabLayout.setTabAddWay(PagerSlidingTabStrip.TabAddWay.ITEM_WARP);
        mTabLayout.setIndicatorHeight(ScreenUtil.dp2px(4));
    }

    /**
     * The adapter calls this for each tab. The position id and city id are read at creation time,
     * so later changes must reach existing pages through positionsh or addresh.
     */
    @Override
    public Fragment getContent(final int position) {
        return RecommendedFragment.newInstance(position, positionId, CommonUtil.getCityId());
    }

    /**
     * Called by the generated binding for the five clickable views. Opening any popup first
     * requires activity.isHasfragment().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_location_search:
                poupwdismiss();
                startActivity(InternshipSearchActivity.class);
                break;
            case R.id.tv_job_screening:  //岗位筛选
                poupwdismiss();
                if (!activity.isHasfragment()) {
                    return;
                }
                // The position popup exists only after a non-empty position list arrived, so
                // before that the tap does nothing.
                if (jobsPoupwDialog == null) {
                    return;
                }
                jobsPoupwDialog.showAsDropDown(poupwJobScreening);
                tvJobScreening.setSelected(true);
                break;
            // City and filter do not call poupwdismiss, because showPoupwDialog toggles that same
            // popup itself.
            case R.id.tv_city:   //点击选择城市
                if (!activity.isHasfragment()) {
                    return;
                }
                showPoupwDialog(0);
                break;
            case R.id.tv_screening:   //点击筛选
                if (!activity.isHasfragment()) {
                    return;
                }
                showPoupwDialog(1);
                break;
            case R.id.ll_down:  //点击筛选下方布局
                poupwdismiss();
                break;
        }

    }

    /**
     * One popup serves both city (type 0) and filter (type 1). Tapping the button whose view is
     * already showing closes it, and tapping the other one swaps the content while it stays open.
     * Example: showing type 1, tap city, then setDataShowView(0) runs, tvCity is selected and
     * tvScreening is deselected.
     */
    private void showPoupwDialog(int type) {
        if (screeningPoupwDialog == null) return;
        if (type == 0) {//点击选择城市
            if (screeningPoupwDialog.isShowing()) {//筛选弹窗正在显示
                if (screeningPoupwDialog.getType() != 0) {
                    screeningPoupwDialog.setDataShowView(type);
                    tvCity.setSelected(true);
                    tvScreening.setSelected(false);
                } else {
                    tvCity.setSelected(false);
                    screeningPoupwDialog.dismiss();
                }
            } else {
                tvCity.setSelected(true);
                tvScreening.setSelected(false);
                // The popup is shown before its content type is set, both here and in the filter
                // branch.
                screeningPoupwDialog.showAsDropDown(poupwShowlocation);
                screeningPoupwDialog.setDataShowView(type);
            }
        } else {//点击筛选
            if (screeningPoupwDialog.isShowing()) {
                if (screeningPoupwDialog.getType() != 1) {
                    screeningPoupwDialog.setDataShowView(type);
                    tvCity.setSelected(false);
                    tvScreening.setSelected(true);
                } else {
                    tvScreening.setSelected(false);
                    screeningPoupwDialog.dismiss();
                }
            } else {
                tvCity.setSelected(false);
                tvScreening.setSelected(true);
                screeningPoupwDialog.showAsDropDown(poupwShowlocation);
                screeningPoupwDialog.setDataShowView(type);
            }
        }
    }

    /**
     * Closes only the city/filter popup; poupwAlldismiss below also closes the position popup.
     */
    private void poupwdismiss() {
        if (screeningPoupwDialog != null && screeningPoupwDialog.isShowing()) {
            screeningPoupwDialog.dismiss();
        }
    }

    public void poupwAlldismiss() {
        if (screeningPoupwDialog != null && screeningPoupwDialog.isShowing()) {
            screeningPoupwDialog.dismiss();
        }
        if (jobsPoupwDialog != null && jobsPoupwDialog.isShowing()) {
            jobsPoupwDialog.dismiss();
        }
    }

    /**
     * Sends the id to every attached RecommendedFragment child and skips children of any other
     * type. addresh and othersh use the same loop.
     */
    public void positionsh(String id) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof RecommendedFragment) {
                ((RecommendedFragment) fragment).cpositionsh(id);
            }
        }
    }

    public void addresh(int cityId) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof RecommendedFragment) {
                ((RecommendedFragment) fragment).caddresh(cityId);
            }
        }
    }

    public void othersh(String salary, String degree, String industry, String scale, String phase, int fresh) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof RecommendedFragment) {
                ((RecommendedFragment) fragment).setothersh(salary, degree, industry, scale, phase, fresh);
            }
        }
    }


    /**
     * Dereferences screeningPoupwDialog directly, so it must not be called before getData has
     * created it.
     */
    public void resetDate(String nameExp, int idExp) {
        screeningPoupwDialog.setCityCityId(nameExp, idExp);
    }


    /**
     * Sends the stored latest id and shows the prompt only if the server reports a newer one while
     * tab 0 is current; errors are ignored. Example: stored 100, server 120 on tab 0, so the
     * prompt shows and 120 is stored. The next poll also returning 120 hides it.
     */
    private void recruitlatest() {
        NetService.getInstance().positionlatest(DataSharedPreferences.getUserLatest()).compose(this.bindLifeCycle()).subscribe(new CustomApiCallback<RecruitLatestEntity>() {
            @Override
            protected void onResultError(ApiException ex) {

            }

            @Override
            public void onNext(RecruitLatestEntity entity) {
                if (entity != null) {
                    if (DataSharedPreferences.getUserLatest() < entity.getLatest_object_id() && currentpositito == 0) {
                        vPrompt.setVisibility(View.VISIBLE);
                    } else {
                        vPrompt.setVisibility(View.GONE);
                    }
                    // The newest id is stored even when the prompt stays hidden, so a newer id
                    // seen while on tab 1 is not shown later.
                    DataSharedPreferences.setUserLatest(entity.getLatest_object_id());
                }
            }
        });
    }

    /**
     * Stops event delivery and the timer, and drops queued messages, so recruitlatest cannot run
     * after teardown.
     */
    @Override
    protected void dealLeakCanary() {
        EventBus.getDefault().unregister(this);
        LeakCanaryUtils.watchLeakCanary(this);
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
