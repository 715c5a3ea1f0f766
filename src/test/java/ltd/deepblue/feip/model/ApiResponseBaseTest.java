/*
 * Checks that a new ApiResponseBase counts as a success, and that setting its result code to Init,
 * Error or LimitError makes isSuccess false.
 */
package ltd.deepblue.feip.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApiResponseBaseTest {
    @Test
    public void onlySuccessCodeIsSuccess() {
        ApiResponseBase response = new ApiResponseBase();
        assertTrue(response.isSuccess());
        for (int code : new int[]{ApiResultCode.Init, ApiResultCode.Error, ApiResultCode.LimitError}) {
            response.setResCode(code);
            assertFalse(response.isSuccess());
        }
    }
}
