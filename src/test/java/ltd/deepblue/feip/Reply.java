/*
 * Each method sets replied, so toString tells a pending call ("no reply yet") from an answered
 * one. A notImplemented reply reads "not implemented", an error reads "error code: message", and a
 * success reads "success" plus the value, for example "success null".
 */
package ltd.deepblue.feip;

import io.flutter.plugin.common.MethodChannel;

/** Plays Dart's side of a call: records the one reply the call gets. */
public class Reply implements MethodChannel.Result {
    public boolean replied;
    public Object value;
    public String error;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        replied = true;
        value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        replied = true;
        error = errorCode + ": " + errorMessage;
    }

    @Override
    public void notImplemented() {
        replied = true;
        notImplemented = true;
    }

    @Override
    public String toString() {
        if (!replied) return "no reply yet";
        if (notImplemented) return "not implemented";
        return error != null ? "error " + error : "success " + value;
    }
}
