/*
 * Shows and edits a company profile: each row opens a picker or editor screen, and the value that
 * comes back is written into the matching TextView. Rows are told apart in onViewClicked by view
 * id and started with request codes 4001 to 4006; onActivityResult uses the same codes to pick the
 * target view and accepts a result only when its result code is 4001 and it carries data. Company
 * photos picked from the gallery are appended to listpoto, which the horizontal list's adapter
 * reads directly. onRefresh loads the profile over the network and reports the outcome through
 * loadingComplete.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CompanyInfoEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.uis.activitys.selected.IndustryActivity;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.PictureSelectorUtil;
import cn.bridevex.mentor.student.utils.ScreenUtils;

import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseStateRefreshingActivity;
import com.leo.afbaselibrary.uis.adapters.BaseAdapter;
import com.leo.afbaselibrary.uis.adapters.MultiItemTypeAdapter;
import com.leo.afbaselibrary.uis.adapters.holders.CommonHolder;
import com.leo.afbaselibrary.utils.GlideUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompanyInfoActivity extends BaseStateRefreshingActivity {


    ImageView ivLogo;
    TextView tvSchooling;
    TextView tvDetails;
    TextView tvPosition;
    TextView tvHasgraduates;
    TextView tvMonthlyurl;
    TextView tvPoto;
    RecyclerView rvPotos;
    TextView tvCompanyaddress;
    TextView preRightText;
    TextView tvJobAddress;
    /**
     * Local paths of the chosen photos; the adapter and the item decoration both read this same
     * list, so it is appended to and then announced with notifyDataSetChanged.
     */
    private List<String> listpoto = new ArrayList<>();
    private MultiItemTypeAdapter<String> adapterpoto;
    /**
     * Industry id returned by the industry picker and passed back to it on the next open; null
     * until a first selection.
     */
    private String IndustryId;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        iniviewadapter();

    }
    private void iniviewadapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPotos.setLayoutManager(manager);
        adapterpoto = getAdapterpoto();
        rvPotos.setAdapter(adapterpoto);
        rvPotos.setNestedScrollingEnabled(false);


        // Overlap the pictures horizontally, except the last one
        rvPotos.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != listpoto.size() - 1) {
                    // The negative right offset pulls the next photo 39 dp to the left so the two
                    // overlap; the item at index listpoto.size() - 1 keeps a zero offset.
                    outRect.right = -(int) ScreenUtils.dp2px(CompanyInfoActivity.this, 39);
                }
            }
        });
    }

    protected MultiItemTypeAdapter<String> getAdapterpoto() {
        return new BaseAdapter<String>(this, R.layout.item_company_poto, listpoto) {
            @Override
            protected void convert(CommonHolder holder, String data, int position) {
                //圆角图
                ImageView ivImg = holder.getView(R.id.iv_img);
                // Each item is a local file path, loaded as a File with rounded corners.
                GlideUtils.loadRoundImage(CompanyInfoActivity.this, new File(data), true, ivImg, 5);

            }
        };
    }

    @Override
    public void onRefresh() {
        NetService.getInstance().companyinfo("")
                .compose(this.<CompanyInfoEntity>bindLifeCycle())
                .subscribe(new CustomApiCallback<CompanyInfoEntity>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        loadingComplete(3);
                        showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(CompanyInfoEntity entity) {
                        // A non-null entity reports 0 to loadingComplete and a null one 1; an API
                        // error reports 3 in onResultError and shows its message as a toast.
                        if (entity != null)
                            loadingComplete(0);
                        else
                            loadingComplete(1);
                    }
                });
    }

    public void onViewClicked(View view) {
        if (beFastClick()) return;
        // One bundle serves every editor row: "value_1" carries the field title and "value_2" the
        // text currently shown for that field.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_schooling://公司logo
                // The logo picker is single-choice; its listener returns true from
                // isActivityFinish and does nothing in cropAfter.
                PictureSelectorUtil.showPictureSelectorSingle(this, true, false, new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        // The original file path of the chosen image replaces the logo, and the
                        // tvSchooling prompt is hidden once a logo is set.
                        String images = imageRadioResultEvent.getResult().getOriginalPath();
                        GlideUtils.loadRoundImage(CompanyInfoActivity.this, new File(images), true, ivLogo, 8);
                        tvSchooling.setVisibility(View.GONE);
                    }
                }, new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Object t) {

                    }

                    @Override
                    public boolean isActivityFinish() {
                        return true;
                    }
                });
                break;
            case R.id.rl_details://公司全称
                bundle.putString("value_1", "公司全称");
                bundle.putString("value_2", CommonUtil.getEditText(tvDetails));
                // Request codes 4001 to 4004 all open CompanyInfoEditActivity; only the code tells
                // onActivityResult which TextView to fill.
                startActivityForResult(CompanyInfoEditActivity.class, 4001, bundle);
                break;
            case R.id.rl_position://公司简称
                bundle.putString("value_1", "公司简称");
                bundle.putString("value_2", CommonUtil.getEditText(tvPosition));
                startActivityForResult(CompanyInfoEditActivity.class, 4002, bundle);
                break;
            case R.id.rl_hasgraduates://公司介绍
                bundle.putString("value_1", "公司介绍");
                bundle.putString("value_2", CommonUtil.getEditText(tvHasgraduates));
                startActivityForResult(CompanyInfoEditActivity.class, 4003, bundle);
                break;
            case R.id.rl_monthlyurl://公司网址
                bundle.putString("value_1", "公司网址");
                bundle.putString("value_2", CommonUtil.getEditText(tvMonthlyurl));
                startActivityForResult(CompanyInfoEditActivity.class, 4004, bundle);
                break;
            case R.id.rl_monthlysalary://公司地址
                // No bundle is sent; CompanyAddressActivity returns its address with result code
                // 4001, which onActivityResult accepts for 4005.
                startActivityForResult(CompanyAddressActivity.class, 4005);
                break;
            case R.id.rl_job_address://公司领域
                bundle.putString("value_1", IndustryId);
                startActivityForResult(IndustryActivity.class, 4006, bundle);
                break;
            case R.id.rl_poto://公司图片
                // Asks for at most the remaining slots of six, e.g. 4 photos already chosen allows
                // 2 more.
                showPictureSelector(6 - listpoto.size());
                break;
        }
    }


    private void showPictureSelector(int size) {
        PictureSelectorUtil.showPictureSelectorMultiple(this, size, true, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                ArrayList<String> list = PictureSelectorUtil.convertMultipleResultToPath(imageMultipleResultEvent);
                // An empty selection changes nothing; otherwise the photo prompt is hidden and the
                // new paths are appended after the existing ones.
                if (list.size() > 0) {
                    tvPoto.setVisibility(View.GONE);
                    listpoto.addAll(list);
                    adapterpoto.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        // Shows the header's right-hand text as a save button ("保存").
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("保存");
        return "公司信息";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001:
                // Every request code expects result code 4001; any other code, such as from a
                // cancelled screen, or missing data leaves the field unchanged.
                if (resultCode == 4001 && data != null) {
                    tvDetails.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4002:
                if (resultCode == 4001 && data != null) {
                    tvPosition.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4003:
                if (resultCode == 4001 && data != null) {
                    tvHasgraduates.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4004:
                if (resultCode == 4001 && data != null) {
                    tvMonthlyurl.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4005:
                if (resultCode == 4001 && data != null) {
                    tvCompanyaddress.setText(data.getStringExtra("value_1"));
                }
                break;
            case 4006:
                if (resultCode == 4001 && data != null) {
                    tvJobAddress.setText(data.getStringExtra("value_1"));
                    // The industry result carries the display name in "value_1" and the id in
                    // "value_2"; the id is kept for the next industry selection.
                    IndustryId = data.getStringExtra("value_2");
                }
                break;
        }
    }
}
