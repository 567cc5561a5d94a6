/*
 * Model for the web page; it holds no data or logic.
 */
package com.talnodor.martian.ui.page.web;

import com.talnodor.martian.mvp.MvpModel;

class WebModel implements MvpModel {
}
