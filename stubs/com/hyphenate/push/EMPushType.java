// Stand-in for the Easemob (Hyphenate) push channel kinds (com.hyphenate.push.EMPushType): no vendor push channel exists here, so there is no kind to name.
package com.hyphenate.push;

public enum EMPushType {
}
