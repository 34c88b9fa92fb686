/*
 * Account screen that shows the stored user's masked phone, name and email, and lets the user
 * change the phone or bind WeChat. The phone row opens InputTelActivity with request 4001 and puts
 * the returned "value_1" into the phone text. The WeChat row disables itself, shows progress and
 * starts authorisation through AuthorizeUtils. The result comes back through onComplete or
 * onError, and both move onto the main thread. A WeChat account that is not already bound goes
 * through userwechatchange and then wechatlogin. A successful login saves the returned user and
 * token, and the callbacks re-enable the row so it can be tapped again.
 */
package cn.bridevex.mentor.student.uis.activitys.system;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.product.library.social.AuthorizeUser;
import com.product.library.social.AuthorizeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyAccountActivity extends BaseHeaderActivity implements AuthorizeUtils.AuthorizeListener {

    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.tv_email_name)
    TextView tvEmailName;
    @BindView(R.id.rl_bind_wechat)
    RelativeLayout rlBindWechat;
    /**
     * User loaded from shared preferences at start. Its open id is compared in bingwechat, and it
     * is replaced after a successful bind.
     */
    private LoginResultEntity userinfo;
    /**
     * Created on the first WeChat tap, with this activity as its listener, and reused after that.
     */
    private AuthorizeUtils authorizeUtils;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(MyAccountActivity.this)
                .statusBarDarkFont(true)
                .init();
        userinfo = DataSharedPreferences.getUserBean();
        if (userinfo != null) {
            if (!TextUtils.isEmpty(userinfo.getPhone())) {
                // Same masking as on the input screen: indices 3–6 become "****", e.g.
                // "12345678901" shows as "123****8901".
                String tel = userinfo.getPhone().substring(0, 3) + "****" + userinfo.getPhone().substring(7, userinfo.getPhone().length());
                tvTel.setText(tel);
            }
            tvWechatName.setText(userinfo.getName());
            tvEmailName.setText(userinfo.getMail());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected String getTitleText() {
        return "我的账号";
    }

    @OnClick({R.id.rl_tel, R.id.rl_bind_wechat})
    public void onViewClicked(View view) {
        if (beFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_tel:
                Bundle bundle = new Bundle();
                // Passes whatever tvTel currently shows under "value_1"; InputTelActivity shows it
                // masked when it is non-empty.
                bundle.putString("value_1", CommonUtil.getEditText(tvTel));
                startActivityForResult(InputTelActivity.class, 4001, bundle);
                break;
            case R.id.rl_bind_wechat:
                if (authorizeUtils == null) {
                    authorizeUtils = new AuthorizeUtils(MyAccountActivity.this, null);
                    authorizeUtils.setAuthorizeListener(this);
                }
                // Disables the row and shows progress before authorising, so a second tap cannot
                // start another authorisation. Each callback below re-enables the row.
                rlBindWechat.setEnabled(false);
                showProgressDialog(getString(R.string.wait));
                authorizeUtils.authWechat();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001:
                switch (resultCode) {
                    // A 4001 result only replaces the text shown here; nothing is written to
                    // shared preferences on this path.
                    case 4001:
                        String tel = data.getStringExtra("value_1");
                        tvTel.setText(tel);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(AuthorizeUser user) {
        // A null user or a null username is handled the same as a failed authorisation.
        if (user != null && user.getUsername() != null) {
            // Wraps the user in Observable.just and observes it on the Android main thread, so the
            // UI updates below run there whatever thread the listener was called on.
            Observable.just(user).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomApiCallback<AuthorizeUser>() {

                        @Override
                        protected void onResultError(ApiException ex) {
                            hideProgress();
                            showToast(ex.getDisplayMessage());
                            rlBindWechat.setEnabled(true);
                        }

                        @Override
                        public void onNext(AuthorizeUser t) {
                            hideProgress();
                            // Only "TENCENT_WEI_XIN" leads to binding, whose callbacks re-enable
                            // the row. Any other platform just re-enables the row.
                            switch (t.getPlat_form()) {
                                case "TENCENT_WEI_XIN":
                                    bingwechat(user);
                                    break;
                                default:
                                    rlBindWechat.setEnabled(true);
                                    break;
                            }
                        }
                    });
        } else {
            onError();
        }
    }

    @Override
    public void onError() {
        // Uses the same main-thread hop as onComplete. Both callbacks show the "authorisation
        // failed" toast, hide progress and re-enable the row.
        Observable.just(0).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomApiCallback<Integer>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        showToast("授权失败");
                        hideProgress();
                        rlBindWechat.setEnabled(true);
                    }

                    @Override
                    public void onNext(Integer t) {
                        showToast("授权失败");
                        hideProgress();
                        rlBindWechat.setEnabled(true);
                    }
                });
    }

    /**
     * 绑定微信
     *
     * @param luser
     */
    private void bingwechat(AuthorizeUser luser) {
        // If the authorised open id matches the stored user's open_id, no request is made; the row
        // is re-enabled with an "already bound" toast. Progress was already hidden in onNext.
        if (luser.getOpenid().equals(userinfo.getOpen_id())) {
            rlBindWechat.setEnabled(true);
            showToast("微信已绑定该账号，无需从复绑定");
        } else {
            // Otherwise it sends union id, open id, avatar URL, nickname and sex to
            // userwechatchange. Success goes on to requestLogin, with the progress dialog still
            // showing.
            NetService.getInstance().userwechatchange(
                    luser.getUnionid(),
                    luser.getOpenid(),
                    luser.getHeadimgurl(),
                    luser.getNickname(),
                    luser.getSex())
                    .compose(this.<String>bindLifeCycle())
                    .subscribe(new CustomApiCallback<String>() {

                        @Override
                        protected void onResultError(ApiException ex) {
                            hideProgress();
                            showToast(ex.getDisplayMessage());
                            rlBindWechat.setEnabled(true);
                        }

                        @Override
                        public void onNext(String m) {
                            requestLogin(luser);
                        }
                    });
        }
    }

    /**
     * 获取信息
     *
     * @param user
     */
    private void requestLogin(AuthorizeUser user) {
        // Sends the same five fields to wechatlogin to get the updated account as a
        // LoginResultEntity.
        NetService.getInstance().wechatlogin(
                user.getUnionid(),
                user.getOpenid(),
                user.getHeadimgurl(),
                user.getNickname(),
                user.getSex())
                .compose(this.<LoginResultEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<LoginResultEntity>() {

                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                        rlBindWechat.setEnabled(true);
                    }

                    @Override
                    public void onNext(LoginResultEntity bean) {
                        hideProgress();
                        // A null result throws ResultException with code 9000, so the lines that
                        // save and display the user are not reached.
                        if (bean == null) {
                            throw new ResultException(9000, "空指针");
                        } else {
                            showToast("绑定成功");
                        }
                        rlBindWechat.setEnabled(true);
                        // The stored user and token are replaced, and this screen's user and
                        // WeChat name follow them.
                        DataSharedPreferences.saveUserBean(bean);
                        DataSharedPreferences.saveToken(bean.getToken());
                        userinfo = bean;
                        tvWechatName.setText(bean.getName());
                    }
                });
    }
}
