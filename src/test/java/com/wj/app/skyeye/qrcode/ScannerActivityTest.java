package com.wj.app.skyeye.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.king.mlkit.vision.camera.CameraScan;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.R;

import org.junit.Test;

/** The scanner that jobs 14, 15, 17 and 18 open. */
public class ScannerActivityTest extends AppTest {

    @Test
    public void returnsTheCodeItSaw() throws Exception {
        System.setProperty("skyeye.scan.code", "TC0001");
        ScannerActivity scanner = start(ScannerActivity.class);
        await("the code", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("TC0001", shadowOf(scanner).getResultIntent().getStringExtra(CameraScan.SCAN_RESULT));
    }

    @Test
    public void backReturnsNothing() {
        ScannerActivity scanner = start(ScannerActivity.class);
        click(scanner.findViewById(R.id.mBack));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }
}
