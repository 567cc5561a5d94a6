// Stand-in for the native ID-card quality detector: judges the card frame region of an NV21 frame from its brightness, contrast and sharpness.
package com.megvii.idcardquality;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.ByteArrayOutputStream;

public class IDCardQualityAssessment {
    private static final double MIN_CONTRAST = 20;
    private static final double MIN_MEAN = 50;
    private static final double MAX_MEAN = 210;
    private static final double MIN_SHARPNESS = 4;

    private boolean ready;

    private IDCardQualityAssessment() {
    }

    /** model: the quality model (raw meg_idcard); the detector works only once it is loaded. */
    public boolean init(Context context, byte[] model) {
        // The model bytes are never read, unlike in the native library. Any non-empty array counts
        // as loaded.
        ready = model != null && model.length > 0;
        return ready;
    }

    public IDCardQualityResult getQuality(byte[] nv21, int width, int height, IDCardAttr.IDCardSide side, Rect rect) {
        if (!ready || nv21 == null || nv21.length < width * height) {
            return new IDCardQualityResult(1, null);
        }
        // No card is searched for here. The given rect, or the whole frame, is judged as the card
        // by its mean luma, then its spread, then the average step between horizontal neighbours.
        // For example, a mean of 40 gives 3 even when the image is blurred.
        Rect area = rect == null || rect.isEmpty() ? new Rect(0, 0, width, height) : new Rect(rect);
        if (!area.intersect(0, 0, width, height)) {
            return new IDCardQualityResult(1, null);
        }
        double sum = 0;
        double squares = 0;
        double gradient = 0;
        long count = 0;
        for (int y = area.top; y < area.bottom; y++) {
            int row = y * width;
            for (int x = area.left; x < area.right; x++) {
                int luma = nv21[row + x] & 0xff;
                sum += luma;
                squares += (double) luma * luma;
                if (x > area.left) {
                    gradient += Math.abs(luma - (nv21[row + x - 1] & 0xff));
                }
                count++;
            }
        }
        double mean = sum / count;
        double contrast = Math.sqrt(Math.max(0, squares / count - mean * mean));
        double sharpness = gradient / count;
        int failType;
        if (mean < MIN_MEAN) {
            failType = 3;
        } else if (mean > MAX_MEAN) {
            failType = 4;
        } else if (contrast < MIN_CONTRAST) {
            failType = 1;
        } else if (sharpness < MIN_SHARPNESS) {
            failType = 5;
        } else {
            failType = 0;
        }
        return new IDCardQualityResult(failType, failType == 0 ? crop(nv21, width, height, area) : null);
    }

    private static Bitmap crop(byte[] nv21, int width, int height, Rect area) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(area, 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public void release() {
        ready = false;
    }

    public static class Builder {
        private String apiKey;
        private String secret;
        private String host;
        private String licenseKey;
        private String licenseId;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setLicenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
            return this;
        }

        public Builder setLicenseId(String licenseId) {
            this.licenseId = licenseId;
            return this;
        }

        /**
         * Every key, secret, host and license given to this builder is ignored.
         */
        public IDCardQualityAssessment build() {
            return new IDCardQualityAssessment();
        }
    }
}
