/*
 * A mutable 2D float point. The no-argument constructor leaves both coordinates at 0.
 */
package com.megvii.faceidiol.sdk.model;

public class Point2 {

    /**
     * x坐标
     */
    private float x;

    /**
     * y坐标
     */
    private float y;

    public Point2(){
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * 构造函数
     * @param x x坐标
     * @param y y坐标
     */
    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
