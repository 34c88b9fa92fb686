/*
 * Lets the user edit the avatar, gender, name and birth month of the profile bean passed in, then
 * saves it to the server. Confirm either saves at once through savebasicinfo, or first runs
 * releaseafiles, which fetches temporary storage credentials from the server, builds a
 * TransferManager through iniTenxun and MyCredentialProvider, uploads the cropped image and then
 * calls savebasicinfo with the object key. The fields poto and mavatar, set by the crop callback,
 * choose between the two paths. After a successful save the cropped file is moved under
 * FileUtils.getApkPath(), the cached user is updated, the bean is returned with result code 4001
 * and an event is posted.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.EventBusEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.entitys.TenXunUploadParams;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.FileUtils;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
import com.leo.afbaselibrary.utils.GlideUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class EditInformationActivity extends BaseHeaderActivity {
    @BindView(R.id.rl_all)
    LinearLayout rlAll;
    @BindView(R.id.pre_right_text)
    TextView preRightText;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * The profile passed in under "value_1"; when it is absent, the form starts empty and a
     * successful save would reach baseic.setSex with a null bean.
     */
    private MyUserInfoEntity.UserBean baseic;
    /**
     * Captured once when the screen opens and used as the latest month the date picker allows.
     */
    private Calendar cale;
    /**
     * Built on the first tap of the date row and reused after that, so its settings are fixed at
     * first use.
     */
    private TimePickerView starttimedialog;
    /**
     * Set only by the crop callback, and stays null until an image is cropped; after a save it is
     * the file that gets moved.
     */
    private String mavatar;
    /**
     * 1 means man and 2 means female when a side is tapped; a loaded sex of anything other than 1
     * shows female as selected.
     */
    private int gender;
    /**
     * Either a remote URL (starts with "http", avatar unchanged), null or empty (no avatar yet),
     * a local crop path before upload (equal to mavatar), or the COS object key after upload.
     */
    private String poto;


    private QCloudCredentialProvider credentialProvider;
    /**
     * Both are replaced with the server's values in releaseafiles before iniTenxun reads region.
     */
    String bucket = "your-bucket-appid";
    String region = "ap-chengdu";
    /**
     * Rebuilt by iniTenxun on every upload, with that upload's credentials.
     */
    private TransferManager transferManager;
    private COSXMLUploadTask cosxmlUploadTask;


    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        cale = Calendar.getInstance();

        baseic = (MyUserInfoEntity.UserBean) getIntent().getSerializableExtra("value_1");
        if (baseic != null) {
            // A file name stored by an earlier save points at a local copy under
            // FileUtils.getApkPath(), which is shown instead of the remote photo.
            if (!TextUtils.isEmpty(DataSharedPreferences.getUserHeaderd())) {
                GlideUtils.loadAvatarImage(EditInformationActivity.this, new File(FileUtils.getApkPath() + DataSharedPreferences.getUserHeaderd()), ivHeader);
            } else {
                GlideUtils.loadAvatarImage(EditInformationActivity.this, baseic.getPhoto(), ivHeader);
            }
            // The remote photo value is kept in poto, so saving without a new crop sends "" and
            // leaves the avatar as it is.
            poto = baseic.getPhoto();
            gender = baseic.getSex();
            if (gender == 1) {
                tvMan.setSelected(true);
                tvFemale.setSelected(false);
            } else {
                tvMan.setSelected(false);
                tvFemale.setSelected(true);
            }
            etName.setText(baseic.getName());
            tvDate.setText(baseic.getBorn());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_information;
    }

    @OnClick({R.id.pre_right_text, R.id.iv_header, R.id.rl_date, R.id.tv_female, R.id.tv_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // The selector's event callback is left empty; the cropped file arrives through
                // cropAfter instead.
                PictureSelectorUtil.showPictureSelectorSingle(EditInformationActivity.this, true, true, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                    }
                }, new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {
                        // Both poto and mavatar point at the cropped file. While they are equal,
                        // confirm goes down the upload path, and mavatar is the file moved after
                        // saving.
                        File file = ((File) t);
                        GlideUtils.loadAvatarImage(EditInformationActivity.this, file, ivHeader);
                        poto = file.getPath();
                        mavatar = file.getPath();
                    }

                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }
                });
                break;
            case R.id.rl_date:
                if (starttimedialog == null) {
                    starttimedialog = new TimePickerBuilder(EditInformationActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Only year and month are shown, for example a date in March 1998
                            // becomes "1998-03".
                            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
                            tvDate.setText(sd.format(date));
                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {
                                @Override
                                public void customLayout(View v) {
                                    // The custom layout has its own submit button: returnData
                                    // sends the current selection to onTimeSelect, and the dialog
                                    // is then closed.
                                    View btmsubmit = v.findViewById(R.id.btn_mubmit);
                                    btmsubmit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            starttimedialog.returnData();
                                            starttimedialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setItemVisibleCount(3) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                            .setLineSpacingMultiplier(4.2f)
                            .setDividerType(WheelView.DividerType.WRAP)//设置分割线的类型
                            .isAlphaGradient(true)//透明度渐变
                            .setRangDate(null, cale)//设置可选时间的范围
                            .build();
                }
                starttimedialog.show();
                break;
            case R.id.tv_man:
                tvMan.setSelected(true);
                tvFemale.setSelected(false);
                gender = 1;
                break;
            case R.id.tv_female:
                tvMan.setSelected(false);
                tvFemale.setSelected(true);
                gender = 2;
                break;
            case R.id.pre_right_text:
                // Only a cropped avatar not yet uploaded (poto still its path) is uploaded first;
                // an unchanged or missing avatar, or an object key already uploaded, is saved as it
                // is. So is any of them while name or date is empty, which savebasicinfo only
                // reports.
                if (mavatar == null || !mavatar.equals(poto) || CommonUtil.editTextIsEmpty(etName) || CommonUtil.editTextIsEmpty(tvDate)) {
                    savebasicinfo();
                } else {
                    releaseafiles();
                }

                break;
        }
    }

    private void savebasicinfo() {
        // Both checks run again here because savebasicinfo is also reached straight from the
        // upload callback.
        if (CommonUtil.editTextIsEmpty(etName)) {
            showToast("请输入姓名");
            return;
        }
        if (CommonUtil.editTextIsEmpty(tvDate)) {
            showToast("请选择出生年月");
            return;
        }
        // The dialog is hidden on both the error and the success path.
        showProgressDialog(getString(R.string.wait));
        // An unchanged "http" avatar, or none, is sent as "", and an uploaded object key is sent
        // as is.
        NetService.getInstance().userinfomodify(TextUtils.isEmpty(poto) || poto.startsWith("http") ? "" : poto, CommonUtil.getEditText(etName), CommonUtil.getEditText(tvDate), gender).compose(bindLifeCycle()).subscribe(new CustomApiCallback<String>() {

            @Override
            protected void onResultError(ApiException ex) {
                hideProgress();
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(String string) {
                // mavatar is still set after an upload, so the cropped file is moved only after
                // the server accepts the save.
                if (mavatar != null) {
                    // Keeps the text after the last slash, for example "crop.jpg" from
                    // "/x/y/crop.jpg"; that name is what initViews later looks up under
                    // FileUtils.getApkPath().
                    String filename = mavatar.substring(mavatar.lastIndexOf("/") + 1);
                    DataSharedPreferences.setUserHeader(filename);
                    File file = new File(mavatar);
                    file.renameTo(new File(FileUtils.getApkPath() + filename));
                }
                hideProgress();
                // Only sex and name are copied into the cached user and the returned bean; the
                // date and photo are not copied into either.
                LoginResultEntity saveuser = DataSharedPreferences.getUserBean();
                saveuser.setSex(gender);
                saveuser.setName(CommonUtil.getEditText(etName));

                DataSharedPreferences.saveUserBean(saveuser);

                baseic.setSex(gender);
                baseic.setName(CommonUtil.getEditText(etName));

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("value_1", baseic);
                intent.putExtras(bundle);
                // The caller receives result code 4001 with the updated bean under "value_1".
                setResult(4001, intent);

                // Posts an EventBusEntity with code 16 to the default bus for any subscribers.
                EventBus.getDefault().post(new EventBusEntity(16));

                showToast("已修改");

                // Closes the screen; the result set above is delivered to the caller.
                onBackPressed();

            }

        });
    }

    /**
     * Runs only from confirm when a crop is waiting to be uploaded, and the progress dialog shown
     * here stays up until savebasicinfo or the failure callback hides it.
     */
    private void releaseafiles() {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance().tencentkey().compose(bindLifeCycle()).subscribe(new CustomApiCallback<TenXunUploadParams>() {

            @Override
            protected void onResultError(ApiException ex) {
                hideProgress();
                showToast(ex.getDisplayMessage());
            }

            @Override
            public void onNext(TenXunUploadParams uploadParams) {
                // Throws a ResultException with code 205 before any credentials or upload are set
                // up.
                if (TextUtils.isEmpty(poto)) {
                    throw new ResultException(205, "LuBanUtils compress image error");
                }
                bucket = uploadParams.getBucketName();
                region = uploadParams.getRegional();
                iniTenxun(uploadParams.getSecretId(), uploadParams.getSecretKey(), uploadParams.getToken());
                // Takes the extension including its dot, for example ".jpg" from "/x/a.jpg"; a
                // path with no dot makes substring(-1) throw.
                String suffix = poto.substring(poto.lastIndexOf("."));
                // Builds a fresh key for each upload, for example "/42/<random uuid>.jpg" for a
                // user whose object id is 42.
                String savepath = "/" + DataSharedPreferences.getUserBean().getObject_id() + "/" + UUID.randomUUID().toString()
                        + suffix;
                // Uploads the local file at poto to the server-given bucket under savepath.
                cosxmlUploadTask = transferManager.upload(bucket, savepath, poto, null);
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        Log.d("TEST", "Success: " + cOSXMLUploadTaskResult.printResult());

                        // The SDK calls back on its own thread, so the save and its dialog run on
                        // the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // poto now holds the object key. It does not start with "http",
                                // so savebasicinfo sends it and moves the local file; a retry after
                                // a failed save sends it again without uploading.
                                poto = savepath;
                                savebasicinfo();
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // The failure callback also arrives off the main thread, so the dialog and
                        // toast are handled on the main thread; poto is left unchanged, so the
                        // next confirm uploads again.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgress();
                                showToast("上传失败");
                            }
                        });
                        // Logs the service exception's message when there is no client exception.
                        Log.d("TEST", "Failed: " + (clientException == null ? serviceException.getMessage() : clientException.toString()));
                    }
                });
            }
        });


    }

    /**
     * Must run after bucket and region are set from the server, since the service config reads the
     * region field here.
     */
    private void iniTenxun(String secretId, String secretKey, String token) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
                .setDebuggable(true)
                .builder();
        // The temporary secret id, key and token from the server are wrapped in a provider that
        // hands them to the SDK.
        credentialProvider = new MyCredentialProvider(secretId, secretKey, token);

        TransferConfig transferConfig = new TransferConfig.Builder().build();

        CosXmlService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);
        // The new manager replaces any earlier one, so each upload uses the credentials just
        // fetched.
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, and the keyboard is hidden with the focused view's
        // window token when isShouldHideKeyboard approves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(this, view.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch itself.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected String getTitleText() {
        // Besides giving the fixed title, this shows the header's right-hand text as the confirm
        // button that onViewClicked handles.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("确定");
        return "基本信息编辑";
    }

    /**
     * 临时密钥计算样例
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        String tmpSecretId;
        String tmpSecretKey;
        String sessionToken;
        /**
         * Validity runs from the provider's creation to 10000 seconds later, about 2 hours 47
         * minutes, counted in Unix seconds.
         */
        long expiredTime = System.currentTimeMillis() / 1000 + 10000;
        long beginTime = System.currentTimeMillis() / 1000;

        public MyCredentialProvider(String secretId, String secretKey, String token) {
            super();
            this.tmpSecretId = secretId;
            this.tmpSecretKey = secretKey;
            this.sessionToken = token;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 拿到了临时密钥计算结果
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                    sessionToken, beginTime, expiredTime);
        }
    }
}
