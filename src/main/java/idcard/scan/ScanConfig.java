/*
 * Options passed to IdCardScanner.init and on to SdkSession: rotation, scan type, three thresholds
 * and two boolean flags, verbose and debug.
 */
package idcard.scan;

/**
 * 配置项
 */
public class ScanConfig {
    /**
     * Defaults: rotation and scan type 0, all three thresholds 0.5, both flags off.
     */
    private int rotation = 0;
    private int scanType = 0;
    private float edgeThreshold = 0.5f;
    private float brightnessThreshold = 0.5f;
    private float qualityThreshold = 0.5f;
    private boolean verbose = false;
    private boolean debug = false;

    public int getScanType() {
        return scanType;
    }

    public float getEdgeThreshold() {
        return edgeThreshold;
    }

    public float getBrightnessThreshold() {
        return brightnessThreshold;
    }

    public float getQualityThreshold() {
        return qualityThreshold;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Returns void, unlike the threshold and flag setters, so it cannot be chained; no check
     * limits the value.
     */
    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    /**
     * Returns this so calls chain, e.g. new ScanConfig().setEdgeThreshold(0.7f).setDebug(true);
     * values are stored without range checks.
     */
    public ScanConfig setEdgeThreshold(float edgeThreshold) {
        this.edgeThreshold = edgeThreshold;
        return this;
    }

    public ScanConfig setBrightnessThreshold(float brightnessThreshold) {
        this.brightnessThreshold = brightnessThreshold;
        return this;
    }

    public ScanConfig setQualityThreshold(float qualityThreshold) {
        this.qualityThreshold = qualityThreshold;
        return this;
    }

    public ScanConfig setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public ScanConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Like setScanType, returns void and stores the value unchecked.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
