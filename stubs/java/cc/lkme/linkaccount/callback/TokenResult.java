// Stand-in for the LinkAccount SDK's TokenResult.
package cc.lkme.linkaccount.callback;

public class TokenResult {
    public final String operatorType;
    public final String accessToken;
    public final String gwAuth;

    public TokenResult(String operatorType, String accessToken, String gwAuth) {
        this.operatorType = operatorType;
        this.accessToken = accessToken;
        this.gwAuth = gwAuth;
    }
}
