/*
 * Links Flutter to the WeChat SDK. sendReq parses a signature response and asks WeChat to open
 * invoice selection from its card package. verifyWeChatInvoices later returns the chosen invoices
 * to Flutter as JSON.
 */
package ltd.deepblue.feip.util

import android.content.Context
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.flutter.plugin.common.MethodChannel

import ltd.deepblue.feip.event.WechatCardInput
import ltd.deepblue.feip.model.GetInvoicesSignatureResponse

object WXUtils {
    /**
     * Only the first element of jsonstr is read; an empty list throws IndexOutOfBoundsException.
     */
    fun sendReq(jsonstr: List<String>, context: Context) {
        val getInvoicesSignatureResponse = JSON.parseObject(
                jsonstr[0], GetInvoicesSignatureResponse::class.java
        )

        val api = WXAPIFactory.createWXAPI(context, getInvoicesSignatureResponse.AppId)
        // The AppId is registered before the install check, so registration happens even when no
        // request follows.
        api.registerApp(getInvoicesSignatureResponse.AppId)

        //检测手机是否安装了微信
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "你还未安装微信", Toast.LENGTH_LONG).show()
            // With WeChat missing, the user sees only the toast and nothing is sent.
            return
        }

        //创建发送选取发票消息的请求
        val req = ChooseCardFromWXCardPackage.Req()
        req.appId = getInvoicesSignatureResponse.AppId
        req.cardType = "INVOICE"
        req.timeStamp = getInvoicesSignatureResponse.timestamp
        req.nonceStr = getInvoicesSignatureResponse.NonceStr
        req.signType = getInvoicesSignatureResponse.signType
        req.cardSign = getInvoicesSignatureResponse.cardSign
        req.canMultiSelect = "1" ///是否多选模式

        //调用api接口，发送消息到微信
        api.sendReq(req)
    }

    fun verifyWeChatInvoices(wechatCardInput: WechatCardInput, result: MethodChannel.Result) {
        // Only selectedInvoiceCollection is serialized and passed back through the Flutter result.
        result.success(JSON.toJSONString(wechatCardInput.selectedInvoiceCollection))
    }
}
