// Stand-in for ShareSDK's sign-in entry point: hands out platforms that always refuse.
package cn.sharesdk.framework;

public final class ShareSDK {
    public static Platform getPlatform(String name) { return new Platform(name); }
}
