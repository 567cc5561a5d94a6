/*
 * Shows a contract PDF: initView sets the layout and bars, reads the "pdf" extra as a URL and
 * starts a download. The download runs on an IO thread and reports on the main thread. On
 * completion pdfPath is switched to a file in the public Downloads directory and showPdf renders
 * it; on error a load-failed toast appears. onDestroy recycles the PDF view and passes whatever
 * pdfPath then holds to FileUtils.deleteFile.
 */
package com.talnolio.mobile.android.ui.contract;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

@NavigationBarConfig(leftSrc = R.mipmap.image_back_row, backgroundColor = R.color.white, titleColor = R.color.black,
        titleText = "合同预览")
public class PdfContractActivity extends BaseActivity {

    @BindView(R.id.pdf)
    PDFView pdfView;
    /**
     * Holds the download URL until the download completes, then the local file path.
     */
    private String pdfPath;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void initListener() {
    }

    private void downloadPdf(String url) {
        // The loading dialog shown here is dismissed in both the error callback and the completion
        // callback.
        showLoading();
        // The completion handler opens a file of this same name in the public Downloads directory,
        // so the two names must match.
        RxDownload.getInstance(this).download(url, "contract.pdf", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.error("download song failed accept: " + throwable.toString());
                        dialogDismiss();
                        ToastUtils.show("加载失败");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dialogDismiss();
                        // pdfPath is overwritten here, and only here, so later steps see the local
                        // path rather than the URL.
                        pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + "contract.pdf";
                        // The view is made visible before rendering, so the loaded pages can be
                        // seen.
                        pdfView.setVisibility(View.VISIBLE);
                        showPdf();
                    }
                });
    }

    private void showPdf() {
        try {
            // Loads the local file with vertical swiping, swipe enabled and no minimap; the page,
            // load and draw listeners do nothing.
            pdfView.fromFile(new File(pdfPath)).defaultPage(1).onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {

                }
            }).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {

                }
            }).onDraw(new OnDrawListener() {
                @Override
                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                }
            }).onDraw(new OnDrawListener() {
                @Override
                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                }
            }).showMinimap(false).swipeVertical(true).enableSwipe(true).load();
        } catch (RuntimeException e) {
            LogUtils.debug("web==", e.getMessage());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf_contract);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The extra is a URL, handed to the downloader rather than opened directly.
        pdfPath = getIntent().getStringExtra("pdf");
        downloadPdf(pdfPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PDF view's rendering resources when the screen closes.
        pdfView.recycle();
        // Deletes whatever pdfPath holds: the downloaded file if the download completed, otherwise
        // the original URL string.
        FileUtils.deleteFile(pdfPath);
    }
}
