/*
 * Doodle editor screen. It loads the drawable img_edit into a DoodleView sized to the bitmap's
 * aspect ratio and turns on doodle mode. The undo button is enabled or disabled by the view's
 * revert state. On save, the drawn view is captured, written as a JPEG under the app's external
 * "image" directory by saveBitmapToFile, and registered in MediaStore by saveImageToAlbum.
 * saveImageToAlbum builds the row with buildImageContentValues, then on Android 10 and later
 * copies the bytes in with writeFileToUri.
 */
package com.talnolio.mobile.android.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.editimage.DoodleView;
import com.talnodor.martian.mvp.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Date;

public class EditeImageActivity extends BaseActivity {

    /**
     * Used only by the log call in saveImageToAlbum.
     */
    private static final String TAG = "SaveUtils";
    private DoodleView doodleView;
    private Button revertButton;
    private Button saveButton;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edite_image);
        // initView
        doodleView = findViewById(R.id.doodle_view);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.img_edit);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) doodleView.getLayoutParams();
        // "W,w:h" makes ConstraintLayout compute the width from the height. For example, a
        // 1080x720 bitmap gives "W,1080:720".
        layoutParams.dimensionRatio = "W,"+bitmap.getWidth()+":"+bitmap.getHeight();
        if (doodleView != null && !bitmap.isRecycled()) {
            doodleView.setOriginBitmap(bitmap);
        }

        doodleView.setEditable(true); //  设置图片可以进行操作
        doodleView.setMode(DoodleView.MODE.DOODLE_MODE); //设置图片编辑模式

        // 撤销按钮
        revertButton = findViewById(R.id.edit_revert);
        saveButton = findViewById(R.id.save);
        revertButton.setOnClickListener((v)->doodleView.undo());

        doodleView.setOnDoodleListener(new DoodleView.OnDoodleListener() {
            @Override
            public void onDoodleStart() {

            }
            @Override
            public void onDoodleEnd() {

            }
            @Override
            public void onRevertStateChanged(boolean canRevert) {
                // Follows the view's undo history, so the button is disabled when there is nothing
                // to revert.
                if (revertButton != null) {
                    revertButton.setEnabled(canRevert);
                }
            }

            @Override
            public void onDoodleClear() {

            }
        });

        saveButton.setOnClickListener((v)->{

            Bitmap doodle= doodleView.getBitmapFromView(doodleView);

            // If the capture yields no bitmap, nothing is written.
            if (doodle==null) {
                return;
            }

            // The file name comes from the current epoch milliseconds inside saveBitmapToFile, not
            // from the first argument.
            String path=saveBitmapToFile("test", doodle,this);

            //保存到本地相册
            saveImageToAlbum(this,path);
        });
        //end initView
        revertButton.setOnClickListener((v)->{
            doodleView.undo();
        });
        }

    /**
     * Copies only when both the device and the app's target SDK are Q or higher. On other
     * combinations nothing is copied, and the row relies on the DATA path set in
     * buildImageContentValues. After copying, the source file is only scheduled for deletion at VM
     * exit.
     */
    private static void writeFileToUri(Context context,ContentResolver resolver, File targetFile,Uri destUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream os = resolver.openOutputStream(destUri, "w");
            Files.copy(targetFile.toPath(), os);
            os.close();
            targetFile.deleteOnExit();
        }
    }


    /**
     * The MIME type is fixed to image/jpeg to match the JPEG compression in saveBitmapToFile. SIZE
     * is the byte length of the file already written.
     */
    public static ContentValues buildImageContentValues(File file, long timeMillis) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, timeMillis);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timeMillis);
        values.put(MediaStore.Images.Media.DATE_ADDED, timeMillis);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        // From Android 10 the provider refuses a path: writeFileToUri copies the bytes in instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

    static String  saveBitmapToFile(String filename, Bitmap bitmap, Context context) {
        // Epoch milliseconds as the name, so 1234567890123 becomes "1234567890123.jpg". Two saves
        // within the same millisecond would share a name.
        String  name= new Date().getTime()+"";
        File file = new File(context.getExternalFilesDir("image")+File.separator +name + ".jpg");
        Log.e("ze---",file.getAbsolutePath());
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Log.d("Save Bitmap", "The picture is save to your phone!");
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, so callers get null for a failed write.
        return null;
    }

    public static boolean saveImageToAlbum(Context context, String imageFile) {
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            ContentResolver contentResolver = context.getContentResolver();
            File file=new File(imageFile);
            ContentValues contentValues = buildImageContentValues(file, System.currentTimeMillis());
            // Returns the content URI of the new row, which is both the copy destination and the
            // scan target.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            writeFileToUri(context, contentResolver, file, uri);
            // Asks the media scanner to pick up the new entry so galleries show it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    private void setDoodleGraphType(DoodleView.GRAPH_TYPE type) {
        // Guards against calls before initView has assigned the view.
        if (doodleView != null) {
            doodleView.setGraphType(type);
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
