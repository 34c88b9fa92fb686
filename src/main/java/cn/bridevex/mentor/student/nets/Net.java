/*
 * Configures the shared network client for NetApi on top of BaseNet. It supplies the application
 * context, the live and mock base URLs from NetApi, a bundled certificate name and HTTPS. It also
 * supplies the token from DataSharedPreferences and the device id from DeviceIdCreate. getInstance
 * lazily creates the single instance and initializes RSAEncrypt once with three values from
 * JniProvider.
 */
package cn.bridevex.mentor.student.nets;

import android.content.Context;

import cn.bridevex.mentor.student.application.App;
import cn.bridevex.mentor.student.data.DataSharedPreferences;
import cn.bridevex.mentor.student.utils.DeviceIdCreate;

import com.leo.afbaselibrary.nets.BaseNet;
import com.leo.afbaselibrary.nets.crypt.RSAEncrypt;
import com.leo.afbaselibrary.utils.JniProvider;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class Net extends BaseNet<NetApi> {

    //单例对象
    private static Net mNet;
    private Set<String> encryptExcept;

    @Override
    protected Context getContext() {
        return App.getInstance().getApplicationContext();
    }

    @Override
    protected Request dealRequest(Request request) throws IOException {
        // Returns the request unchanged, so no header, query or body rewriting happens at this
        // layer.
        return request;
    }

    /**
     * Copies the scheme, credentials, host, port, fragment and path segments into a new builder
     * but leaves out the query. For a URL with path segments a and b and a query, the builder
     * holds a and b and no query.
     */
    private HttpUrl.Builder dealNewHttpUrlBuild(HttpUrl httpUrl) {
        HttpUrl.Builder newHttpUrl = new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .encodedUsername(httpUrl.encodedUsername())
                .encodedPassword(httpUrl.encodedPassword())
                .host(httpUrl.host())
                //就是放入 端口号
                .port(httpUrl.port())
                .encodedFragment(httpUrl.encodedFragment());
        //获取路由（各种 / 之间的东西）
        List<String> encodedPathSegments = httpUrl.encodedPathSegments();
        // Segments are added as already encoded, so escapes such as %20 are kept instead of being
        // encoded a second time.
        for (String pathSegments : encodedPathSegments) {
            newHttpUrl.addEncodedPathSegment(pathSegments);
        }
        return newHttpUrl;
    }

    private Net() {
    }

    public static Net getInstance() {
        // The null check makes the first call create the instance and run RSAEncrypt.init; later
        // calls skip both and return the same object.
        if (mNet == null) {
            mNet = new Net();
            RSAEncrypt.init(
                    JniProvider.getParam(App.getContext(), 1),
                    JniProvider.getParam(App.getContext(), 2),
                    JniProvider.getParam(App.getContext(), 3));
        }
        return mNet;
    }

    @Override
    protected String[] getCertificateNames() {
        // Only the file name is given here; BaseNet does the lookup.
        return new String[]{"net.cer"};
    }

    @Override
    public String getToken() {
        return DataSharedPreferences.getToken();
    }

    @Override
    public String getDeviceId() {
        return DeviceIdCreate.getSoleID();
    }

    @Override
    protected String getBaseUrl() {
        return NetApi.domainName;
    }

    @Override
    protected String getCustomUrl() {
        return NetApi.rapUrl;
    }

    @Override
    protected boolean isNeedHttps() {
        // Always true, so BaseNet is told that HTTPS is required.
        return true;
    }
}
