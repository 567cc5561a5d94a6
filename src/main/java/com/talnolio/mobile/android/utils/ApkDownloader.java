/*
 * Downloads remote files with RxDownload into the app's external files directory and hands the
 * result to the system. APKs go to the package installer, other files go to whatever app handles
 * their MIME type, and video URLs skip downloading and open VideoScanActivity. Downloads run on
 * the io scheduler and deliver progress, error and completion on the main thread. The static path,
 * downloadAndOpen, reports through a DownloadCallback and opens the file with openFile. The
 * instance path, downloadApk, drives a caller-supplied dialog and progress views, then goes
 * through installApkIfAllowed to installApk.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hyphenate.util.FileUtils;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class ApkDownloader {
    private static String TAG = "DownloadAppUtils";

    private File lcCacheDir;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private Context context;
    private File downloadFile;
    public Disposable downloadDisposable;

    /**
     * The dialog must be non-null because downloadApk shows and dismisses it. The progress views
     * stored here are not the ones downloadApk updates, since that method takes its own.
     */
    public ApkDownloader(Context context, Dialog dialog, ProgressBar progressBar, TextView progressText) {
        this.context = context;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    private Boolean createCacheDir() {
        lcCacheDir = new File(Environment.getExternalStorageDirectory().getPath() +
                "//LCCache");
        if (!lcCacheDir.exists()) {
            lcCacheDir.mkdir();
        }
        return true;
    }

    public static void downloadAndOpen(Context context, String url, DownloadCallback dowloadInfo) {
        String cleanUrl = url.split("\\?")[0];
        String fileType = FileUtils.getMIMEType(cleanUrl);
        // Videos are not downloaded. The callback is cancelled first so the caller can stop any
        // waiting UI, then the player screen receives the full url as its "path" extra.
        if (fileType.contains("video")) {
            dowloadInfo.onCancel();
            ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
                @Override
                public void fillIntent(Intent intent) {
                    intent.putExtra("path", url);
                }
            });
        } else {
            // Takes the text after the last dot as the extension. The example above splits into
            // [..., "pdf"], giving a name like "<millis>.pdf", and the millisecond timestamp keeps
            // names distinct between calls.
            String[] str = cleanUrl.replaceAll("\\.", "*").split("\\*");
            String fileName = System.currentTimeMillis() + "." + str[str.length - 1];
            zlc.season.rxdownload2.RxDownload.getInstance(context).download(url, fileName, context.getExternalFilesDir(null).getPath()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadStatus>() {
                                @Override
                                public void accept(DownloadStatus status) throws Exception {
                                    // Fires once per status emission without passing the
                                    // percentage, so callers only learn that data is arriving.
                                    dowloadInfo.onProgress();
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.error("download song failed accept: " + throwable.toString());
                                    ToastUtils.show("加载失败");
                                    // After a failure the callback gets onCancel, never
                                    // onComplete.
                                    dowloadInfo.onCancel();
                                }
                            },
                            new Action() {
                                @Override
                                public void run() throws Exception {
                                    // onComplete runs before the file is opened and receives the
                                    // same absolute path: the external files directory, a slash,
                                    // then the generated name.
                                    dowloadInfo.onComplete(context.getExternalFilesDir(null).getPath() + "/" + fileName);
                                    openFileIfExists(context, context.getExternalFilesDir(null).getPath() + "/" + fileName);
                                }
                            }
                    );

        }
    }

    /**
     * Grants read and write access on the content URI to every activity that can resolve this
     * intent. Another app can only read a FileProvider URI with an explicit grant, and the target
     * app isn't known in advance.
     */
    private static void grantUriPermissions(Context context, Uri uri, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> packages = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo packageName : packages) {
            ActivityInfo info = packageName.activityInfo;
            context.grantUriPermission(info.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    protected static void installApk(Context context, String url) {
        File fileLocation = new File(url);
        // A missing file ends silently and shows no install screen.
        if (!fileLocation.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may be a non-Activity context such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.talnolio.mobile.android.provider", fileLocation);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(fileLocation), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static void installApkIfAllowed(Context context, String destinationPath) {
        // Android O added a per-app permission for installing unknown apps. When it is missing,
        // the settings screen for this package is opened first, and installApk is then called
        // immediately with the same path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canRequestInstall = context.getPackageManager().canRequestPackageInstalls();
            if (!canRequestInstall) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                installApk(context, destinationPath);
            } else {
                installApk(context, destinationPath);
            }
        } else {
            installApk(context, destinationPath);
        }
    }


    /**
     * The file is opened only when it is present on disk; otherwise nothing happens.
     */
    private static void openFileIfExists(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        openFile(context, file);
    }

    // Open files in system
    public static void openFile(Context context, final File file) {

        // Any exception here is printed and reported as a toast instead of crashing. Examples are
        // a path outside the FileProvider's configured roots or no app handling the type.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = FileUtils.getMIMEType(file);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider"; getUriForFile needs it to
                // match a FileProvider declared for the app.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent.setDataAndType(contentUri, type);
                grantUriPermissions(context, contentUri, intent);
            } else {
                intent.setDataAndType(Uri.fromFile(file), type);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            ToastUtils.show("File corrupted, download again please.");
        }
    }

    /**
     * Shows the constructor's dialog and downloads to "<millis>.apk". Progress goes to the
     * progressBar and progressText passed here, not to the fields of the same names.
     */
    public void downloadApk(String url, ProgressBar progressBar, TextView progressText) {
        String fileName = System.currentTimeMillis() + ".apk";
        dialog.show();
        zlc.season.rxdownload2.RxDownload.getInstance(context).download(url, fileName, context.getExternalFilesDir(null).getPath()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                            @Override
                            public void accept(DownloadStatus status) throws Exception {
                                // The cast drops any fraction, so 42.7 percent shows as 42 on the
                                // bar and as "42%".
                                progressBar.setProgress((int) status.getPercentNumber());
                                progressText.setText((int) status.getPercentNumber() + "%");
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.error("download song failed accept: " + throwable.toString());
                                // The dialog is dismissed here as well as on completion, so it is
                                // closed on both ways the stream can end.
                                dialog.dismiss();
                                ToastUtils.show("下载失败");
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                dialog.dismiss();
                                ToastUtils.show("下载成功");
                                String filePath = context.getExternalFilesDir(null).getPath() + "/" + fileName;
                                // Installation goes through the unknown-sources check rather than
                                // straight to installApk.
                                installApkIfAllowed(context, filePath);
                            }
                        }
                );

    }

    /**
     * onCancel covers both the video hand-off and download failure; onComplete receives the
     * absolute path of the saved file.
     */
    public interface DownloadCallback {
        void onCancel();

        void onComplete(String path);

        void onProgress();
    }
}
