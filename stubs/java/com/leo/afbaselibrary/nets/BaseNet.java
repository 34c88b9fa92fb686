// Stand-in for the base library com.leo.afbaselibrary: builds the Retrofit proxy of the API
// interface T (RxJava 2 call adapter, Gson) over OkHttp. Every request carries the headers "token"
// and "deviceid" and passes through dealRequest. Every answer is the envelope
// {"code":0,"msg":"...","data":...}: code 0 hands data on, any other code becomes a
// ResultException(code, msg). The base URL is the system property "mentor.baseUrl" when it is set,
// else getBaseUrl().
package com.leo.afbaselibrary.nets;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.afbaselibrary.nets.exceptions.ResultException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseNet<T> {
    /** System property that, when set, replaces getBaseUrl() (e.g. http://127.0.0.1:12345/rest/). */
    public static final String BASE_URL_PROPERTY = "mentor.baseUrl";
    /** Code of the ResultException for an answer without data where the call expects a value. */
    public static final int CODE_NO_DATA = 9000;

    private T mApi;

    protected abstract Context getContext();

    /** Sees (and may replace) every outgoing request, after the token and device id are added. */
    protected Request dealRequest(Request request) throws IOException {
        return request;
    }

    /** Asset names of the certificates trusted for HTTPS when isNeedHttps() is true. */
    protected String[] getCertificateNames() {
        return null;
    }

    public abstract String getToken();

    public abstract String getDeviceId();

    protected abstract String getBaseUrl();

    /** A mock-server URL a subclass may name; this stand-in never sends requests to it. */
    protected String getCustomUrl() {
        return null;
    }

    protected boolean isNeedHttps() {
        return false;
    }

    public synchronized T getApi() {
        if (mApi == null) {
            mApi = createApi();
        }
        return mApi;
    }

    @SuppressWarnings("unchecked")
    private T createApi() {
        Class<T> apiClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getBaseUrl();
        }
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header("token", nonNull(getToken()))
                                .header("deviceid", nonNull(getDeviceId()))
                                .build();
                        return chain.proceed(dealRequest(request));
                    }
                });
        if (isNeedHttps() && baseUrl.startsWith("https")) {
            trustCertificates(client);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new EnvelopeConverterFactory(new Gson()))
                .build()
                .create(apiClass);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Trusts exactly the certificates named by getCertificateNames() that exist in the assets. When
     * none of them exists, the platform's trust store stays in use.
     */
    private void trustCertificates(OkHttpClient.Builder client) {
        String[] names = getCertificateNames();
        if (names == null || names.length == 0) {
            return;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int count = 0;
            for (String name : names) {
                InputStream in;
                try {
                    in = getContext().getAssets().open(name);
                } catch (IOException missing) {
                    continue;
                }
                try {
                    Certificate certificate = factory.generateCertificate(in);
                    keyStore.setCertificateEntry(name, certificate);
                    count++;
                } finally {
                    in.close();
                }
            }
            if (count == 0) {
                return;
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
            client.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the certificates " + TextUtils.join(",", names), e);
        }
    }

    /** Unwraps the server envelope into the type the API method names. */
    private static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    JsonObject envelope;
                    try {
                        envelope = new JsonParser().parse(body.charStream()).getAsJsonObject();
                    } finally {
                        body.close();
                    }
                    int code = envelope.get("code").getAsInt();
                    JsonElement msgElement = envelope.get("msg");
                    String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
                    if (code != 0) {
                        throw new ResultException(code, msg);
                    }
                    JsonElement data = envelope.get("data");
                    if (type == String.class) {
                        if (data == null || data.isJsonNull()) {
                            return "";
                        }
                        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    }
                    if (data == null || data.isJsonNull()) {
                        // RxJava 2 emits no null, so a missing value is an error of its own.
                        throw new ResultException(CODE_NO_DATA, TextUtils.isEmpty(msg) ? "返回数据为空" : msg);
                    }
                    return gson.fromJson(data, type);
                }
            };
        }
    }
}
