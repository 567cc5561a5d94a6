// Stand-in for com.isseiaoki.simplecropview.FreeCropImageView (simplecropview, not served): only its crop modes are used, as an image-picker setting.
package com.isseiaoki.simplecropview;

public class FreeCropImageView {

    public enum CropMode {
        FREE
    }
}
