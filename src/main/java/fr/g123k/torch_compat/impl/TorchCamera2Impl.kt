/*
 * Switches the torch through the camera2 CameraManager on API level M and above. The flash
 * camera's id is chosen once, at construction. If no camera has a flash, turnOn and turnOff do
 * nothing and hasTorch returns false. No camera is held open, so dispose has nothing to release.
 */
package fr.g123k.torch_compat.impl

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
internal class TorchCamera2Impl(
    context: Context
) : BaseTorch() {

    private val cameraManager =
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    // First camera that reports a flash unit, or null when none has one
    private val cameraId : String? = cameraManager.cameraIdList.firstOrNull { id ->
        cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
    }

    override fun turnOn() = turn(true)

    override fun turnOff() = turn(false)

    private fun turn(on : Boolean) {
        cameraId?.apply {
             cameraManager.setTorchMode(this, on)
        }
    }

    override fun hasTorch() = cameraId != null

    override fun dispose() {}
}
