// Stand-in for android-pdfview's PDFView (not served by any Maven repository): reads the page count from the PDF
// file itself (its page objects, those in compressed object streams too) and a tap on the left/right half turns the
// page; the renderer is not rebuilt (nor does Android's PdfRenderer run under Robolectric), so each page shows as a
// plain white page with its number.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern OBJECT_STREAM = Pattern.compile("<<[^>]*/ObjStm[^>]*>>\\s*stream\\r?\\n");
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private OnPageChangeListener pageChangeListener;
    private OnDrawListener drawListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Number of pages of the loaded file (0 before load). */
    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (page < 1 || page > pageCount) {
            return;
        }
        currentPage = page;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /**
     * This stub only clears the page count; android-pdfview's recycle also frees the library's
     * rendered pages and caches.
     */
    public void recycle() {
        pageCount = 0;
    }

    /** Counts the file's page objects, in the file's text and in its object streams (FlateDecode). */
    private void open(File file) throws IOException {
        recycle();
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        int pages = count(text);
        Matcher stream = OBJECT_STREAM.matcher(text);
        while (stream.find()) {
            pages += count(inflate(text.substring(stream.end()).getBytes(StandardCharsets.ISO_8859_1)));
        }
        if (!text.startsWith("%PDF") || pages == 0) {
            throw new IOException("no PDF pages in " + file);
        }
        pageCount = pages;
    }

    private static int count(String text) {
        int pages = 0;
        for (Matcher page = PAGE.matcher(text); page.find(); ) {
            pages++;
        }
        return pages;
    }

    private static String inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished() && !inflater.needsInput()) {
                out.write(buffer, 0, inflater.inflate(buffer));
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawColor(Color.WHITE);
            canvas.drawText(currentPage + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, textPaint);
            if (drawListener != null) {
                drawListener.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled && pageCount > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            jumpTo(event.getX() < getWidth() / 2f ? currentPage - 1 : currentPage + 1);
            return true;
        }
        return swipeEnabled && pageCount > 0 || super.onTouchEvent(event);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnDrawListener onDrawListener;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDrawListener = listener;
            return this;
        }

        /**
         * The argument is ignored in this stub; in android-pdfview it turns the minimap overlay on
         * or off.
         */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        /**
         * The argument is ignored in this stub, so pages never swipe vertically; in
         * android-pdfview it makes pages swipe top to bottom instead of left to right.
         */
        public Configurator swipeVertical(boolean vertical) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        /** Opens the file; a file that can't be read throws a RuntimeException, as the library does. */
        public void load() {
            try {
                open(file);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            pageChangeListener = onPageChangeListener;
            drawListener = onDrawListener;
            swipeEnabled = enableSwipe;
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            jumpTo(Math.max(1, Math.min(defaultPage, pageCount)));
        }
    }
}
