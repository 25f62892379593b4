// Stand-in for the LinkAccount SDK (no auth page): no SIM (10015) unless a test sets one.
package cc.lkme.linkaccount;

import android.os.Handler;
import android.os.Looper;

import cc.lkme.linkaccount.callback.TokenResult;
import cc.lkme.linkaccount.callback.TokenResultListener;

public class LinkAccount {
    private static final LinkAccount INSTANCE = new LinkAccount();
    private static final String NO_SIM = "{\"resultCode\":\"10015\",\"resultMsg\":\"no SIM card\"}";

    private TokenResultListener listener;
    private TokenResult simToken;

    public static LinkAccount getInstance() {
        return INSTANCE;
    }

    public void setTokenResultListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setSimToken(String operatorType, String accessToken, String gwAuth) {
        simToken = accessToken == null ? null : new TokenResult(operatorType, accessToken, gwAuth);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void useDefaultAuthActivity(boolean use) {
    }

    public void quitAuthActivity() {
    }

    public void preLogin(int timeoutMs) {
        answer(0, null);
    }

    public void getLoginToken(int timeoutMs) {
        answer(1, simToken);
    }

    private void answer(int resultType, TokenResult result) {
        boolean hasSim = simToken != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && hasSim) {
                listener.onSuccess(resultType, result, "");
            } else if (listener != null) {
                listener.onFailed(resultType, NO_SIM);
            }
        });
    }
}
