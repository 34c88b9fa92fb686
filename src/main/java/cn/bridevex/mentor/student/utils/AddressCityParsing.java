package cn.bridevex.mentor.student.utils;

import android.content.Context;

import cn.bridevex.mentor.student.entitys.CityDataEntity;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The province / city / district tree of the bundled assets/city.json, read the same way as
 * WorkRegionActivity.parseData and CompanyAddressActivity.parseData: the text through
 * GetJsonDataUtil, then each array element through Gson.
 */
public class AddressCityParsing {

    private static AddressCityParsing instance;

    /**
     * Only the asset text is kept. Every getCitylist call parses it anew, because callers flip the
     * entities' choose flags (WorkRegionActivity, ScreeningPoupwDialog) and CompanyAddressActivity
     * keeps the returned list as its own.
     */
    private String json;

    public static synchronized AddressCityParsing getInstance() {
        if (instance == null) {
            instance = new AddressCityParsing();
        }
        return instance;
    }

    /**
     * Never null. A malformed file gives the provinces read before the fault (or none).
     */
    public List<CityDataEntity> getCitylist(Context context) {
        if (json == null || json.isEmpty()) {
            json = new GetJsonDataUtil().getJson(context, "city.json");
        }
        ArrayList<CityDataEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), CityDataEntity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
