/*
 * Hosts three tab fragments in one container, switches between them through a RadioGroup, and
 * restores the selected tab after recreation by saving its index under "TAG". On start it
 * registers with EventBus and JMessage, requests location permission so it can resolve the current
 * city into a city id, and asks the server for the latest version. Chat, contact and EventBus
 * events refresh the message and tutoring fragments, and a notification click opens a chat. Back
 * returns to the first tab, and from there a second press within two seconds finishes the
 * activity.
 */
package cn.bridevex.mentor.student.uis.activitys;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.VersionEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity;
import cn.bridevex.mentor.student.uis.fragments.MessageFragment;
import cn.bridevex.mentor.student.uis.fragments.RecruitmentFragment;
import cn.bridevex.mentor.student.uis.fragments.TutoringFragment;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.LocationUtil;

import com.baidu.location.BDLocation;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.utils.download.DownloadApkUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Index of the visible tab, 0 to 2, matching the FRAGMENT_TAG positions; saved in
     * onSaveInstanceState.
     */
    private int indexfragment = 0;
    @BindView(R.id.main_radio_group)
    RadioGroup mainRadioGroup;
    //    定位
    private LocationUtil locationutil;
    private int cityId;
    private FragmentManager manager;
    private TutoringFragment tutoringFragment;
    private MessageFragment messageFragment;
    private RecruitmentFragment recruitmentFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * on the first tab never finishes the activity.
     */
    private long logTime;
    private FragmentTransaction transaction;
    /**
     * Tags used to find existing fragments after recreation; their order must match the indexes
     * handled by setTabSelection.
     */
    private static final String FRAGMENT_TAG[] = new String[]{
            "tutoringFragment", "recruitmentFragment", "messageFragment"};

    public boolean isHasfragment() {
        return hasfragment;
    }

    public void setHasfragment(boolean hasfragment) {
        this.hasfragment = hasfragment;
    }

    /**
     * Set to true when the radio group selects the recruitment tab and to false for the other two;
     * other classes read it through isHasfragment.
     */
    private boolean hasfragment;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Registers for JMessage callbacks, which arrive in the onEventMainThread methods below;
        // undone in onDestroy.
        JMessageClient.registerEventReceiver(this);
        intlocation();
        checkVersion();
        manager = getSupportFragmentManager();

        // Kept so onBackPressed can re-check the first tab.
        tabHome = (RadioButton) mainRadioGroup.getChildAt(0);
        // After recreation the fragment manager already holds the fragments, so they are looked up
        // by tag instead of being recreated, which avoids adding duplicates; the saved index then
        // picks which one to show.
        if (null != savedInstanceState) {
            tutoringFragment = (TutoringFragment) manager.findFragmentByTag(FRAGMENT_TAG[0]);
            recruitmentFragment = (RecruitmentFragment) manager.findFragmentByTag(FRAGMENT_TAG[1]);
            messageFragment = (MessageFragment) manager.findFragmentByTag(FRAGMENT_TAG[2]);
            setTabSelection(savedInstanceState.getInt("TAG"));
        } else {
            // This check happens before the listener is attached below, so only the explicit
            // setTabSelection call shows the first tab.
            tabHome.setChecked(true);
            setTabSelection(indexfragment);
        }

        mainRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_radio_tutoring:
                        hasfragment = false;
                        indexfragment = 0;
                        setTabSelection(indexfragment);
                        // Leaving for this tab closes the recruitment fragment's popups if that
                        // fragment exists.
                        if (recruitmentFragment != null)
                            recruitmentFragment.poupwAlldismiss();
                        break;
                    case R.id.main_radio_recruitment:
                        hasfragment = true;
                        indexfragment = 1;
                        setTabSelection(indexfragment);
                        break;
                    case R.id.main_radio_message:
                        hasfragment = false;
                        indexfragment = 2;
                        setTabSelection(indexfragment);
                        if (recruitmentFragment != null)
                            recruitmentFragment.poupwAlldismiss();
                        break;
                }
            }
        });
    }

    /**
     * Hides every fragment created so far and commits the transaction; fragments still null were
     * never added, so they are skipped.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (null == transaction) {
            return;
        }
        if (tutoringFragment != null) {
            transaction.hide(tutoringFragment);
        }
        if (recruitmentFragment != null) {
            transaction.hide(recruitmentFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        transaction.commit();
    }

    private RadioButton tabHome;

    /**
     * On first selection, creates the fragment for the index and adds it to fl_home under its tag;
     * otherwise shows the existing instance. An index outside 0 to 2 only hides everything.
     */
    private void setTabSelection(int index) {
        transaction = manager.beginTransaction();
        //隐藏fragment碎片相关代码
        hideAll(transaction);
        switch (index) {
            case 0:
                if (tutoringFragment == null) {
                    tutoringFragment = new TutoringFragment();
                    transaction.add(R.id.fl_home, tutoringFragment, FRAGMENT_TAG[0]);
                } else {
                    transaction.show(tutoringFragment);
                }
                break;
            case 1:
                if (recruitmentFragment == null) {
                    recruitmentFragment = new RecruitmentFragment();
                    transaction.add(R.id.fl_home, recruitmentFragment, FRAGMENT_TAG[1]);
                } else {
                    transaction.show(recruitmentFragment);
                }
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.fl_home, messageFragment, FRAGMENT_TAG[2]);
                } else {
                    transaction.show(messageFragment);
                }
                break;
        }
        manager.beginTransaction().commit();
    }

    //    定位
    private void intlocation() {
        // Captured by the location callback, which appends the parsed city list to it.
        final List<CityDataEntity> citylist = new ArrayList<>();
        checkPermission(new CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                locationutil = LocationUtil.getInstance(MainActivity.this);
                locationutil.setOnChangLocationListener(new LocationUtil.ChangLocationListener() {
                    @Override
                    public void onChangLocation(BDLocation location) {
                        String city = location.getCity();
                        // Updates with no city name are ignored, which leaves the stored city and
                        // id unchanged.
                        if (!TextUtils.isEmpty(location.getCity())) {
                            CommonUtil.setCity(city);
                            CommonUtil.setDefaultcity(city);
                            citylist.addAll(AddressCityParsing.getInstance().getCitylist(MainActivity.this));
                            // Searches the second-level entries for a name equal to the located
                            // city; the labeled break stops both loops at the first match, and
                            // with no match the city id stays unchanged.
                            loop:
                            for (CityDataEntity cityDataEntity : citylist) {
                                List<CityDataEntity.ChildsBeanX> chids = cityDataEntity.getChilds();
                                for (CityDataEntity.ChildsBeanX childsBeanX : chids) {
                                    if (city.equals(childsBeanX.getName())) {
                                        cityId = childsBeanX.getObject_id();
                                        CommonUtil.setCityId(cityId);
                                        CommonUtil.setDefaultcityId(cityId);
                                        break loop;
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void passAllPermission() {

            }
        }, "定位需要权限", perms);
    }

    private String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    /**
     * Requests the latest version, bound to this activity's lifecycle, and passes the result to
     * DownloadApkUtil with false as the third argument; API errors are only logged.
     */
    private void checkVersion() {
        NetService.getInstance().getLatestVersion(this).compose(this.<VersionEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<VersionEntity>() {
                    @Override
                    public void onResultError(ApiException ex) {
                        Logger.e(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(VersionEntity versionEntity) {
                        if (null == versionEntity) {
                            // A null result becomes an exception with code 9001 instead of
                            // reaching the download check.
                            throw new ResultException(9001, "返回参数异常");
                        }
                        DownloadApkUtil.getInstance(MainActivity.this).
                                isDownloadNewVersion(MainActivity.this, versionEntity, false);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // On any other tab, once the first fragment exists, back returns to tab 0 instead of
        // counting toward exit.
        if (tutoringFragment != null && indexfragment != 0) {
            indexfragment = 0;
            setTabSelection(indexfragment);
            tabHome.setChecked(true);
        } else {
            long nowTime = System.currentTimeMillis();//获取本次按键时间
            // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, under 2000, so the
            // second one finishes the activity; a gap of 2500 ms only shows the toast again and
            // resets logTime.
            if ((nowTime - logTime) < (2 * 1000))    //比较两次按键时间差
            {
                EventBus.getDefault().unregister(this);
                finish();
            } else {
                showToast("再按一次返回键离开星桥");
                logTime = nowTime;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code; any other code is ignored.
        switch (requestCode) {
            case 4003:
                if (resultCode == 4001) {
                    if (recruitmentFragment != null)
                        recruitmentFragment.refreshlist();
                }
                break;
            case 4001:
                if (resultCode == 4002) {
                    if (null != data) {
                        if (null != data && resultCode == 4002) {
                            String city = data.getStringExtra("value_1");
                            // Falls back to 2368 when the result carries no id.
                            int cityid = data.getIntExtra("value_2", 2368);
                            CommonUtil.setCity(city);
                            CommonUtil.setCityId(cityid);
                            recruitmentFragment.resetDate(city, cityid);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the message count and the tutoring list, skipping fragments that have not been
     * created yet.
     */
    private void refreshlist() {
        if (messageFragment != null)
            messageFragment.getmessagenumber();
        if (tutoringFragment != null)
            tutoringFragment.onRefresh();
    }

    /**
     * 监听好友信息
     */
    public void onEventMainThread(ContactNotifyEvent event) {
        // Every contact event refreshes the lists; the switch below takes no action for any type.
        refreshlist();
        switch (event.getType()) {
            case invite_received:   //收到好友邀请
                break;
            case invite_accepted://对方接收了你的好友邀请
                break;
            case invite_declined://对方拒绝了你的好友邀请
                break;
            case contact_deleted://对方将你从好友中删除
                break;
            default:
                break;
        }
    }

    /**
     * 接收消息事件，聊天页面不在前台时刷新列表
     */
    public void onEventMainThread(MessageEvent event) {
        // The refresh is skipped while ChatActivity is the top activity, as reported by
        // isChatOnTop.
        if (!isChatOnTop())
            refreshlist();
    }

    public void onEventMainThread(OfflineMessageEvent event) {

    }

    public void onEventMainThread(NotificationClickEvent event) {
        // A click that carries a message opens ChatActivity with the sender's id and name as
        // value_1 and value_2.
        if (event != null) {
            if (event.getMessage() != null) {
                Message msg = event.getMessage();
                Bundle bundles = new Bundle();
                bundles.putString("value_1", msg.getFromID());
                bundles.putString("value_2", msg.getFromName());
                startActivity(ChatActivity.class, bundles);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusEntity eventBusEntity) {
        // Only event type 12 triggers a refresh; other types are ignored.
        switch (eventBusEntity.getType()) {
            case 12:
                refreshlist();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in init to reselect the same tab after recreation.
        outState.putInt("TAG", indexfragment);
    }

    /**
     * 判断前台是否开启了聊天页面
     */
    private boolean isChatOnTop() {
        // Compares the top activity of the first running task with ChatActivity's fully qualified
        // name; when no task info is returned there is nothing to match, so the result is false.
        String CLASSNAME = "cn.bridevex.mentor.student.uis.activitys.chat.ChatActivity";
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        String nowTopApp = "";
        if (null != taskList && !taskList.isEmpty()) {
            nowTopApp = taskList.get(0).topActivity.getClassName();
        }
        if (CLASSNAME.equals(nowTopApp)) {
            return true;
        }
        return false;
    }
}
