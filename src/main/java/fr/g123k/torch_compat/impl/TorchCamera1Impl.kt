/*
 * Uses the legacy Camera API to run the flash as a torch. The camera opens on the first turnOn or
 * turnOff and is kept until dispose releases it. Turning on sets torch mode and starts preview;
 * turning off sets flash off and stops preview.
 */
package fr.g123k.torch_compat.impl

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera

internal class TorchCamera1Impl(
    private val context: Context
) : BaseTorch() {

    private var camera: Camera? = null

    private fun initCamera() : Camera?{
        if (camera == null) {
            // If opening fails, the field stays null, turn does nothing, and the next call tries
            // again.
            camera = try {
                Camera.open()
            } catch (ignored: Exception) {
                null
            }
        }

        return camera
    }

    override fun turnOn() = turn(true)

    override fun turnOff() = turn(false)

    private fun turn(on : Boolean) {
        initCamera()?.apply {
            val parameters = parameters
            parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            this.parameters = parameters

            if (on) startPreview() else stopPreview()
        }
    }

    override fun hasTorch() : Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    override fun dispose() {
        camera?.release()
        camera = null
    }
}
