package cn.bridevex.mentor.student.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu LocationClient for the whole app (GPS allowed, bd09ll coordinates, like
 * MapAddressActivity's). Each screen that needs the position sets its listener, which asks the
 * client for a fix; fixes go to the listener set last. The listeners themselves store the city in
 * CommonUtil (MainActivity, WorkRegionActivity and ScreeningActivity the filter city and the
 * located one, the search screens only the located one).
 */
public class LocationUtil {

    private static LocationUtil instance;

    private final LocationClient mLocationClient;
    private ChangLocationListener mListener;

    public interface ChangLocationListener {
        void onChangLocation(BDLocation location);
    }

    private LocationUtil(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && mListener != null) {
                    mListener.onChangLocation(location);
                }
            }
        });
    }

    public static synchronized LocationUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtil(context);
        }
        return instance;
    }

    /**
     * Replaces the listener and starts locating; the next fix goes to this listener.
     */
    public void setOnChangLocationListener(ChangLocationListener listener) {
        mListener = listener;
        mLocationClient.start();
    }
}
