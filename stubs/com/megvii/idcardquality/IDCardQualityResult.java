// Stand-in for the native ID-card quality library's result: valid or why not (failType), and the card's image.
package com.megvii.idcardquality;

import android.graphics.Bitmap;

public class IDCardQualityResult {
    /** 0 when valid; 1 no card in the frame, 3 too dark, 4 too bright, 5 blurred. */
    public final int failType;
    private final Bitmap cardImage;

    IDCardQualityResult(int failType, Bitmap cardImage) {
        this.failType = failType;
        this.cardImage = cardImage;
    }

    public boolean isValid() {
        return failType == 0;
    }

    public Bitmap getCardImage() {
        return cardImage;
    }
}
