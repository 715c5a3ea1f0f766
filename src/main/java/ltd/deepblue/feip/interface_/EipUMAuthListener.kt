/*
 * Declares a Umeng UMAuthListener handling the start, completion, cancellation and error callbacks
 * of an authorization on a SHARE_MEDIA platform.
 */
package ltd.deepblue.feip.interface_

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Each callback receives the SHARE_MEDIA platform it concerns.
 */
class EipUMAuthListener : UMAuthListener {
    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        TODO("Not yet implemented")
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        TODO("Not yet implemented")
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun onStart(platform: SHARE_MEDIA?) {
        TODO("Not yet implemented")
    }

}
