/*
 * Serializable model that names one selected invoice card by app id, card id and encrypted code.
 * fastjson can fill it from either PascalCase or snake_case keys.
 */
package ltd.deepblue.feip.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class InvoiceVerifyInfo implements Serializable {
    /**
     * alternateNames lets fastjson parse app_id as well as AppId, while serialization writes the
     * name value.
     */
    @JSONField(name = "AppId", alternateNames = "app_id")
    public String AppId;       //选中的卡发起方的AppId
    @JSONField(name = "CardId", alternateNames = "card_id")
    public String CardId;      //选中的每张发票卡卡Id
    @JSONField(name = "EncryptCode", alternateNames = "encrypt_code")
    public String EncryptCode; //解密code

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getEncryptCode() {
        return EncryptCode;
    }

    public void setEncryptCode(String encryptCode) {
        EncryptCode = encryptCode;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }
}
