/*
 * Shows a location on a map with a marker and the distance from the device's current position. The
 * title, address text and coordinates come from extras value_1 to value_4, as
 * CompanyInfoDetailsActivity sends them. Only after location permission is granted does it get the
 * map, centre it on the target, add the marker and start the location client. Each location fix
 * then updates the my-location layer, moves the view back to the target and rewrites the distance
 * text. The lifecycle callbacks forward resume, pause and destroy to the MapView.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import cn.bridevex.mentor.student.R;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.leo.afbaselibrary.uis.activities.BaseActivity;
import com.leo.afbaselibrary.uis.activities.BaseHeaderActivity;

/**
 * <pre>
 *     desc   : 地址 地图展示
 * </pre>
 */
public class MapAddressActivity extends BaseHeaderActivity {

    MapView mMapView;
    TextView tvAddress;
    TextView tvSalary;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MapStatus mMapStatus;
    private MapStatusUpdate mMapStatusUpdate;
    /**
     * Coarse and fine location are requested together before any map setup.
     */
    private String[] perms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private String title;
    private String addressd;
    /**
     * Target coordinates; fixed fallback values are used when the extras are absent.
     */
    private Double la;
    private Double lo;

    @Override
    protected String getTitleText() {
        // Falls back to a fixed title when no name was passed.
        title = getIntent().getStringExtra("value_1");
        return title == null ? "所在位置" : title;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        addressd = getIntent().getStringExtra("value_2");
        la = getIntent().getDoubleExtra("value_3", 30.656742);
        lo = getIntent().getDoubleExtra("value_4", 104.075268);
        // Map setup runs only in agreeAllPermission; if permission is refused nothing is set up,
        // but the address text below is still shown.
        checkPermission(new BaseActivity.CheckPermListener() {
            @Override
            public void agreeAllPermission() {
                mBaiduMap = mMapView.getMap();
                inimap();
            }

            @Override
            public void passAllPermission() {

            }
        }, "定位需要权限", perms);

        tvAddress.setText(addressd);
    }

    private void inimap() {
        // The same point serves as map centre, marker position and origin of the distance
        // calculation.
        LatLng latLng = new LatLng(la, lo);

        //设置地图中心点以及缩放级别
        mMapStatus = new MapStatus.Builder().target(latLng).zoom(17).build();
        //开始移动
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // mMapStatus is kept in a field so each location fix can restore this centre at zoom 17.
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei1);

        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //定位初始化
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);

        //设置定位模式
        LocationClientOption option1 = new LocationClientOption();
        option1.setOpenGps(true);
        option1.setCoorType("bd09ll");
        mLocationClient.setLocOption(option1);

        //注册地位监听
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);

        //开启定位
        mLocationClient.start();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_map_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the map and the location client are only set up once location permission is granted
        if (mBaiduMap != null) {
            mLocationClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes are ignored when null or once the map view field has been cleared.
            if (bdLocation != null && mMapView != null) {
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();

                //设置定位数据
                mBaiduMap.setMyLocationData(locationData);

                //实现定位回到规定位置
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // Recentres on the target after every fix, so the view stays on the address
                // instead of following the device.
                mBaiduMap.setMapStatus(u);


                // Straight-line distance in metres, cut to an int. 2500 m shows as 距离2km through
                // integer division, and 999 m shows as 距离999m.
                int distance = (int) DistanceUtil.getDistance(new LatLng(la, lo), new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                if (distance >= 1000) {
                    tvSalary.setText(String.format("距离%skm", distance / 1000));
                } else {
                    tvSalary.setText(String.format("距离%sm", distance));
                }
            }
        }
    }
}
