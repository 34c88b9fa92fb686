/*
 * First profile step: collects gender, name and a birth year and month, then posts them and moves
 * on to the education step. Gender taps keep exactly one of the two options selected and set
 * gender to 1 or 2. The name watcher and the date picker both call hasnext, which marks the next
 * button selected only when name and date are both filled. A next tap posts only while that button
 * is selected, and on success updates the cached user record before opening Data2.
 */
package cn.bridevex.mentor.student.uis.activitys.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.nets.CustomApiCallback;
import cn.bridevex.mentor.student.nets.NetService;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.nets.exceptions.ApiException;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Data1Activity extends BaseHeaderActivity {


    RelativeLayout rlAll;
    TextView tvMan;
    TextView tvFemale;
    TextView tvNextStep;
    EditText etName;
    TextView tvDate;

    private TimePickerView starttimedialog;
    /**
     * Captured once in initViews. The picker uses it as both its starting value and its latest
     * allowed date, so the upper limit is the moment the screen opened.
     */
    private Calendar cale;
    /**
     * 1 means the male option and 2 the female one. It starts at 1 to match tvMan being selected
     * in initViews.
     */
    private int gender = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_data1;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        StatusBarUtil.setHeadViewPadding(this,rlAll);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();


        cale=Calendar.getInstance();
        tvMan.setSelected(true);

        // Bold is set on the field's own paint, so the text weight follows whether the field is
        // empty.
        final TextPaint tp = etName.getPaint();
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(TextUtils.isEmpty(s.toString())){
                    //如果是空的取消加粗
                    tp.setFakeBoldText(false);
                }else{
                    //非空，加粗
                    tp.setFakeBoldText(true);
                }
                // Runs on every edit, so clearing the name deselects the next button straight
                // away.
                hasnext();
            }
        });

        TextPaint tpDate = tvDate.getPaint();
        // This watcher only changes the weight. The next button is rechecked in the picker
        // callback, which is where the date text gets set.
        tvDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if(TextUtils.isEmpty(s.toString())){
                    //如果是空的取消加粗
                    tpDate.setFakeBoldText(false);
                }else{
                    //非空，加粗
                    tpDate.setFakeBoldText(true);
                }
            }
        });


    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_man: // 男
                tvMan.setSelected(true);
                tvFemale.setSelected(false);
                gender = 1;
                break;
            case R.id.tv_female: // 女
                tvMan.setSelected(false);
                tvFemale.setSelected(true);
                gender = 2;
                break;
            case R.id.rl_date: // 出生日期

                Calendar calendar = Calendar.getInstance();
                calendar.set(cale.get(Calendar.YEAR) - 14, 0, 1);// 与当前年份相差14年的1月1日

                // Built on the first tap, and later taps show this same picker instance.
                if (starttimedialog == null) {

                    starttimedialog = new TimePickerBuilder(Data1Activity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调

                            // Keeps only the year and month, matching the two wheels shown: a pick
                            // in March 2005 gives "2005-03".
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            String yearMonth = sdf.format(date);
                            tvDate.setText(yearMonth);
                            hasnext();
                        }
                    })

                            .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                            .setLayoutRes(R.layout.my_pickerview_date, new CustomListener() {

                                @Override
                                public void customLayout(View v) {
                                    //自定义布局中的控件初始化及事件处理

                                    v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // returnData passes the current wheel value to
                                            // onTimeSelect, which writes the text and rechecks the
                                            // button. Cancel only dismisses, so the date is left
                                            // unchanged.
                                            starttimedialog.returnData();
                                            starttimedialog.dismiss();
                                        }
                                    });
                                    v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            starttimedialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setItemVisibleCount(3)
                            .setLineSpacingMultiplier(4.2f)
                            .setDividerType(WheelView.DividerType.WRAP)

                            .setDate(cale) //这里要根据当前系统时间
                            .isAlphaGradient(true)
                            .setRangDate(null, cale) // 终止时间为当前系统时间
                            .build();
                }

                starttimedialog.show();
                break;
            case R.id.tv_next_step: //  提交信息并下一步
                if(beFastClick())
                    return;
                // The selected state doubles as an enabled flag, so taps while the name or date is
                // empty do nothing.
                if (tvNextStep.isSelected()) {
                    savebasicinfo();
                }

        }
    }

    /**
     * Data1 保存基本信息
     */
    private void savebasicinfo() {
        showProgressDialog(getString(R.string.wait));
        // The name and date are read from the views at send time, so they match what is shown.
        NetService.getInstance().guidebasic_info(gender,CommonUtil.getEditText(etName),CommonUtil.getEditText(tvDate))
                .compose(this.<String>bindLifeCycle())
                .subscribe(new CustomApiCallback<String>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        // On failure, the progress dialog is closed and the server's message is
                        // shown. Nothing is cached, and the user stays on this screen to retry.
                        hideProgress();
                        showToast(ex.getDisplayMessage());
                    }
                    @Override
                    public void onNext(String s) {
                        hideProgress();
                        // 更新本地缓存
                        LoginResultEntity userinfo = DataSharedPreferences.getUserBean();
                        // Only the basic flag, sex and name are written back, so later reads of
                        // the stored user see this step as done. The birth date is not copied into
                        // the cached record.
                        userinfo.setBasic(true);
                        userinfo.setSex(gender);
                        userinfo.setName(CommonUtil.getEditText(etName));
                        DataSharedPreferences.saveUserBean(userinfo);
                        // This screen is not finished, so it stays open beneath Data2.
                        startActivity(Data2Activity.class);
                    }
                });
    }

    private void hasnext() {
        if (!CommonUtil.editTextIsEmpty(etName)&&
                !CommonUtil.editTextIsEmpty(tvDate)){
            tvNextStep.setSelected(true);
        }else {
            tvNextStep.setSelected(false);
        }
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev) {

        // Only ACTION_DOWN is checked, and the event always goes on to super, so the tap still
        // lands after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(this, v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
