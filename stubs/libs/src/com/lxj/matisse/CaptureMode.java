/*
 * Stand-in for Matisse (README, "Stand-ins").
 */
package com.lxj.matisse;

public enum CaptureMode {
    All, Image
}
