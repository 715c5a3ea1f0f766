// Stand-in for the Flutter engine's v1 FlutterActivity: an Activity with a plugin registry and a messenger that
// hands a call on a channel's name to the handler set there. No Dart runs here.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterActivity extends Activity implements PluginRegistry {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) {
                reply.notImplemented();
            } else {
                handler.onMethodCall(call, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    };

    /** In the engine the view is the messenger; here the messenger stands alone. */
    public BinaryMessenger getFlutterView() {
        return messenger;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public Context context() {
                return getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }
        };
    }
}
