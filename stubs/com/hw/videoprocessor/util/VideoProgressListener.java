// Stand-in for the VideoProcessor library (com.hw.videoprocessor.util.VideoProgressListener): progress of one processing run, 0..1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
