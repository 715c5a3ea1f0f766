/*
 * Common base for server response models, holding a result code, message and optional warning.
 * ResCode starts as Success, so a response counts as successful unless its code is changed.
 */
package ltd.deepblue.feip.model;

import java.io.Serializable;

public class ApiResponseBase implements Serializable {
    public int ResCode = ApiResultCode.Success;
    public String Msg;
    public String WarnMessage;
    public int WarnCode = -1;

    public int getWarnCode() {
        return WarnCode;
    }

    public void setWarnCode(int warnCode) {
        WarnCode = warnCode;
    }

    public String getWarnMessage() {
        return WarnMessage;
    }

    public void setWarnMessage(String warnMessage) {
        WarnMessage = warnMessage;
    }

    public int getResCode() {
        return ResCode;
    }

    public void setResCode(int resCode) {
        ResCode = resCode;
    }

    /**
     * Compares ResCode with ApiResultCode.Success (1000), so any other code, including Init (0),
     * is a failure; the boxed result is never null.
     */
    public Boolean isSuccess() {
        return ResCode == ApiResultCode.Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
