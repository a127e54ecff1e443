/*
 * Exposes seven mutable float font sizes, from 8 up to 24.
 */
package com.renlaren;

public class FontSizes {

    public float size8=8,size10=10,size12=12,size14=14,size16=16,size18=18,size24=24;
}
