/*
 * Stand-in for the Tencent IM SDK (runs only on a device with its native libraries and Tencent's
 * IM cloud): one part of a message.
 */
package com.tencent.imsdk;

public abstract class TIMElem {
}
