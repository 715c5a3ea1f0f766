/*
 * Callback for Alipay OpenAuthTask results. It stores the context passed to its constructor.
 * onResult reads the token from the bundle only when resultCode is OK.
 */
package ltd.deepblue.eip.utils.AliPay

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alipay.sdk.app.OpenAuthTask

class OpenAuthTaskImp : OpenAuthTask.Callback{
    var context: Context? = null
     constructor(context: Context) {

        this.context = context
    }


    override fun onResult(resultCode: Int, resultMsg: String?, result: Bundle?) {
        if (resultCode == OpenAuthTask.OK) {
            // A null result bundle yields a null token through the safe call.
            val token = result?.getString("token")
            if (!TextUtils.isEmpty(token)){
            }
        }
    }

}
