/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): the kind of conversation; C2C is one user to one user.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
