/*
 * A Robolectric shadow, applied to a test through @Config, that replaces
 * InetAddresses.isNumericAddress with Guava's check. That check parses the string only and never
 * resolves a name.
 */
package com.elrabex.caikerr;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * As on a device, only an address literal is numeric. Robolectric's own answer also takes a name
 * that resolves ("localhost"), which would make the OSS SDK treat the storage's endpoint as an IP.
 */
@Implements(InetAddresses.class)
public class ShadowNumericAddress {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return com.google.common.net.InetAddresses.isInetAddress(address);
    }
}
