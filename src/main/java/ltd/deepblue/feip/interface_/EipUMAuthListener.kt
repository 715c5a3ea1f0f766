package ltd.deepblue.feip.interface_

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Receives the UMeng authorization callbacks for a SHARE_MEDIA platform: start, completion with a
 * string map, cancellation, and errors with a Throwable.
 */
class EipUMAuthListener : UMAuthListener {
    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
        TODO("Not yet implemented")
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
        TODO("Not yet implemented")
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun onStart(p0: SHARE_MEDIA?) {
        TODO("Not yet implemented")
    }

}
