/*
 * Handles Alipay OpenAuthTask results and keeps the constructor's context. onResult looks up the
 * token only when resultCode equals OpenAuthTask.OK.
 */
package ltd.deepblue.eip.utils.AliPay

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alipay.sdk.app.OpenAuthTask

class OpenAuthTaskImp2 : OpenAuthTask.Callback{
    var context: Context? = null
    constructor(context: Context) {

        this.context = context
    }


    override fun onResult(resultCode: Int, resultMsg: String?, result: Bundle?) {
        if (resultCode == OpenAuthTask.OK) {
            // If the bundle is absent, token becomes null instead of throwing.
            val token = result?.getString("token")
            if (!TextUtils.isEmpty(token)){
            }
        }
    }

}
