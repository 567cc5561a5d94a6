/*
 * Empty marker that a model type can implement; it adds nothing to MvpModel.
 */
package com.talnodor.martian.mvp;

public interface BaseModel extends MvpModel {
}
