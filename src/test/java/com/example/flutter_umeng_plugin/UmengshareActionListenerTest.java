/*
 * Checks how UmengshareActionListener turns UMeng share callbacks into a reply. A result gives a
 * success carrying "success", while an error or a cancel gives a success carrying "fail".
 */
package com.example.flutter_umeng_plugin;

import static org.junit.Assert.assertEquals;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import ltd.deepblue.feip.Reply;

public class UmengshareActionListenerTest {
    private Reply reply = new Reply();
    private UMShareListener listener = new UmengshareActionListener(null, reply);

    @Test
    public void resultRepliesSuccess() {
        listener.onResult(SHARE_MEDIA.WEIXIN);
        assertEquals("success success", reply.toString());
    }

    @Test
    public void errorAndCancelReplyFail() {
        listener.onError(SHARE_MEDIA.WEIXIN, new RuntimeException("network"));
        assertEquals("success fail", reply.toString());
        // A fresh Reply and listener keep the cancel's reply apart from the error's.
        reply = new Reply();
        new UmengshareActionListener(null, reply).onCancel(SHARE_MEDIA.WEIXIN);
        assertEquals("success fail", reply.toString());
    }
}
