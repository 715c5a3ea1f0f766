/*
 * Opens an app store details page: launchAppDetail picks a store package from Build.BRAND and
 * opens a market details link limited to that store, then calls back. goToMarket opens the given
 * package's page in one fixed store. Both add FLAG_ACTIVITY_NEW_TASK; launchAppDetail shows a
 * toast for unmapped brands and swallows launch errors, while goToMarket catches only
 * ActivityNotFoundException.
 */
package ltd.deepblue.feip.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

public class ScoreUtils {
    /**
     * 华为手机
     */
    private static final String PHONE_HUAWEI1 = "Huawei";
    /**
     * A switch on a String matches with equals, which is case-sensitive, so two spellings of one
     * brand have to be listed separately.
     */
    private static final String PHONE_HUAWEI2 = "HUAWEI";
    private static final String PHONE_HONOR = "HONOR";
    /**
     * 华为Nova
     */
    private static final String PHONE_NOVA = "nova";
    /**
     * 小米手机
     */
    private static final String PHONE_XIAOMI = "xiaomi";
    /**
     * 魅族手机
     */
    private static final String PHONE_MEIZU = "Meizu";
    /**
     * VIVO
     */
    private static final String PHONE_VIVO = "VIVO";
    /**
     * OPPO
     */
    private static final String PHONE_OPPO = "OPPO";
    /**
     * 联想
     */
    private static final String PHONE_LENOVO = "lenovo";

    public static void goToMarket(Context context, String packageName) {
        try {
            // setPackage below limits the intent to a single store app, so a missing store throws
            // ActivityNotFoundException instead of showing a chooser.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.huawei.appmarket");
            // NEW_TASK is required when context is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    // 按手机品牌打开对应应用市场的详情页
    public static void launchAppDetail(Context context, ScoreSuccess success) {
        // An empty value means no store is mapped for the brand.
        String marketPkg = "";
        // Example: a Build.BRAND equal to PHONE_MEIZU's value selects that store, but the same
        // letters in all lowercase match no case, reach default and leave marketPkg empty.
        switch (Build.BRAND) {
            // These four cases fall through to one store package.
            case PHONE_HUAWEI1:
            case PHONE_HUAWEI2:
            case PHONE_HONOR:
            case PHONE_NOVA:
                marketPkg = "com.huawei.appmarket";
                break;
            case PHONE_XIAOMI:
                marketPkg = "com.xiaomi.market";
                break;
            case PHONE_OPPO:
                marketPkg = "com.oppo.market";
                break;
            case PHONE_VIVO:
                marketPkg = "com.bbk.appstore";
                break;
            case PHONE_MEIZU:
                marketPkg = "com.meizu.mstore";
                break;
            case PHONE_LENOVO:
                marketPkg = "com.lenovo.leos.appstore";
                break;
            default:
                break;
        }
        // Unmapped brands stop here with a toast, and the success callback never runs.
        if (TextUtils.isEmpty(marketPkg)) {
            Toast.makeText(context, "未上架当前品牌手机应用市场", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Unlike goToMarket, the target package here is fixed rather than taken from a
            // parameter.
            Uri uri = Uri.parse("market://details?id=" + "ltd.deepblue.invoicecat");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If this store is not installed, startActivity throws and the catch below handles it.
            intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 打开新的任务栈
            context.startActivity(intent);
            // The callback runs only when the launch did not throw.
            success.success();

        } catch (Exception e) {
            // Any failure is only printed; the caller gets no callback and no error.
            e.printStackTrace();
        }
    }

    /**
     * Callback that launchAppDetail invokes after starting the store activity.
     */
    public interface ScoreSuccess {
        void success();
    }

}
