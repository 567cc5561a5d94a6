/*
 * Empty sub-interface of IView that adds no methods to the screen contract.
 */
package com.talnodor.martian.mvp;

public interface BaseView extends IView {
}
