// Stand-in for the JMessage IM SDK (cn.jpush.im): result callback of login, send and settings calls.
package cn.jpush.im.api;

public abstract class BasicCallback {
    /** Called on the main thread; responseCode 0 means success. */
    public abstract void gotResult(int responseCode, String responseMessage);
}
