/*
 * Connects a Flutter method channel named "umeng_push" to the Umeng analytics and push SDKs.
 * registerWith creates the channel and installs one handler instance, and onMethodCall dispatches
 * on the method name. "analyticsInit" initializes the common SDK with the key, channel and secret
 * sent from Dart. "configure" registers the device for push and installs a notification-click
 * handler, and "setAlias" binds an alias whose outcome arrives later through an SDK callback.
 */
package com.example.flutter_umeng_plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class UmengPush implements MethodChannel.MethodCallHandler {

    /**
     * Supplies the context handed to every SDK call in onMethodCall.
     */
    private final PluginRegistry.Registrar registrar;
    private final MethodChannel channel;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        MethodChannel channel = new MethodChannel(registrar.messenger(), "umeng_push");
        channel.setMethodCallHandler(new UmengPush(registrar, channel));
    }

    private UmengPush(PluginRegistry.Registrar registrar, MethodChannel channel) {
        this.registrar = registrar;
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, final MethodChannel.Result result) {
        if (methodCall.method.equals("analyticsInit")) {
            //初始化SDK
            final String key = methodCall.argument("umengAppkey");
            // Within this branch, this local shadows the channel field. Missing arguments come
            // back as null and are passed to the SDK unchanged.
            final String channel = methodCall.argument("channel");
            final String secret = methodCall.argument("secret");
            UMConfigure.init(registrar.context(), key, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);
            // Answers immediately with the platform name as the call's value.
            result.success("Android");
        } else if (methodCall.method.equals("setAlias")) {
            PushAgent mPushAgent = PushAgent.getInstance(registrar.context());
            String alias = methodCall.argument("alias");
            String aliasType = methodCall.argument("type");
            // The SDK calls back on a worker thread; Dart gets the outcome from the main thread.
            mPushAgent.setAlias(alias, aliasType,
                    new UTrack.ICallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, String message) {
                            // Dart receives only the boolean flag; the message text is not
                            // forwarded.
                            new Handler(Looper.getMainLooper()).post(() -> result.success(isSuccess));
                        }
                    });
        } else if (methodCall.method.equals("configure")) {
            PushAgent mPushAgent = PushAgent.getInstance(registrar.context());
            // Fixed package name handed to the SDK, independent of the context passed in.
            mPushAgent.setResourcePackageName("ltd.deepblue.invoicecat");
            //注册推送服务，每次调用register方法都会回调该接口
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    // The registration outcome is only logged; Dart's call has already been
                    // answered with null below, whatever the outcome.
                    Log.e("推送服务注册成功", "返回的deviceToken是" + deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                    Log.e("推送服务注册失败", "返回的错误信息是" + s);
                }
            });
            // Tapping a notification only logs its text; nothing is sent back over the channel.
            mPushAgent.setNotificationClickHandler(new UHandler() {
                @Override
                public void handleMessage(Context context, UMessage uMessage) {
                    //通知打开事件回调
                    Log.e("推送", uMessage.text);
                }
            });
            // Completes with null before registration reports back.
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
