/*
 * One recognised field on the card: its text, the quadrilateral it occupies, a quality score and
 * an int named logic, each set separately with no validation.
 */
package idcard.scan;

import android.graphics.PointF;

import java.util.Arrays;

/**
 * 文字区域信息
 */
public class TextRegionInfo {

    /**
     * 检测到的文本
     */
    private String text;
    /**
     * 文本所在的四边形
     */
    private PointF[] rect;
    /**
     * 文字区域质量评分
     */
    private float quality;
    private int logic;

    public int getLogic() {
        return logic;
    }

    public float getQuality() {
        return quality;
    }

    public PointF[] getRect() {
        return rect;
    }

    public String getText() {
        return text;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    /**
     * Stores the array reference itself; later edits to the caller's array show through getRect.
     */
    public void setRect(PointF[] rect) {
        this.rect = rect;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Label reads AttrStruct; Arrays.toString prints a null rect as null instead of throwing.
     */
    @Override
    public String toString() {
        return "AttrStruct{" +
                "text='" + text + '\'' +
                ", rect=" + Arrays.toString(rect) +
                ", quality=" + quality +
                ", logic=" + logic +
                '}';
    }
}
