/*
 * Notification settings with three toggles, for sound, vibration and do-not-disturb. They are
 * backed by JMessageClient's notification flag and its global no-disturb value. setshowview maps
 * the flag to the two toggles and their mirror fields: 0 is neither, 1 is sound, 2 is vibration,
 * and MAX_VALUE is both. The sound and vibration handlers combine the new state with the other
 * mirror field and write the matching flag. Through setnoglobal, they also turn no-disturb off
 * when either is on, and on when both are off. The do-not-disturb toggle sets the global value and
 * then resets the flag to 0 or MAX_VALUE before redrawing.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

public class NoticeSetActivity extends BaseHeaderActivity {

    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.ttb_message_voice)
    TriStateToggleButton ttbMessageVoice;
    @BindView(R.id.ttb_message_vibration)
    TriStateToggleButton ttbMessageVibration;
    @BindView(R.id.ttb_message_disturb)
    TriStateToggleButton ttbMessageDisturb;
    /**
     * These mirror the sound and vibration toggles. Each handler reads the other field to work out
     * the combined flag, so setshowview must run before the first toggle.
     */
    private boolean hasVoice, hasVibration;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(NoticeSetActivity.this)
                .statusBarDarkFont(true)
                .init();
        setshowview();
        setglobal();

        ttbMessageVoice.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean flag, int i) {
                // E.g. with vibration on, turning sound on writes MAX_VALUE. With vibration off,
                // turning sound off writes 0 and calls setnoglobal(false), which switches
                // do-not-disturb on.
                if (flag == true) {
                    if (hasVibration == true) {
                        setnoglobal(true);
                        hasVoice = true;
                        hasVibration = true;
                        JMessageClient.setNotificationFlag(Integer.MAX_VALUE);
                    } else {
                        setnoglobal(true);
                        hasVoice = true;
                        hasVibration = false;
                        JMessageClient.setNotificationFlag(1);
                    }
                } else {
                    if (hasVibration == true) {
                        setnoglobal(true);
                        hasVoice = false;
                        hasVibration = true;
                        JMessageClient.setNotificationFlag(2);
                    } else {
                        setnoglobal(false);
                        hasVoice = false;
                        hasVibration = false;
                        JMessageClient.setNotificationFlag(0);
                    }
                }
            }
        });

        ttbMessageVibration.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean flag, int i) {
                // Mirror of the sound handler: e.g. with sound off, turning vibration on writes 2
                // and calls setnoglobal(true), which clears do-not-disturb.
                if (flag == true) {
                    if (hasVoice == true) {
                        setnoglobal(true);
                        hasVoice = true;
                        hasVibration = true;
                        JMessageClient.setNotificationFlag(Integer.MAX_VALUE);
                    } else {
                        setnoglobal(true);
                        hasVoice = false;
                        hasVibration = true;
                        JMessageClient.setNotificationFlag(2);
                    }
                } else {
                    if (hasVoice == true) {
                        setnoglobal(true);
                        hasVoice = true;
                        hasVibration = false;
                        JMessageClient.setNotificationFlag(1);
                    } else {
                        setnoglobal(false);
                        hasVoice = false;
                        hasVibration = false;
                        JMessageClient.setNotificationFlag(0);
                    }
                }
            }
        });

        ttbMessageDisturb.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, final boolean disturbOn, int i) {
                // On sends 1 and off sends 0 as the global no-disturb value.
                JMessageClient.setNoDisturbGlobal(disturbOn ? 1 : 0, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // Once the call returns, the flag becomes 0 when do-not-disturb was turned
                        // on and MAX_VALUE when it was turned off. setshowview then redraws both
                        // toggles from the new flag.
                        if (disturbOn) {
                            JMessageClient.setNotificationFlag(0);//关闭
                        } else {
                            JMessageClient.setNotificationFlag(Integer.MAX_VALUE);
                        }
                        setshowview();
                    }
                });
            }
        });
    }

    /**
     * 设置全局
     *
     * @param flag
     */
    private void setnoglobal(final boolean flag) {
        // A true argument (some notification is on) sends 0; false sends 1.
        final int noDisturb = flag ? 0 : 1;
        JMessageClient.setNoDisturbGlobal(noDisturb, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // The disturb toggle is set from the value that was sent, not read back from the
                // client.
                if (noDisturb == 1) {
                    ttbMessageDisturb.setToggleStatus(true);
                } else {
                    ttbMessageDisturb.setToggleStatus(false);
                }
            }
        });
    }

    /**
     * 全局的设置
     */
    private void setglobal() {
        JMessageClient.getNoDisturbGlobal(new IntegerCallback() {
            @Override
            public void gotResult(int i, String s, Integer integer) {
                // Only 1 shows do-not-disturb as on; any other value shows it as off.
                if (integer == 1) {
                    ttbMessageDisturb.setToggleStatus(true);
                } else {
                    ttbMessageDisturb.setToggleStatus(false);
                }
            }
        });
    }

    /**
     * 设置界面展示
     */
    private void setshowview() {
        // A flag other than the four listed leaves both fields and both toggles as they were.
        switch (JMessageClient.getNotificationFlag()) {
            case 0:
                hasVoice = false;
                hasVibration = false;
                ttbMessageVoice.setToggleStatus(false);
                ttbMessageVibration.setToggleStatus(false);
                break;
            case 1:
                hasVoice = true;
                hasVibration = false;
                ttbMessageVoice.setToggleStatus(true);
                ttbMessageVibration.setToggleStatus(false);
                break;
            case 2:
                hasVoice = false;
                hasVibration = true;
                ttbMessageVoice.setToggleStatus(false);
                ttbMessageVibration.setToggleStatus(true);
                break;
            case Integer.MAX_VALUE:
                hasVoice = true;
                hasVibration = true;
                ttbMessageVoice.setToggleStatus(true);
                ttbMessageVibration.setToggleStatus(true);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_set;
    }

    @Override
    protected String getTitleText() {
        return "通知设置";
    }

}
