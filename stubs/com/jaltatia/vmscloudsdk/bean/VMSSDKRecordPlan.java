// Stand-in for the camera cloud SDK's record plan bean (named by VMSSDKContext's signatures; no caller builds one).
package com.jaltatia.vmscloudsdk.bean;

public class VMSSDKRecordPlan {
}
