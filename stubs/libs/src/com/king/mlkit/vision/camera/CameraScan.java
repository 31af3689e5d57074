/*
 * Stand-in for the MLKit camera scan library (README, "Stand-ins"): the camera's analysis switch and options.
 */
package com.king.mlkit.vision.camera;

public class CameraScan {

    public static final String SCAN_RESULT = "SCAN_RESULT";
    private boolean analyzeImage = true;

    public CameraScan setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }

    public CameraScan setPlayBeep(boolean beep) {
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        return this;
    }
}
