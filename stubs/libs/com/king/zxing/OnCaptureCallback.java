/*
 * Replacement for zxing-lite 1.x OnCaptureCallback (com.king.zxing, 1.x not served; 2.x has no such
 * class): receives each decoded text. Returning false lets CaptureHelper hand the text back to the
 * caller of the scanning activity ("SCAN_RESULT") and finish it.
 */
package com.king.zxing;

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
