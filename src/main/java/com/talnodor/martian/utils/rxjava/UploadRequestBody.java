/*
 * OkHttp request body that streams a RandomAccessFile in `bufferSize` chunks, starting from a
 * saved byte offset. After each chunk it posts a progress percentage to the listener on the main
 * thread. On cancel or on any failure, the offset reached is saved in preferences so a later
 * upload can resume. The body closes the file when `writeTo` ends, so one instance can write only
 * once.
 */
package com.talnodor.martian.utils.rxjava;

import android.os.Handler;
import android.os.Looper;

import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;

import com.talnolio.mobile.android.R;

import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class UploadRequestBody extends RequestBody {
    private UploadListener listener;
    private String mediaType;
    private RandomAccessFile file;
    /**
     * This is the file offset to resume from, and it also counts the bytes sent so far.
     */
    int uploadedBytes;
    boolean cancelled;
    /** 一次上传的缓冲区大小 ， 这里设置为1KB**/
    private int bufferSize = 1024;
    /** 保存上传的label **/
    private String label;

    public UploadRequestBody(RandomAccessFile file, String mediaType, UploadListener listener){
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
        // Resumes from the offset saved by an earlier interrupted write (0 once a write has
        // completed). The other constructor starts at 0.
        this.uploadedBytes = PreferenceUtils.getInt(R.string.file_length);
    }

    public UploadRequestBody(RandomAccessFile file, String mediaType, int bufferSize, UploadListener listener){
        this.file = file;
        this.mediaType = mediaType;
        // Starts at offset 0 but with a caller-chosen chunk size.
        this.bufferSize = bufferSize;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // OkHttp 3 returns null for a string it cannot parse, and the body is then sent without a
        // content type.
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The full file length is the denominator for progress, even when the upload resumes
        // part-way.
        long fileLength = file.length();
        byte[] buffer = new byte[bufferSize];
        // Bytes before the saved offset are skipped and not sent again.
        file.seek(uploadedBytes);
        try {
            // Posting through the main looper means `onProgress` always runs on the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            int len;
            while ((len = file.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                uploadedBytes += len;
                // Cancellation is checked only after a chunk has been written and counted, so the
                // saved offset includes that chunk.
                if (cancelled) {
                    //停止上传
                    throw new Exception();
                }
                // For example, 1024 bytes of a 4096-byte file posts 25. An empty file ends the
                // loop at once and posts nothing.
                handler.post(new UploadProgressTask(uploadedBytes , fileLength));
            }
            // The whole file is written, so the saved offset no longer applies to the next upload.
            PreferenceUtils.putInt(R.string.file_length , 0);
        } catch (Exception e) {
            LogUtils.debug("file==" , "上传中断");
            //保存已上传的字节数到本地
            PreferenceUtils.putInt(R.string.file_length , uploadedBytes);
            // The cause is wrapped as an IOException so that OkHttp treats it as a failed request.
            throw new IOException(e);
        } finally {
            // The file is closed whether the upload succeeds, fails or is cancelled.
            file.close();
        }
    }

    private class UploadProgressTask implements Runnable{
        private long uploaded;
        private long total;
        public UploadProgressTask(long uploaded , long total){
            this.uploaded = uploaded;
            this.total = total;
        }

        public void run() {
            // The percentage is computed in long arithmetic before the cast, for example 3072 ×
            // 100 / 4096 = 75.
            listener.onProgress((int) ((uploaded * 100) / total));
        }
    }

    public void cancel(){
        // It takes effect only after the chunk currently being written has finished.
        cancelled = true;
    }

    /**
     * Of these callbacks, this class calls only `onProgress`.
     */
    public interface UploadListener{
        void onStart();
        void onProgress(int progress);
        void onFinish();
    }
}
