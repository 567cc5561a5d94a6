// Stand-in for the camera cloud SDK's Wi-Fi scan bean (named by VMSSDKDeviceAddContext's signatures; no caller builds one).
package com.jaltatia.vmscloudsdk.bean;

public class CPEWifiScanResult {
}
