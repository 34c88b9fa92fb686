/*
 * Lets the user write a feedback note or a complaint about another user, attach up to six images,
 * and submit it. Submitting with images runs a chain: request temporary storage keys, compress
 * each file, upload each to COS storage under the current user's id, and, once every upload has
 * reported success on the main thread, send one request carrying the comma-joined storage paths.
 * Without images the request goes out at once with an empty path string. The type extra decides
 * whether that request is feedback or a complaint, and the adapter holds the picked images through
 * picking, preview, deletion and submit.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.PreviewInfoEntity;
import cn.bridevex.mentor.student.entitys.TenXunUploadParams;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.adapter.BaseAdapterWithHF;
import cn.bridevex.mentor.student.uis.adapter.UploadImageAdapter;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.DealScrollRecyclerView;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;
import cn.bridevex.mentor.student.widgets.FullyGridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.nets.exceptions.ResultException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import top.zibin.luban.Luban;

/**
 * 意见反馈或者私信投诉
 */
public class UserFeedbackActivity extends BaseHeaderActivity implements BaseAdapterWithHF.OnItemClickListener<Object> {

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_pic_number)
    TextView tvPicNumber;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    /**
     * Holds the picked images and the add button in its footer; the submit, preview, delete and
     * picker paths all read its contents.
     */
    private UploadImageAdapter uploadAdapter;
    private String userId;

    /**
     * Both are replaced with the server's values at the start of each upload batch, and iniTenxun
     * reads region, so region must be set before it runs.
     */
    String bucket = "example-bucket-0000000000";
    String region = "ap-chengdu";
    /**
     * Overwritten on each pass of the upload loop, so it holds only the last task started.
     */
    private COSXMLUploadTask cosxmlUploadTask;
    /**
     * Rebuilt on every submit with images, from the keys that batch's key request returned.
     */
    private TransferManager transferManager;
    private QCloudCredentialProvider credentialProvider;
    private int typeId;
    private int type;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // A type of 0, which is also the default when the extra is absent, sends feedback; any
        // other value sends a complaint along with userId and typeId.
        type = getIntent().getIntExtra("value_1", 0);
        userId = getIntent().getStringExtra("value_2");
        typeId = getIntent().getIntExtra("value_3", 0);
        uploadAdapter = new UploadImageAdapter(this);
        // Six images at most; the "n/6" counters shown in this class use the same limit.
        uploadAdapter.setMaxCount(6);
        DealScrollRecyclerView.getInstance().dealAdapter(uploadAdapter, rvImages, new FullyGridLayoutManager(this, 3));
        uploadAdapter.setOnItemClickListener(this);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count, for example 12 characters gives "12/1000"; nothing here
                // caps the length.
                tvLength.setText(String.format("%s/1000", s.length()));
            }
        });
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {
        // Returns early when beFastClick reports a repeated tap.
        if (beFastClick()) {
            return;
        }
        // Empty text blocks submission with a prompt, before any image work starts.
        if (TextUtils.isEmpty(CommonUtil.getEditText(etTitle))) {
            showToast("请简要描述您的问题或意见");
            return;
        }
        List<File> datas = uploadAdapter.getUploadDatas();
        // Images go through key request, compression and upload first; otherwise the request is
        // sent with an empty path string.
        if (datas.size() > 0) {
            releaseafiles(datas);
        } else {
            publishRequest(type, "");
        }
    }

    /**
     * Runs only for a non-empty list. The progress dialog shown here stays up through compression
     * and upload, and is hidden by a key request error, an upload failure, or the callbacks of
     * publishRequest.
     */
    private void releaseafiles(List<File> uploadDatas) {
        showProgressDialog(getString(R.string.wait));
        NetService.getInstance()
                .tencentkey()
                .compose(bindLifeCycle())
                .subscribe(new CustomApiCallback<TenXunUploadParams>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(TenXunUploadParams uploadParams) {
                        // Set before iniTenxun, which builds the service config from region.
                        bucket = uploadParams.getBucketName();
                        region = uploadParams.getRegional();
                        //初始化
                        iniTenxun(uploadParams.getSecretId(), uploadParams.getSecretKey(), uploadParams.getToken());
                        //压缩图片
                        List<String> files = new ArrayList<>();
                        for (File filepath : uploadDatas) {
                            // A null, missing, directory or empty file, or one that fails to
                            // compress, aborts the whole batch by throwing ResultException 205 out
                            // of onNext, so files always matches uploadDatas.
                            if (filepath != null && filepath.exists() && !filepath.isDirectory() && filepath.length() > 0) {
                                try {

                                    // get() returns the compressed file; its path, not the
                                    // original's, is what gets uploaded.
                                    String resultPath = Luban.with(UserFeedbackActivity.this)
                                            .load(filepath)
                                            .get().getPath();
                                    files.add(resultPath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    throw new ResultException(205, "LuBanUtils compress image error"); //图片压缩失败
                                }
                            } else {
                                throw new ResultException(205, "LuBanUtils compress image error"); //图片压缩失败
                            }
                        }
                        List<String> resultImages = new ArrayList<>();
                        // Starts one upload per compressed file, in list order, each with its own
                        // listener.
                        for (final String path : files) {
                            //获取文件的后缀名
                            String extensionName = path.substring(path.lastIndexOf("."));
                            // The storage key is "/<user object id>/<random UUID><extension>",
                            // where the extension keeps its dot, so "photo.jpg" ends in ".jpg";
                            // the random part gives every upload a distinct key.
                            final String savepath = "/" + DataSharedPreferences.getUserBean().getObject_id() + "/" + UUID.randomUUID().toString() + extensionName;
                            cosxmlUploadTask = transferManager.upload(bucket, savepath, path, null);
                            cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() { //上传结果监听
                                @Override
                                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                    COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                                    Log.d("TEST", "Success: " + cOSXMLUploadTaskResult.printResult());
                                    // The SDK calls back on its own threads, so the count and the
                                    // request with its dialog run one at a time on the main thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            resultImages.add(savepath);
                                            // The request fires only when every file has
                                            // succeeded; with three files it fires on the third
                                            // success, and the paths are in completion order, not
                                            // selection order.
                                            if (resultImages.size() == files.size()) {
                                                StringBuffer stringBuffer = new StringBuffer();
                                                for (String item : resultImages) {
                                                    // Puts a comma before every item but the first: the
                                                    // buffer is empty only before the first append, and
                                                    // each saved path is longer than one character.
                                                    if (stringBuffer.length() > 1) {
                                                        stringBuffer.append(",");
                                                    }
                                                    stringBuffer.append(item);
                                                }
                                                publishRequest(type, stringBuffer.toString());
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                                    // A failed upload keeps the count short of files.size(), so no
                                    // request is sent; the other uploads keep running but cannot
                                    // complete the set.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgress();
                                            showToast("上传出错");
                                        }
                                    });
                                    // Logs the client exception when present, otherwise the
                                    // service exception's message.
                                    Log.d("TEST", "Failed: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                                }
                            });
                        }

                    }
                });
    }


    /**
     * Builds a new COS service over HTTPS for the current region, using the given temporary keys,
     * and wraps it in a transfer manager with default settings; called once per batch before any
     * upload starts.
     */
    private void iniTenxun(String SecretId, String SecretKey, String Token) {
        //初始化CosXmlService
        CosXmlServiceConfig cosXmlConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .setDebuggable(true)
                .builder();
        credentialProvider = new MyCredentialProvider(SecretId, SecretKey, Token);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        CosXmlService cosXmlService = new CosXmlService(UserFeedbackActivity.this, cosXmlConfig, credentialProvider);
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * @param type      0 反馈 其他为投诉
     * @param filePaths 逗号分隔的已上传图片路径
     */
    private void publishRequest(int type, String filePaths) {
        // The button stays disabled from here until the server answers, so a second tap cannot
        // send a duplicate; both callbacks enable it again.
        showProgressDialog(getString(R.string.wait));
        tvCreate.setEnabled(false);
        // Feedback sends only the text and paths; a complaint also sends the target userId and
        // typeId from the launching intent.
        if (type == 0) {
            NetService.getInstance()
                    .userfeedback(etTitle.getText().toString(), filePaths)
                    .compose(bindLifeCycle())
                    .subscribe(new CustomApiCallback<String>() {
                        @Override
                        protected void onResultError(ApiException ex) {
                            tvCreate.setEnabled(true);
                            hideProgress();
                            showToast(ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(String result) {
                            tvCreate.setEnabled(true);
                            showToast("反馈成功，我们会第一时间处理你的反馈信息");
                            hideProgress();
                            // The screen closes only after a successful send; on error it stays
                            // open with the text and images kept for a retry.
                            finish();
                        }
                    });
        } else {
            NetService.getInstance()
                    .messagecomplaints(userId, typeId, etTitle.getText().toString(), filePaths)
                    .compose(bindLifeCycle())
                    .subscribe(new CustomApiCallback<String>() {
                        @Override
                        protected void onResultError(ApiException ex) {
                            tvCreate.setEnabled(true);
                            hideProgress();
                            showToast(ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(String result) {
                            tvCreate.setEnabled(true);
                            showToast("已投诉该用户，我们会即时处理");
                            hideProgress();
                            // Result code 4001 tells the caller the complaint went through; the
                            // feedback branch sets no result.
                            setResult(4001);
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(View view, int position, Object data, BaseAdapterWithHF<Object> adapter) {
        if (beFastClick()) {
            return;
        }
        // Deleting refreshes the counter from the adapter's real item count, for example 3 images
        // minus one gives "2/6".
        if (view.getId() == R.id.img_delete) {
            uploadAdapter.deleteItemData(data);
            tvPicNumber.setText(String.format("%s/6", uploadAdapter.getItemRealCount()));
        } else if (view.getId() == R.id.img_src) {
            // 点击图片则预览
            List<String> imageList = uploadAdapter.getAllDatas();
            List<PreviewInfoEntity> infoList = new ArrayList<>();
            // Pairs each image path with the on-screen bounds of the RecyclerView child at the
            // same index, for the preview to open from.
            for (int i = 0; i < imageList.size(); i++) {
                View indexView = rvImages.getChildAt(i);
                infoList.add(new PreviewInfoEntity(imageList.get(i), PictureSelectorUtil.getViewBoundsRect(this, indexView)));
            }
            PictureSelectorUtil.showPicturePreview(this, infoList, position);
        } else {
            // 点击添加按钮则选择图片
            if (position >= uploadAdapter.getItemCount() - uploadAdapter.getFooterCount()) {
                // Only positions at or past the first footer slot, the add button, open the
                // picker, which is offered the free slots: with 4 images chosen it allows 6 - 4 =
                // 2 more.
                showPictureSelector(uploadAdapter.getMaxCount() - uploadAdapter.getItemRealCount());
            }
        }
    }

    private void showPictureSelector(int maxSize) {
        PictureSelectorUtil.showPictureSelectorMultiple(this, maxSize, true, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // Converts the picker's result event into plain file paths for the adapter.
                ArrayList<String> imagePath = PictureSelectorUtil.convertMultipleResultToPath(imageMultipleResultEvent);
                // An empty pick leaves the list and the counter unchanged.
                if (imagePath.size() > 0) {
                    uploadAdapter.addDatas(imagePath);
                    tvPicNumber.setText(String.format("%s/6", uploadAdapter.getDatas().size()));
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on finger down, so the keyboard closes when a touch begins away from the
        // focused view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event is passed on in every case, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected String getTitleText() {
        return "反馈";
    }


    /**
     * Supplies the temporary keys from the key request to the COS service as session credentials.
     */
    public class MyCredentialProvider extends BasicLifecycleCredentialProvider {

        String tmpSecretId;
        String tmpSecretKey;
        String sessionToken;
        /**
         * Both times are in seconds since the epoch and are fixed when the provider is built,
         * giving a validity window of 10000 seconds from that moment.
         */
        long expiredTime = System.currentTimeMillis() / 1000 + 10000;
        long beginTime = System.currentTimeMillis() / 1000;

        public MyCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
        }

        /**
         * Returns the same keys and times on every call; nothing here requests new keys from the
         * server.
         */
        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            // 返回一个 SessionQCloudCredentials 对象（成员参数分别是：密钥 id，密钥，token，密钥起始时间，密钥到期时间）
            SessionQCloudCredentials credentials = new SessionQCloudCredentials(
                    tmpSecretId, tmpSecretKey, sessionToken, beginTime, expiredTime);
            return credentials;
        }
    }
}
