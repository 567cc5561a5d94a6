// Stand-in for com.lzy.imagepicker.ImagePicker (lzy imagepicker fork, not served): the picker's shared settings and result keys.
package com.lzy.imagepicker;

import com.isseiaoki.simplecropview.FreeCropImageView;

public class ImagePicker {

    /** Result extra: the picked images, an ArrayList of bean.ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code of a pick that returns images. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker sInstance;

    private int mSelectLimit = 9;
    private boolean mCrop;
    private FreeCropImageView.CropMode mCropMode = FreeCropImageView.CropMode.FREE;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    /** At most this many images come back from one pick. */
    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    /** Whether a picked image is to be cropped, and how; this stand-in has no cropper, so only crop=false is served. */
    public void setCrop(boolean crop, FreeCropImageView.CropMode cropMode) {
        mCrop = crop;
        mCropMode = cropMode;
    }
}
