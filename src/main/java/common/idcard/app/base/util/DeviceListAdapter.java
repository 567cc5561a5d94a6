/*
 * Drives one android.hardware.Camera for a preview screen. open picks the camera and preview size,
 * records that size in cameraWidth and cameraHeight and sets the display orientation, so it must
 * run before getLayoutParams, setPreviewTexture and startPreview. Those methods, together with
 * focus, do nothing while the camera is null: before open, after a failed open and after release.
 * The expected order is open, setPreviewTexture, startPreview, then release.
 */
package common.idcard.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.List;

/**
 * The detect screen's camera: opens the back camera at the preview size closest to 1920x1080,
 * shows it on the screen's texture and hands frames to the preview callback.
 */
public class DeviceListAdapter {
    /**
     * The preview size chosen by open, in the camera's own orientation, wider than tall for
     * landscape sizes; zero until open gets that far.
     */
    public int cameraWidth;
    public int cameraHeight;
    private final boolean isPortrait;
    private Camera camera;
    /**
     * The index picked in open, read again by getRotation; it is 0 before open runs.
     */
    private int cameraId;

    public DeviceListAdapter(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public Camera open(Activity activity) {
        try {
            // If no camera faces back, this default stands, so a device with only a front camera
            // opens camera 0.
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            Camera.Parameters params = camera.getParameters();
            Camera.Size size = closestSize(params.getSupportedPreviewSizes(), 1920, 1080);
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
                cameraWidth = size.width;
                cameraHeight = size.height;
            } else {
                Camera.Size current = params.getPreviewSize();
                cameraWidth = current.width;
                cameraHeight = current.height;
            }
            camera.setParameters(params);
            camera.setDisplayOrientation(getRotation(activity));
            return camera;
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return null;
        }
    }

    /**
     * Compares pixel area only, not aspect ratio; ties keep the earlier size. For a target of
     * 1920x1080 (2073600), 1920x1088 differs by 15360 and 1280x720 by 1152000, so 1920x1088 wins.
     * A null or empty list gives null.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs(size.width * size.height - width * height)
                    < Math.abs(best.width * best.height - width * height)) {
                best = size;
            }
        }
        return best;
    }

    /** The preview fills the screen width with the camera's aspect ratio. */
    public RelativeLayout.LayoutParams getLayoutParams(Context context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // In portrait the height is width times cameraWidth/cameraHeight: a 1920x1080 preview on a
        // screen 1080 pixels wide gives 1920. In landscape the ratio is inverted, giving 607.
        float ratio = isPortrait ? (float) cameraWidth / cameraHeight : (float) cameraHeight / cameraWidth;
        return new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * ratio));
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            // An IOException is printed and dropped, so the preview then has no texture.
            e.printStackTrace();
        }
    }

    public void startPreview(Camera.PreviewCallback callback) {
        if (camera == null) {
            return;
        }
        // The callback is set before the preview starts, so the first frames already reach it.
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void focus() {
        if (camera == null) {
            return;
        }
        try {
            // No callback is passed, so the focus result is ignored; a RuntimeException, such as
            // one raised when the preview is not running, is printed and dropped.
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Degrees the frames must turn to stand as the screen shows them. */
    public int getRotation(Context context) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Camera orientation minus screen rotation, wrapped into 0 to 359. Orientation 90 at
        // ROTATION_0 gives 90; at ROTATION_270 it gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    public void release() {
        if (camera != null) {
            // Frames stop reaching the callback before the preview stops and the camera is freed.
            // Setting the field to null afterwards turns the other methods into no-ops and makes a
            // second release harmless.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
