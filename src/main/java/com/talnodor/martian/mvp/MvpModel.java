package com.talnodor.martian.mvp;

/**
 * Marker of a presenter's data layer.
 */
public interface MvpModel {
}
