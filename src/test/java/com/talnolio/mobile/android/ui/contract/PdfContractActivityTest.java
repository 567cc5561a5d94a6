/*
 * Fetches a signed contract's file address from the server as the manager and opens the PDF screen
 * with it. It waits for the document to load, sends a tap on the right side, and checks that the
 * page number advances.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.PDFView;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class PdfContractActivityTest extends AppTestCase {

    /** A signed contract's file, as the contract list fetches it: downloaded, its pages shown, a tap on the right turns one. */
    @Test
    public void theContractsPagesShowAndTurn() throws IOException {
        String token = ServerCalls.login("13800000001");
        String url = ServerCalls.post("/hgzj-app/enterpriseContract/downloadContract", token, "contractId", "1").getAsJsonObject("data")
                .get("contractFileUrl").getAsString();
        PdfContractActivity screen = Robolectric.buildActivity(PdfContractActivity.class, new Intent().putExtra("pdf", url)).setup().get();
        PDFView pdf = screen.findViewById(R.id.pdf);
        // The page count stays 0 until the file has loaded, which is what the wait keys on.
        waitFor(() -> pdf.getPageCount() > 0);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(2, pdf.getPageCount());
        // Pages count from 1 here: the first page reads 1, the second 2.
        assertEquals(1, pdf.getCurrentPage());

        long now = SystemClock.uptimeMillis();
        // 0.75 of the width puts the tap in the right quarter; on a 400-pixel wide view x is 300.
        float x = pdf.getWidth() * 0.75f;
        // Down and up share one time and position, so the view sees a plain tap with no movement,
        // 10 pixels from the top.
        pdf.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        pdf.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(2, pdf.getCurrentPage());
    }
}
