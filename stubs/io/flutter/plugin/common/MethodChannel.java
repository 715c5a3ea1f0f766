// Stand-in for the Flutter engine's MethodChannel: a named channel on a messenger, with its Result and handler types.
package io.flutter.plugin.common;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, Result result) {
                // As the engine does, a handler's exception is the caller's error reply.
                try {
                    handler.onMethodCall(call, result);
                } catch (RuntimeException e) {
                    result.error("error", e.getMessage(), null);
                }
            }
        });
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
