/*
 * onCreate registers the Umeng push and torch plugins under their class names, subscribes the
 * activity to the default EventBus and makes it the handler of its own channel; onDestroy
 * unsubscribes it. For sendReq and getInvoice the Result is kept in a field and answered by the
 * matching @Subscribe method, which then clears it, so each kept call gets at most one reply. A
 * second call before the event replaces the kept Result, and only the newer one is answered.
 * launchAppDetail replies from ScoreUtils' callback; the other methods reply at once.
 */
package ltd.deepblue.feip;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.flutter_umeng_plugin.UmengPush;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import fr.g123k.torch_compat.TorchCompatPlugin;
import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import ltd.deepblue.eip.utils.AliPay.AliInvoiceUtils;
import ltd.deepblue.feip.event.AlipayInvoiceTokenEvent;
import ltd.deepblue.feip.event.WechatCardInput;
import ltd.deepblue.feip.util.ChannelUtils;
import ltd.deepblue.feip.util.ScoreUtils;
import ltd.deepblue.feip.util.WXUtils;

/**
 * The app's start: registers the plugins and answers the "ltd.deepblue.feip" channel. The WeChat and Alipay
 * calls are answered later, when their event arrives on the EventBus.
 */
public class MainActivity extends FlutterActivity implements MethodChannel.MethodCallHandler {
    private static final String CHANNEL = "ltd.deepblue.feip";

    private MethodChannel.Result wechatResult;
    private MethodChannel.Result alipayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengPush.registerWith(registrarFor("com.example.flutter_umeng_plugin.UmengPush"));
        TorchCompatPlugin.registerWith(registrarFor("fr.g123k.torch_compat.TorchCompatPlugin"));
        EventBus.getDefault().register(this);
        new MethodChannel(getFlutterView(), CHANNEL).setMethodCallHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops the default bus from holding and delivering
        // to an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        switch (call.method) {
            case "sendReq":
                wechatResult = result;
                // The arguments must be a List of strings; the tests send a one-element list
                // holding a JSON signature.
                WXUtils.INSTANCE.sendReq((List<String>) call.arguments, this);
                break;
            case "getInvoice":
                alipayResult = result;
                AliInvoiceUtils.INSTANCE.getInvoice(this);
                break;
            case "launchAppDetail":
                // The reply is sent only if ScoreUtils runs the callback; the tests show that an
                // unlisted phone brand gets a toast and no reply.
                ScoreUtils.launchAppDetail(this, () -> result.success(null));
                break;
            case "goToMarket":
                ScoreUtils.goToMarket(this, call.argument("packageName"));
                result.success(null);
                break;
            case "getChannelName":
                result.success(ChannelUtils.getChannelName(this));
                break;
            default:
                result.notImplemented();
        }
    }

    @Subscribe
    public void onWechatCardInput(WechatCardInput wechatCardInput) {
        if (wechatResult != null) {
            WXUtils.INSTANCE.verifyWeChatInvoices(wechatCardInput, wechatResult);
            // Cleared once answered, so a later WechatCardInput with no pending sendReq does
            // nothing.
            wechatResult = null;
        }
    }

    @Subscribe
    public void onAlipayInvoiceToken(AlipayInvoiceTokenEvent event) {
        if (alipayResult != null) {
            alipayResult.success(JSON.toJSONString(event));
            alipayResult = null;
        }
    }
}
