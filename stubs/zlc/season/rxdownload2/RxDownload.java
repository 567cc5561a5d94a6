// Stand-in for the RxDownload2 library (zlc.season.rxdownload2.RxDownload): downloads one URL with OkHttp into
// savePath/saveName (no savePath: the public Downloads folder, the library's default) and emits a DownloadStatus
// as the bytes arrive, then completes (or errors on an HTTP failure).
package zlc.season.rxdownload2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Fetches the whole file in one blocking OkHttp request on subscribe, ignoring the context, and
 * emits progress after each chunk; the real RxDownload2 can split a download into ranged parts
 * across threads and keeps download records, which this stub does not.
 */
public class RxDownload {
    private static RxDownload instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload();
        }
        return instance;
    }

    public Observable<DownloadStatus> download(String url, String saveName, String savePath) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                long total = body.contentLength();
                File dir = savePath != null ? new File(savePath)
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                long done = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, saveName))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0 && !emitter.isDisposed()) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new DownloadStatus(done, total));
                    }
                }
                emitter.onNext(new DownloadStatus(done, total > 0 ? total : done));
                emitter.onComplete();
            }
        });
    }
}
