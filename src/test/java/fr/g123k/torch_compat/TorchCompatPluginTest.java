/*
 * Runs the torch plugin under Robolectric. registerOnCamera adds camera "0", with or without a
 * flash unit, to the shadow CameraManager, registers the plugin on a stub FlutterActivity and
 * returns its messenger. call sends one method with no arguments and returns the Reply. The first
 * two tests check replies and the torch mode the shadow records; the third drives TorchCamera1Impl
 * directly.
 */
package fr.g123k.torch_compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import fr.g123k.torch_compat.impl.TorchCamera1Impl;
import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import ltd.deepblue.feip.Reply;

@RunWith(RobolectricTestRunner.class)
public class TorchCompatPluginTest {
    private final CameraManager cameras =
            (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);

    private BinaryMessenger registerOnCamera(boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The tests expect hasTorch to follow this flag: true gives "success true", false gives
        // "success false".
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(cameras).addCamera("0", characteristics);
        FlutterActivity activity = Robolectric.setupActivity(FlutterActivity.class);
        TorchCompatPlugin.registerWith(activity.registrarFor("fr.g123k.torch_compat.TorchCompatPlugin"));
        return activity.getFlutterView();
    }

    private Reply call(BinaryMessenger messenger, String method) {
        Reply reply = new Reply();
        messenger.send("torch_compat", new MethodCall(method, null), reply);
        return reply;
    }

    @Test
    public void flashCameraTorchSwitches() throws Exception {
        BinaryMessenger messenger = registerOnCamera(true);
        assertEquals("success true", call(messenger, "hasTorch").toString());
        assertEquals("success null", call(messenger, "turnOn").toString());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        call(messenger, "turnOff");
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
        // Any name outside the plugin's four methods reaches the handler's else branch.
        assertTrue(call(messenger, "blink").notImplemented);
    }

    @Test
    public void withoutFlashNothingChanges() throws Exception {
        BinaryMessenger messenger = registerOnCamera(false);
        assertEquals("success false", call(messenger, "hasTorch").toString());
        // Gives camera "0" a recorded torch mode of false before turnOn, so the check below
        // compares against a value that was set.
        cameras.setTorchMode("0", false);
        call(messenger, "turnOn");
        assertEquals(false, shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void camera1TorchSetsFlashMode() {
        TorchCamera1Impl torch = new TorchCamera1Impl(RuntimeEnvironment.getApplication());
        torch.turnOn();
        // Reads the private field named "camera" by reflection; renaming that field in
        // TorchCamera1Impl breaks this test.
        Camera camera = ReflectionHelpers.getField(torch, "camera");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // Per this assertion, turnOn also starts the camera preview.
        assertTrue(shadowOf(camera).isPreviewing());
        torch.turnOff();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
