// Stand-in for the ShareSDK third-party sign-in SDK's entry point: hands out platforms that always refuse.
package cn.sharesdk.framework;

public final class ShareSDK {
    public static Platform getPlatform(String name) { return new Platform(name); }
}
