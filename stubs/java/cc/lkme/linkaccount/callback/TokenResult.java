// Stand-in for the LinkAccount SDK's TokenResult.
package cc.lkme.linkaccount.callback;

public class TokenResult {
    private final String operatorType;
    private final String accessToken;
    private final String gwAuth;

    public TokenResult(String operatorType, String accessToken, String gwAuth) {
        this.operatorType = operatorType;
        this.accessToken = accessToken;
        this.gwAuth = gwAuth;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGwAuth() {
        return gwAuth;
    }
}
