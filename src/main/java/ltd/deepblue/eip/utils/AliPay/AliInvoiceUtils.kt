/*
 * Starts the Alipay invoice-selection authorization and reports the result on the default
 * EventBus. getInvoice builds a redirect URL from base_url and runs OpenAuthTask only for an
 * Activity context. The callback turns the result code, token and message into an
 * AlipayInvoiceTokenEvent.
 */
package ltd.deepblue.eip.utils.AliPay

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alipay.sdk.app.OpenAuthTask
import ltd.deepblue.feip.event.AlipayInvoiceTokenEvent
import ltd.deepblue.feip.util.alipay.AliUrlUtils
import org.greenrobot.eventbus.EventBus

object AliInvoiceUtils {
    /**
     * Mutable, so the endpoint can be changed before getInvoice builds its URL.
     */
    var base_url="https://invoice.example/api/"


    fun getInvoice(context: Context){
        val map = HashMap<String, String>()
        map["url"]= AliUrlUtils.getRedirectUrl(base_url + "alipay/SelectInvoice", "YOUR_TAX_ID")
        // A context that is not an Activity returns without starting the task or posting any
        // event.
        if (context is Activity){
            val authTask =OpenAuthTask(context);
            val opencallback=object : OpenAuthTask.Callback{
                override fun onResult(resultCode: Int, resultMsg: String?, result: Bundle?) {
                    val authEvent= AlipayInvoiceTokenEvent()
                    authEvent.code = resultCode
                    if (resultCode == OpenAuthTask.OK) {
                        val token = result?.getString("token")
                        // A missing or empty token leaves the event's token at its initial value.
                        if (!TextUtils.isEmpty(token)) {
                            authEvent.token = token!!
                        }
                        authEvent.message = resultMsg ?: ""
                        }  else if (resultCode == OpenAuthTask.SYS_ERR) {
                            // SYS_ERR and Duplex get the same fixed message.
                            authEvent.message = "你还未安装支付宝"
                        }else if (resultCode== OpenAuthTask.Duplex){
                            authEvent.message = "你还未安装支付宝"
                        }
                        else {
                            // 其他状态值则为授权失败
                            authEvent.message = resultMsg!!
                        }

                    // Posted for every result code, failures included, so subscribers must check
                    // code before using token.
                    EventBus.getDefault().post(authEvent)
                    }
            }
            authTask.execute("alipaysdk", OpenAuthTask.BizType.Invoice, map, opencallback, true)
        }

    }
}
