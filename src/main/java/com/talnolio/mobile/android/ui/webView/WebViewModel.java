/*
 * Empty model for the web screen, satisfying BaseModel with no data.
 */
package com.talnolio.mobile.android.ui.webView;

import com.talnodor.martian.mvp.BaseModel;

public class WebViewModel implements BaseModel {
}
