/*
 * Adapts a share listener to a single Flutter Result. Completion reports "success", while error
 * and cancel both report "fail", so Dart sees only two outcomes.
 */
package com.example.flutter_umeng_plugin;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.plugin.common.MethodChannel;

public class UmengshareActionListener implements UMShareListener {
    private final Activity activity;
    private final MethodChannel.Result result;

    public UmengshareActionListener(Activity activity, MethodChannel.Result result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * The start of a share is ignored; only the end events answer the Result.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        result.success("success");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        result.success("fail");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        result.success("fail");
    }
}
