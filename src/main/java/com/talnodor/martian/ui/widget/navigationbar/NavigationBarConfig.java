/*
 * Annotation for a class that holds a navigation bar's settings. The title text is required; the
 * colour and icon resources default to -1 and the flags to false.
 */
package com.talnodor.martian.ui.widget.navigationbar;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets the annotation be read by reflection at runtime; TYPE limits it to class,
 * interface and enum declarations.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NavigationBarConfig {

    /**
     * 标题文字
     */
    String titleText();

    /**
     * 左侧按钮图标
     */
    @DrawableRes
    int leftSrc() default -1;

    /**
     * 是否显示返回按钮
     * @return boolean
     */
    boolean showBack() default false;

    /**
     * 导航背景色
     * @return int
     */
    @ColorRes
    int backgroundColor() default -1;

    /**
     * 是否加粗
     * @return boolean
     */
    boolean titleBlod() default false;

    /**
     * 字体颜色
     * @return int
     */
    @ColorRes
    int titleColor() default -1;

}
