// Stand-in for ShareSDK's sign-in listener; the stand-in platforms only ever report errors.
package cn.sharesdk.framework;

public interface PlatformActionListener {
    void onError(Platform platform, int action, Throwable throwable);
}
