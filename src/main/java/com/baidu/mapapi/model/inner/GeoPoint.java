package com.baidu.mapapi.model.inner;

/**
 * 地理坐标点,以double类型经纬度标示,划定唯一的一个地理位置点
 */
public class GeoPoint {

    /**
     * Stored as given; no range check is made on latitude or longitude.
     */
    private double latitude;

    private double longitude;

    /**
     * 根据传入的地理位置经纬度构造一个GeoPoint对象
     *
     * @param intLatitude  根据传入的地理位置纬度构造GeoPoint对象
     * @param intLongitude 根据传入的地理位置经度构造GeoPoint对象
     */
    public GeoPoint(double intLatitude, double intLongitude) {
        this.latitude = intLatitude;
        this.longitude = intLongitude;
    }

    /**
     * 得到以百度标准的纬度
     *
     * @return 以百度标准的纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 返回地理坐标点在百度坐标系中的经度
     *
     * @return 经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置地理坐标点的纬度
     *
     * @param intLatitude 纬度
     */
    public void setLatitude(double intLatitude) {
        this.latitude = intLatitude;
    }

    /**
     * 设置地理坐标点的经度
     *
     * @param intLongitude 经度
     */
    public void setLongitude(double intLongitude) {
        this.longitude = intLongitude;
    }

    /**
     * 判断obj与当前对象是否相等
     *
     * @param obj obj与当前对象
     * @return 相等返回true，否之false
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a plain GeoPoint even with the
        // same coordinates.
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        // Doubles are compared with ==, so 0.0 and -0.0 are equal and NaN never equals itself;
        // hashCode is overridden to match.
        return (this.latitude == ((GeoPoint) obj).latitude) && (this.longitude == ((GeoPoint) obj).longitude);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(this.latitude == 0.0 ? 0.0 : this.latitude);
        long lng = Double.doubleToLongBits(this.longitude == 0.0 ? 0.0 : this.longitude);
        return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lng ^ (lng >>> 32));
    }

    /**
     * 重写toString方法，返回地理坐标点的经纬度字符串
     *
     * @return 返回地理坐标点的经纬度，包含经度和纬度
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeoPoint: Latitude: ").append(this.latitude).append(", Longitude: ").append(this.longitude);
        return sb.toString();
    }

}
