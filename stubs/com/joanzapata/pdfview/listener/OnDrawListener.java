// Stand-in for android-pdfview (com.joanzapata.pdfview), which no Maven repository serves: draw-over-page callback.
package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
