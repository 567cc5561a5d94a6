// Stand-in for android-pdfview (com.joanzapata.pdfview), which no Maven repository serves: load-complete callback.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
