// Stand-in for the Flutter engine's BinaryMessenger: calls pass as MethodCall objects instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands a call on the channel to the handler set there, as the engine does with a Dart call. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
