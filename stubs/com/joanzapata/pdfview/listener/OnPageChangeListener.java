// Stand-in for android-pdfview (com.joanzapata.pdfview), which no Maven repository serves: page-change callback.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
