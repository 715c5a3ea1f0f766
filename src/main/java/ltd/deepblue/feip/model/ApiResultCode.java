/*
 * Integer result codes shared by the models; ApiResponseBase.isSuccess compares ResCode against
 * Success.
 */
package ltd.deepblue.feip.model;

public class ApiResultCode {
    public static final int Success = 1000;
    public static final int Error = 1001;
    public static final int TokenTimeout = 1002;
    public static final int TokenInvalidError = 1003;
    public static final int RndNoMatch = 1004;
    public static final int AccountNoExist = 1005;
    public static final int ProtectionVersion = 1006;
    public static final int ProtectionNeedPredecessor = 1007;
    public static final int NeedCaptchaImage = 1008;
    public static final int ReimburseInvoiceError = 1052;
    public static final int ScanInvoiceInvalidError = 1051;
    public static final int ClientNeedUpdate = 1053;
    public static final int InvoiceExsit = 1054;
    public static final int LimitError = 3005;
    /**
     * Init is 0, below every other code here, so it never equals Success.
     */
    public static final int Init = 0;
}
