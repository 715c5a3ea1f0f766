/*
 * Response model that adds signing parameters to the code, message and warning fields inherited
 * from ApiResponseBase: a timestamp, a random string, a signature, a signature type and an app id.
 * isSuccess from the base applies to it as well.
 */
package ltd.deepblue.feip.model;

public class GetInvoicesSignatureResponse extends ApiResponseBase {
    /**
     * Every parameter, including the timestamp, is kept as a String.
     */
    public String Timestamp;       //时间戳
    public String NonceStr;        //随机字符串
    public String CardSign;    //签名
    public String SignType;    //签名类型
    public String AppId;

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getNonceStr() {
        return NonceStr;
    }

    public void setNonceStr(String nonceStr) {
        NonceStr = nonceStr;
    }

    public String getCardSign() {
        return CardSign;
    }

    public void setCardSign(String cardSign) {
        CardSign = cardSign;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
