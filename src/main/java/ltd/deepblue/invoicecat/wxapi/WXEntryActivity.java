/*
 * Receives WeChat callback responses in this package's entry activity. When the user picks invoice
 * cards from the card package, their JSON list is parsed into invoice info, wrapped with the
 * WeChat app id, and posted on the default EventBus as a WechatCardInput. The activity closes
 * after handling each response.
 */
package ltd.deepblue.invoicecat.wxapi;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.List;

import ltd.deepblue.feip.event.WechatCardInput;
import ltd.deepblue.feip.model.InvoiceVerifyInfo;
import ltd.deepblue.feip.model.SelectedInvoiceCollection;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        // Calling the base class first keeps its standard processing for every response type.
        super.onResp(resp);
        if (resp instanceof ChooseCardFromWXCardPackage.Resp) {
            WechatCardInput wechatCardInput = new WechatCardInput();
            // Any error code other than ERR_OK skips filling, and the event still carries its
            // default result code.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    String invoiceArrays = ((ChooseCardFromWXCardPackage.Resp) resp).cardItemList;
                    // A null card list on success also leaves the event unfilled.
                    if (invoiceArrays != null) {
                        //选择成功
                        List<InvoiceVerifyInfo> invoiceVerifyInfos = JSON.parseArray(invoiceArrays, InvoiceVerifyInfo.class);

                        SelectedInvoiceCollection selectedInvoiceCollection = new SelectedInvoiceCollection();
                        selectedInvoiceCollection.WechatAppId = "YOUR_WECHAT_APP_ID";
                        selectedInvoiceCollection.setInvoiceInfos(invoiceVerifyInfos);
                        wechatCardInput.setSelectedInvoiceCollection(selectedInvoiceCollection);
                        // Result code 200 marks a filled, successful selection for listeners.
                        wechatCardInput.setResultCode(200);
                    }
                    break;
            }
            EventBus.getDefault().post(wechatCardInput);
        }
        resp.getType();
        // Finishing removes this transient activity once the response is dispatched.
        finish();
    }
}
