/*
 * Plain mutable holder for one ID card recognition result: per-side completeness scores, the
 * quadrilaterals bounding each card side, one TextRegionInfo per recognised field, a LegalityInfo
 * per side, and the face and card images as byte arrays. There is no constructor logic and no
 * validation; every field starts as null or 0 and is filled only through its setter, and
 * IdCardResult carries an instance out to the ResultListener. Arrays are stored and returned by
 * reference, so changes made through a getter's result show up in this object.
 */
package idcard.scan;

import android.graphics.PointF;

import java.util.Arrays;

/**
 * 身份证信息
 */
public class IdCardInfo {
    /**
     * 身份证正面完整度
     */
    private int frontsideCompleteness;
    /**
     * 身份证反面完整度
     */
    private int backsideCompleteness;
    /**
     * 身份证正面卡主体部分所在的四边形
     */
    private PointF[] frontsideCardRect;
    /**
     * 身份证反面卡主体部分所在的四边形
     */
    private PointF[] backsideCardRect;
    /**
     * 姓名
     */
    private TextRegionInfo name;
    /**
     * 性别
     */
    private TextRegionInfo gender;
    /**
     * 民族
     */
    private TextRegionInfo nationality;
    /**
     * 出生年
     */
    private TextRegionInfo birthYear;
    /**
     * 出生月
     */
    private TextRegionInfo birthMonth;
    /**
     * 出生日
     */
    private TextRegionInfo birthDay;
    /**
     * 身份证号
     */
    private TextRegionInfo idcardNumber;
    /**
     * 住址
     */
    private TextRegionInfo address;
    /**
     * 头像位置的属性
     */
    private TextRegionInfo portrait;
    /**
     * 有效期起始日期
     */
    private TextRegionInfo validDateStart;
    /**
     * 有效期结束日期
     */
    private TextRegionInfo validDateEnd;
    /**
     * 签发机关
     */
    private TextRegionInfo issuedBy;
    /**
     * 身份证正面检测
     */
    private LegalityInfo frontsideLegality;
    /**
     * 身份证反面检测
     */
    private LegalityInfo backsideLegality;
    /**
     * 人脸图像
     */
    private byte[] faceImage;
    /**
     * 身份证正面图像
     */
    private byte[] frontImage;
    /**
     * 身份证反面图像
     */
    private byte[] backImage;

    /**
     * The birth date is split across three separate regions that are set independently; nothing
     * here combines them or checks that they agree.
     */
    public void setBirthMonth(TextRegionInfo birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(TextRegionInfo birthYear) {
        this.birthYear = birthYear;
    }

    /**
     * Stores the caller's array itself with no check on the number of points, so later edits to
     * that array change this object too.
     */
    public void setFrontsideCardRect(PointF[] frontsideCardRect) {
        this.frontsideCardRect = frontsideCardRect;
    }

    /**
     * Any int is accepted; there is no clamping to a score range.
     */
    public void setFrontsideCompleteness(int frontsideCompleteness) {
        this.frontsideCompleteness = frontsideCompleteness;
    }

    public void setFrontsideLegality(LegalityInfo frontsideLegality) {
        this.frontsideLegality = frontsideLegality;
    }

    public void setGender(TextRegionInfo gender) {
        this.gender = gender;
    }

    public void setIdcardNumber(TextRegionInfo idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    /**
     * Image byte arrays are kept by reference and are left out of toString, so dumping this object
     * never prints raw image data.
     */
    public void setBackImage(byte[] backImage) {
        this.backImage = backImage;
    }

    public void setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
    }

    public void setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
    }

    public void setIssuedBy(TextRegionInfo issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setName(TextRegionInfo name) {
        this.name = name;
    }

    public void setNationality(TextRegionInfo nationality) {
        this.nationality = nationality;
    }

    public void setPortrait(TextRegionInfo portrait) {
        this.portrait = portrait;
    }

    public void setValidDateEnd(TextRegionInfo validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public void setValidDateStart(TextRegionInfo validDateStart) {
        this.validDateStart = validDateStart;
    }

    public TextRegionInfo getAddress() {
        return address;
    }

    public PointF[] getBacksideCardRect() {
        return backsideCardRect;
    }

    /**
     * Returns 0 when the setter was never called, which cannot be told apart from a real score of
     * 0.
     */
    public int getBacksideCompleteness() {
        return backsideCompleteness;
    }

    /**
     * Null until setBacksideLegality runs, so callers must check before reading any confidence
     * value from it.
     */
    public LegalityInfo getBacksideLegality() {
        return backsideLegality;
    }

    public TextRegionInfo getBirthDay() {
        return birthDay;
    }

    public TextRegionInfo getBirthMonth() {
        return birthMonth;
    }

    public TextRegionInfo getBirthYear() {
        return birthYear;
    }

    public PointF[] getFrontsideCardRect() {
        return frontsideCardRect;
    }

    public int getFrontsideCompleteness() {
        return frontsideCompleteness;
    }

    public LegalityInfo getFrontsideLegality() {
        return frontsideLegality;
    }

    public TextRegionInfo getGender() {
        return gender;
    }

    public TextRegionInfo getIdcardNumber() {
        return idcardNumber;
    }

    /**
     * Hands back the stored array itself, not a copy; writing into it alters this result.
     */
    public byte[] getBackImage() {
        return backImage;
    }

    public byte[] getFrontImage() {
        return frontImage;
    }

    public byte[] getFaceImage() {
        return faceImage;
    }

    public TextRegionInfo getIssuedBy() {
        return issuedBy;
    }

    public TextRegionInfo getName() {
        return name;
    }

    public TextRegionInfo getNationality() {
        return nationality;
    }

    public TextRegionInfo getPortrait() {
        return portrait;
    }

    public TextRegionInfo getValidDateEnd() {
        return validDateEnd;
    }

    /**
     * Dumps the completeness scores, both quads, every text region and both legality objects;
     * Arrays.toString turns a null quad into the text null instead of throwing, and null regions
     * print as null too.
     */
    @Override
    public String toString() {
        return "IDCardInfo{" +
                "  frontsideCompleteness=" + frontsideCompleteness +
                ", backsideCompleteness=" + backsideCompleteness +
                ", frontsideCardRect=" + Arrays.toString(frontsideCardRect) +
                ", backsideCardRect=" + Arrays.toString(backsideCardRect) +
                ", name=" + name +
                ", gender=" + gender +
                ", nationality=" + nationality +
                ", birthYear=" + birthYear +
                ", birthMonth=" + birthMonth +
                ", birthDay=" + birthDay +
                ", idcardNumber=" + idcardNumber +
                ", address=" + address +
                ", portrait=" + portrait +
                ", validDateStart=" + validDateStart +
                ", validDateEnd=" + validDateEnd +
                ", issuedBy=" + issuedBy +
                ", frontsideLegality=" + frontsideLegality +
                ", backsideLegality=" + backsideLegality +
                '}';
    }

    /**
     * Null if the back side was never recognised or the setter was skipped.
     */
    public TextRegionInfo getValidDateStart() {
        return validDateStart;
    }

    public void setAddress(TextRegionInfo address) {
        this.address = address;
    }

    /**
     * Like the front-side setter, this keeps the array reference and does not check its length.
     */
    public void setBacksideCardRect(PointF[] backsideCardRect) {
        this.backsideCardRect = backsideCardRect;
    }

    public void setBacksideCompleteness(int backsideCompleteness) {
        this.backsideCompleteness = backsideCompleteness;
    }

    public void setBacksideLegality(LegalityInfo backsideLegality) {
        this.backsideLegality = backsideLegality;
    }

    public void setBirthDay(TextRegionInfo birthDay) {
        this.birthDay = birthDay;
    }
}
