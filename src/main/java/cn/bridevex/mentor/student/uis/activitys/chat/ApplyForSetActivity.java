/*
 * Message settings screen for one chat contact. It reads the contact entity and user id from the
 * launching intent, shows pin-to-top and no-disturb toggles, and offers complaint, evaluation and
 * remove actions. Each toggle change is sent to the server through NetService. The no-disturb
 * change is first applied to the JMessage user record fetched in initViews. Results go back to the
 * caller through setResult: code 4002 with the new pinned flag after a pin change, and 4001 just
 * before finishing after a removal. The view fields are filled in by
 * ApplyForSetActivity_ViewBinding.
 */
package cn.bridevex.mentor.student.uis.activitys.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.MentorStudentInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import it.beppi.tristatetogglebutton_library.TriStateToggleButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息设置
 */
public class ApplyForSetActivity extends BaseHeaderActivity {

    LinearLayout llEvaluation;

    TextView tvDetermine;

    TriStateToggleButton ttbMessageTop;

    TriStateToggleButton ttbMessageDisturb;

    /**
     * Null until the JMessage lookup in initViews succeeds. The no-disturb listener calls through
     * it.
     */
    UserInfo muserInfo;

    /**
     * Contact entity passed in as "value_1". Its state picks the remove action's label and request
     * value, and its top flag is flipped after each accepted pin change.
     */
    private MentorStudentInfoEntity mentorStudentInfoEntitys;

    /**
     * Contact id from "value_2". It is used for the JMessage lookup, every server request and the
     * complaint screen.
     */
    private String userId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mentorStudentInfoEntitys = (MentorStudentInfoEntity) getIntent().getSerializableExtra("value_1");
        userId = getIntent().getStringExtra("value_2");

        ttbMessageTop.setToggleStatus(mentorStudentInfoEntitys.isTop());

        // State 1 labels the action as ending the mentor relationship. Any other state, such as 0
        // or 2, labels it as deleting the contact.
        if (mentorStudentInfoEntitys.getState() != 1) {
            tvDetermine.setText("删除此人");
        } else {
            tvDetermine.setText("解除导师关系");
        }
        // A change in either direction triggers the same pin request. The entity's flag changes
        // only once the server accepts the request.
        ttbMessageTop.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                mentorstudenttop();
            }
        });

        // The toggle flag maps to no-disturb value 1 or 0; the server call follows only when
        // JMessage accepts the change.
        ttbMessageDisturb.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue) {
                muserInfo.setNoDisturb(booleanToggleStatus ? 1 : 0, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseDesc) {
                        if (responseCode == 0) {
                            mentorstudentdisturb();
                        }
                    }
                });
            }
        });

        // The disturb toggle is made visible only when this lookup succeeds, together with
        // muserInfo; on failure it stays hidden.
        JMessageClient.getUserInfo(userId, "YOUR_JMESSAGE_APPKEY", new GetUserInfoCallback() {
            @Override
            public void gotResult(int code, String s, UserInfo userInfo) {
                if (code == 0 && userInfo != null) {
                    muserInfo = userInfo;
                    ttbMessageDisturb.setToggleStatus(muserInfo.getNoDisturb() == 1);
                    ttbMessageDisturb.setVisibility(View.VISIBLE);
                } else {
                    showToast("用户信息获取失败");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Returns early on rapid repeated taps, as judged by the base class's beFastClick.
        if(beFastClick()){
            return;
        }
        // These three ids match the click listeners set by the view binding. Any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.rl_complaints:
                Bundle bundle = new Bundle();
                bundle.putString("value_1", userId);
                startActivity(ComplaintsTypeActivity.class, bundle);
                break;
            case R.id.rl_evaluation:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("value_1", mentorStudentInfoEntitys);
                startActivity(EvaluationActivity.class, bundle2);
                break;
            case R.id.tv_determine:
                mesageremove();
                break;
        }
    }

    /**
     * 设置免打扰
     */
    private void mentorstudentdisturb() {
        // The error is shown; the result is ignored.
        NetService.getInstance()
                .mentorstudentdisturb(userId, 0)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    /**
     * 聊天置顶
     */
    private void mentorstudenttop() {
        // Sends a fixed value of 1 for the contact. Whether the chat is pinned is tracked locally
        // in the entity's flag.
        NetService.getInstance()
                .messagesetting(userId, 1)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // The flag is unchanged, so the toggle goes back to it.
                        ttbMessageTop.setToggleStatus(mentorStudentInfoEntitys.isTop());
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        // Event code 24 is posted on the default bus so subscribers elsewhere can
                        // react to the pin change.
                        EventBus.getDefault().post(new EventBusEntity(24));

                        // Flipping the stored flag keeps it in step with the toggle, so a later
                        // failed request restores the right state. For example, false becomes true
                        // after the first accepted pin.
                        mentorStudentInfoEntitys.setTop(!mentorStudentInfoEntitys.isTop());

                        Intent intent = new Intent();
                        intent.putExtra("value_1", mentorStudentInfoEntitys.isTop());
                        // Result 4002 carries the current flag under "value_1". Each later
                        // accepted pin change while the screen is open replaces it.
                        setResult(4002, intent);
                    }
                });
    }

    /**
     * 删除此人或解除导师关系
     */
    private void mesageremove() {
        // Both callbacks below hide this wait dialog again.
        showProgressDialog(getString(R.string.wait));
        // The request value follows the label chosen in initViews: state 1 sends 1, and any other
        // state sends 0.
        NetService.getInstance()
                .messageremove(userId, mentorStudentInfoEntitys.getState() != 1 ? 0 : 1)
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String result) {
                        hideProgress();
                        if (mentorStudentInfoEntitys.getState() != 1) {
                            showToast("已删除此人");
                        } else {
                            showToast("已解除导师关系");
                        }

                        // Result 4001 carries no data, so the caller learns only that the removal
                        // succeeded. finish then closes this screen.
                        setResult(4001);
                        finish();
                    }
                });
    }

    @Override
    protected String getTitleText() {
        return "消息设置";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_apply_for;
    }
}
