package com.talnodor.martian.mvp;

/**
 * What a presenter may ask of its screen.
 */
public interface IView {

    void showLoading();

    /**
     * Undoes showLoading; MartianActivity hides its loading dialog here.
     */
    void dialogDismiss();
}
