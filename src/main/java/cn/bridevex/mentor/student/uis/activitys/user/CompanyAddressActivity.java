/*
 * Lets the user pick a province, city and area from a three-level wheel picker and type a detailed
 * address, then returns both joined as one string to the calling activity. initViews loads the
 * region data into three index-aligned lists; the picker is built from those lists on first use
 * and then reused. Tapping the header's save text puts the result in "value_1" with result code
 * 4001 and closes the screen.
 */
package cn.bridevex.mentor.student.uis.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.utils.AddressCityParsing;
import cn.bridevex.mentor.student.utils.CommonUtil;
import cn.bridevex.mentor.student.utils.GetJsonDataUtil;
import cn.bridevex.mentor.student.utils.StatusBarUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CompanyAddressActivity extends BaseHeaderActivity {

    LinearLayout rlAll;
    TextView tvCity;
    EditText etContent;
    TextView preRightText;

    /**
     * Level-one entries for the picker; options2Items[i] holds the city names of options1Items[i],
     * and options3Items[i][j] holds the areas of city j in that province.
     */
    private List<CityDataEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityDataEntity.ChildsBeanX.ChildsBean>>> options3Items
            = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setHeadViewPadding(this, rlAll);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        initJsonData();
    }

    @Override
    protected String getTitleText() {
        // The header's right-hand text is shown here as the save button ("保存") that onViewClicked
        // handles.
        preRightText.setVisibility(View.VISIBLE);
        preRightText.setText("保存");
        return "公司地址";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_address;
    }

    private void initJsonData() {//解析数据
        //  获取json数据
        parseData(new GetJsonDataUtil().getJson(this, "city.json"));

        // The picker data comes from AddressCityParsing; the two lists built below are derived
        // from it.
        options1Items = AddressCityParsing.getInstance().getCitylist(this);

        // For a province with two cities having three and zero areas, this adds [c0, c1] to
        // options2Items and [[a0, a1, a2], []] to options3Items. Those two lists are appended to,
        // not cleared, so this must only run while they are empty.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<CityDataEntity.ChildsBeanX.ChildsBean>> province_AreaList = new ArrayList<>();

            for (int j=0; j < options1Items.get(i).getChilds().size(); j++) {
                cityList.add(options1Items.get(i).getChilds().get(j).getName());//添加城市
                ArrayList<CityDataEntity.ChildsBeanX.ChildsBean> city_AreaList = new ArrayList<>();
                city_AreaList.addAll(options1Items.get(i).getChilds().get(j).getChilds());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Turns a JSON array string into one entity per element; on any failure, including a
     * non-object element, the stack trace is printed and the entities parsed so far are returned.
     */
    public ArrayList<CityDataEntity> parseData(String result) {//Gson 解析
        ArrayList<CityDataEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityDataEntity entity = gson.fromJson(data.optJSONObject(i).toString(), CityDataEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private OptionsPickerView pvOptions;

    private void showPickerView() {// 弹出选择器
        // Built once and reused; setPicker takes the lists as they are at that moment.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Levels with no entries stay empty strings, so a city without areas shows as
                    // "province-city-".
                    String oneStr = "";
                    String twoStr = "";
                    String threeStr = "";
                    if (options1Items.size() > 0)
                        oneStr = options1Items.get(options1).getName();
                    if (options2Items.size() > 0 && options2Items.get(options1).size() > 0)
                        twoStr = options2Items.get(options1).get(option2);
                    if (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(option2).size() > 0)
                        threeStr = options3Items.get(options1).get(option2).get(options3).getName();
                    tvCity.setText(oneStr + "-" + twoStr + "-" + threeStr);
                }
            }).setItemVisibleCount(3)//设置显示行数
                    .setLineSpacingMultiplier(4.2f)//条目间距倍数
                    .isAlphaGradient(true)//设置非当前选项是否渐变
                    .setCyclic(false, false, false)//设置后面的几项是否循环滚动
                    .setTitleText("")
                    .setLayoutRes(R.layout.my_pickerview_address, new CustomListener() {

                        @Override
                        public void customLayout(View v) {
                            v.findViewById(R.id.btn_mubmit).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData reports the current wheel positions to the select
                                    // listener above, which writes tvCity, before the picker
                                    // closes.
                                    pvOptions.returnData();
                                    pvOptions.dismiss();
                                }
                            });
                            v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvOptions.dismiss();
                                }
                            });
                        }
                    })
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        pvOptions.show();
    }

    public void onViewClicked(View view) {
        // Returns with no action whenever beFastClick reports true.
        if (beFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_city:// 地址选择
                // Reloads the region data only when all three lists are empty, which keeps
                // initJsonData from appending a second copy.
                if (options1Items.size() == 0 && options2Items.size() == 0 && options3Items.size() == 0) {
                    initJsonData();
                }
                showPickerView();
                break;
            case R.id.pre_right_text:
                Intent intent = new Intent();
                // The city text and detailed address are concatenated with no separator, e.g.
                // "P-C-A" and "No. 5" give "P-C-ANo. 5"; result code 4001 is what the caller
                // checks for.
                intent.putExtra("value_1", CommonUtil.getEditText(tvCity) + CommonUtil.getEditText(etContent));
                setResult(4001, intent);
                finish();
                break;
        }
    }
}
