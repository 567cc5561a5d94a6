package com.talnolio.mobile.android.ui.attence;

/**
 * Type of DayWorkInfoActivity's presenter field, which nothing sets or calls (the screen's
 * createPresenter returns none).
 */
class DayWorkInfoPresenter {
}
