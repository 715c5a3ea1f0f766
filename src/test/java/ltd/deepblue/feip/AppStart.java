package ltd.deepblue.feip;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.MethodCall;
import ltd.deepblue.invoicecat.wxapi.WXEntryActivity;

/**
 * The app's start: launches MainActivity under Robolectric and plays the Dart side with the calls in the file that
 * the property "calls" names, one a line as `channel method json-arguments`. A line `wechat onResp [errCode,
 * "cardItemList"]` plays WeChat's answer. Kept out of the test run by its name; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Plays WeChat's answer to a card pick: it starts the declared WXEntryActivity and hands it the Resp. */
    static void wechatAnswers(int errCode, String cardItemList) {
        ChooseCardFromWXCardPackage.Resp resp = new ChooseCardFromWXCardPackage.Resp();
        resp.errCode = errCode;
        resp.cardItemList = cardItemList;
        Robolectric.setupActivity(WXEntryActivity.class).onResp(resp);
    }

    /** Lists the app's own main process as running: the push SDK acts only there. */
    static void runsInItsMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null)));
    }

    /** Waits up to the given tenths of a second for a reply that an SDK sends from a worker thread. */
    static void awaitReply(Reply reply, int tenths) throws InterruptedException {
        for (int i = 0; i < tenths && !reply.replied; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        runsInItsMainProcess(activity);
        Reply reply = new Reply();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2) continue;
            Object arguments = parts.length > 2 ? JSON.parse(parts[2]) : null;
            int toasts = ShadowToast.shownToastCount();
            if (parts[0].equals("wechat")) {
                wechatAnswers(((JSONArray) arguments).getIntValue(0), ((JSONArray) arguments).getString(1));
            } else {
                reply = new Reply();
                activity.getFlutterView().send(parts[0], new MethodCall(parts[1], arguments), reply);
            }
            awaitReply(reply, 5);
            ShadowLooper.idleMainLooper();
            System.out.println("> " + line + "\n  reply: " + reply);
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started: " + started + " " + started.getDataString());
            }
        }
    }
}
