// Stand-in for Tencent IM's V2TIMSDKConfig (com.tencent.imsdk.v2): SDK options; the in-memory IM needs none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
