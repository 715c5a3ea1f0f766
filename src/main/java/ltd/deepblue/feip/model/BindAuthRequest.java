/*
 * Request model holding the identifiers, code and access token of an OAuth sign-in, plus a user
 * name, image and authorization type. Each value is a public field and also has a getter and
 * setter pair, so callers can use either form.
 */
package ltd.deepblue.feip.model;

public class BindAuthRequest extends BaseRequest {
    public String AppId;
    public String OAuthId;//  用户唯一身份ID
    public String OAuthCode;//  code
    public String OAuthAccessToken;// accessToken
    public String UserName;//真实姓名
    public String UserImage;//图像
    /**
     * Stored as an int with no constants defined here for its values; it stays 0 until set.
     */
    public int OAuthType;//授权类型

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOAuthId() {
        return OAuthId;
    }

    public void setOAuthId(String OAuthId) {
        this.OAuthId = OAuthId;
    }

    public String getOAuthCode() {
        return OAuthCode;
    }

    public void setOAuthCode(String OAuthCode) {
        this.OAuthCode = OAuthCode;
    }

    public String getOAuthAccessToken() {
        return OAuthAccessToken;
    }

    public void setOAuthAccessToken(String OAuthAccessToken) {
        this.OAuthAccessToken = OAuthAccessToken;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public int getOAuthType() {
        return OAuthType;
    }

    public void setOAuthType(int OAuthType) {
        this.OAuthType = OAuthType;
    }
}
