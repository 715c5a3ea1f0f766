/*
 * Builds an Alipay invoice-selection redirect path and starts an Alipay SDK authorization with it.
 * getRedirectUrl embeds an encoded business address and a merchant id in the path's query.
 * openAuth puts that path under the "url" key, runs an OpenAuthTask bound to the view's Activity,
 * and reads a "token" from the callback result on success.
 */
package ltd.deepblue.feip.util.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

// 工具类
public class AliUrlUtils {

    /**
     * 格式化重定向地址
     * @param originalUrl 原始业务地址
     * @param einvMerchantId 电子发票商户号
     */
    public static String getRedirectUrl(String originalUrl,String einvMerchantId) throws UnsupportedEncodingException {
        // Encoding keeps the inner address's own characters such as ?, & and = from being read as
        // outer parameters; for example "a/b?x=1" becomes "a%2Fb%3Fx%3D1".
        String url = URLEncoder.encode(originalUrl,"utf-8");
        // einvMerchantId is appended without encoding, so callers must pass a value that is
        // already URL-safe.
        String redirectUrl = "/www/invoiceSelect.htm?scene=INVOICE_EXPENSE&einvMerchantId=" + einvMerchantId + "&serverRedirectUrl=" + url;
        // 完整的跳转地址，当前未使用
        String renderUrl = "https://render.alipay.com/p/s/i?appId=20000920&startMultApp=YES&url=" + url;
        return redirectUrl;
    }


    /**
     * 打开token授权
     * @param v 触发授权的视图
     */
    public void openAuth(final View v) throws UnsupportedEncodingException {
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put("url", getRedirectUrl("BuildConfig.BASE_URLalipay/SelectInvoice","YOUR_EINV_MERCHANT_ID"));
        // OpenAuthTask needs an Activity, so a view in any other context type starts no
        // authorization and returns silently.
        if (v.getContext() instanceof Activity) {
            Activity activity = (Activity)v.getContext();
            final OpenAuthTask task = new OpenAuthTask(activity);
            task.execute("alipaysdk", OpenAuthTask.BizType.Invoice, authInfoMap, new OpenAuthTask.Callback() {
                @Override
                public void onResult(int code, String memo, Bundle result) {
                    // The result bundle is read only when the code is OK.
                    if (code == OpenAuthTask.OK) {
                        // 获取布道板传递的token
                        String token = result.getString("token");

                        if (!TextUtils.isEmpty(token)) {
                        }
                    } else {
                        String format = String.format("endCode=%d;memo=%s", code, memo);
                    }
                }
            }, true);
        }
    }
}
