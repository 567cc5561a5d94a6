/*
 * View contract for the web page; it adds nothing to IView.
 */
package com.talnodor.martian.ui.page.web;

import com.talnodor.martian.mvp.IView;

interface WebContract extends IView {
}
