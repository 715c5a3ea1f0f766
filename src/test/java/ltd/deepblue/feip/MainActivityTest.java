/*
 * Drives MainActivity's handlers as Dart would. setUp starts a fresh activity for each test, and
 * call sends a MethodCall through the stub FlutterActivity's messenger and returns the Reply that
 * records the answer. The push SDK is reached on the umeng_push channel. The WeChat pick, Alipay
 * authorisation, app-store and channel-name methods are on ltd.deepblue.feip. Replies that SDKs
 * send from worker threads are polled for, and work posted to the main looper runs only when
 * ShadowLooper idles it.
 */
package ltd.deepblue.feip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.MethodCall;
import ltd.deepblue.eip.utils.AliPay.AliInvoiceUtils;
import ltd.deepblue.feip.util.alipay.AliUrlUtils;

/** Each job as Dart calls it: through MainActivity's messenger, on the channel the job's code listens to. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        activity.getFlutterView().send(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    @Test
    public void umengPushInitialisesAndConfiguresTheSdk() throws InterruptedException {
        // Must come before analyticsInit, since the push SDK checks the running processes before
        // it acts.
        AppStart.runsInItsMainProcess(activity);
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("umengAppkey", "5f5713d638f0d1f32ee977a3");
        arguments.put("channel", "huawei");
        arguments.put("secret", "secret");

        // analyticsInit replies "Android" and leaves the given appkey in UMConfigure.sAppkey.
        assertEquals("success Android", call("umeng_push", "analyticsInit", arguments).toString());
        assertEquals("5f5713d638f0d1f32ee977a3", UMConfigure.sAppkey);

        assertEquals("success null", call("umeng_push", "configure", null).toString());
        PushAgent agent = PushAgent.getInstance(activity);
        // Polls at most 50 times at 100 ms, about five seconds, while the package name is still
        // empty.
        for (int i = 0; i < 50 && agent.getResourcePackageName().isEmpty(); i++) {
            Thread.sleep(100); // the SDK stores it on a worker thread
        }
        assertEquals("ltd.deepblue.invoicecat", agent.getResourcePackageName());
        assertTrue(agent.getNotificationClickHandler() != null);

        // The SDK answers on a worker thread; here it refuses the alias.
        Reply alias = call("umeng_push", "setAlias", Collections.singletonMap("alias", "user1"));
        // 50 tenths gives the alias reply up to five seconds.
        AppStart.awaitReply(alias, 50);
        assertEquals("success false", alias.toString());

        // A method that umeng_push does not handle is answered with notImplemented.
        assertTrue(call("umeng_push", "share", null).notImplemented);
    }

    @Test
    public void wechatInvoicePickAnswersTheKeptCall() {
        String signature = "{\"AppId\":\"wx0123\",\"Timestamp\":\"1700000000\",\"NonceStr\":\"n\","
                + "\"CardSign\":\"s\",\"SignType\":\"SHA1\"}";
        // Wrapped in a one-element list because MainActivity casts the arguments to a List of
        // strings.
        Reply reply = call("ltd.deepblue.feip", "sendReq", Collections.singletonList(signature));
        // With WeChat absent under Robolectric, a toast is shown and the call stays unanswered
        // while its Result is kept.
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.replied);

        // The kept call is answered within this thread, since reply.value is read right after. The
        // two cards use different key spellings, AppId and app_id.
        AppStart.wechatAnswers(0, "[{\"AppId\":\"wx1\",\"CardId\":\"card1\",\"EncryptCode\":\"code1\"},"
                + "{\"app_id\":\"wx2\",\"card_id\":\"card2\",\"encrypt_code\":\"code2\"}]");
        // Both cards come back under AppId, CardId and EncryptCode, and the selection also carries
        // the configured app id.
        String selection = (String) reply.value;
        for (String part : new String[]{"\"AppId\":\"wx1\"", "\"CardId\":\"card1\"", "\"EncryptCode\":\"code1\"",
                "\"AppId\":\"wx2\"", "\"CardId\":\"card2\"", "\"EncryptCode\":\"code2\"", "YOUR_WECHAT_APP_ID"}) {
            assertTrue(selection, selection.contains(part));
        }

        // A second call can be kept again because the first answer cleared the kept Result.
        reply = call("ltd.deepblue.feip", "sendReq", Collections.singletonList(signature));
        // With errCode -2 and no card list, the reply's value is the string "null".
        AppStart.wechatAnswers(-2, null);
        assertEquals("null", reply.value);
    }

    @Test
    public void alipayAuthorisationAnswersWithTheSdkOutcome() throws Exception {
        Reply reply = call("ltd.deepblue.feip", "getInvoice", null);
        ShadowLooper.idleMainLooper();
        // The first getInvoice is answered only after the main looper runs, with code 5000 and an
        // empty token.
        assertEquals("{\"code\":5000,\"message\":\"你还未安装支付宝\",\"token\":\"\"}", reply.value);

        // The test advances the main looper four seconds before the second call, and then expects
        // the SDK to start its H5 auth activity instead of replying.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        call("ltd.deepblue.feip", "getInvoice", null);
        ShadowLooper.idleMainLooper();
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", auth.getComponent().getClassName());
        String redirect = AliUrlUtils.getRedirectUrl(AliInvoiceUtils.INSTANCE.getBase_url() + "alipay/SelectInvoice",
                "YOUR_TAX_ID");
        // The redirect URL is found in the "url" extra only after it has been URL-decoded twice.
        assertTrue(Uri.decode(Uri.decode(auth.getStringExtra("url"))).contains("url=" + redirect));
    }

    @Test
    public void appStorePageFollowsTheBrand() {
        ShadowBuild.setBrand("HUAWEI");
        assertEquals("success null", call("ltd.deepblue.feip", "launchAppDetail", null).toString());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=ltd.deepblue.invoicecat", store.getDataString());
        assertEquals("com.huawei.appmarket", store.getPackage());

        // goToMarket puts the given package name into the URI but keeps the same store package.
        call("ltd.deepblue.feip", "goToMarket", Collections.singletonMap("packageName", "com.example.other"));
        store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.other", store.getDataString());
        assertEquals("com.huawei.appmarket", store.getPackage());

        // Samsung has no store mapping here, so the call gets a toast, no reply and no started
        // activity.
        ShadowBuild.setBrand("Samsung");
        assertFalse(call("ltd.deepblue.feip", "launchAppDetail", null).replied);
        assertEquals("未上架当前品牌手机应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void channelNameIsTheApkComment() throws Exception {
        // Before sourceDir is changed, the channel name comes out as "test".
        assertEquals("success test", call("ltd.deepblue.feip", "getChannelName", null).toString());

        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        // An otherwise empty zip whose comment is "huawei"; once sourceDir points at it,
        // getChannelName returns that comment.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.setComment("huawei");
        }
        activity.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("success huawei", call("ltd.deepblue.feip", "getChannelName", null).toString());
    }
}
