// Stand-in for the LinkAccount SDK's TokenResultListener.
package cc.lkme.linkaccount.callback;

public interface TokenResultListener {
    void onSuccess(int resultType, TokenResult result, String statusCodeString);

    void onFailed(int resultType, String info);
}
