// Stand-in for the JMessage IM SDK (cn.jpush.im): answers a query for an int setting.
package cn.jpush.im.android.api.callback;

public abstract class IntegerCallback {
    public abstract void gotResult(int responseCode, String responseMessage, Integer value);
}
