/*
 * Exposes a device torch to Dart on the "torch_compat" channel. registerWith builds one BaseTorch,
 * TorchCamera2Impl from API 23 (M) on and TorchCamera1Impl below. It hands that torch to the
 * channel handler and to a lifecycle callback that disposes it when the registering activity is
 * destroyed. onMethodCall maps each known method name to one call on that torch and replies null,
 * or the Boolean for hasTorch; any other name gets notImplemented.
 */
package fr.g123k.torch_compat

import android.app.Activity
import android.os.Build
import fr.g123k.torch_compat.impl.BaseTorch
import fr.g123k.torch_compat.impl.TorchCamera1Impl
import fr.g123k.torch_compat.impl.TorchCamera2Impl
import fr.g123k.torch_compat.utils.ActivityLifecycleCallbacks
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * Handles calls on the "torch_compat" channel with the torch that suits the device's API level.
 */
class TorchCompatPlugin private constructor(
    private val torch: BaseTorch
) : MethodChannel.MethodCallHandler {

    companion object {
        @JvmStatic
        fun registerWith(registrar: PluginRegistry.Registrar) {
            val torch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TorchCamera2Impl(registrar.context())
            } else {
                TorchCamera1Impl(registrar.context())
            }
            MethodChannel(registrar.messenger(), "torch_compat").setMethodCallHandler(TorchCompatPlugin(torch))

            // The torch is released with the activity that registered it.
            registrar.activity().application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks() {
                override fun onActivityDestroyed(activity: Activity?) {
                    // Only the destruction of the activity that registered the plugin disposes the
                    // torch; other activities of the application being destroyed leave it alone.
                    if (activity == registrar.activity()) {
                        torch.dispose()
                    }
                }
            })
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "turnOn" -> {
                torch.turnOn()
                result.success(null)
            }
            "turnOff" -> {
                torch.turnOff()
                result.success(null)
            }
            "hasTorch" -> result.success(torch.hasTorch())
            "dispose" -> {
                torch.dispose()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }
}
