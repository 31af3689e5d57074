/*
 * Stand-in for AutoLayout's AutoLayoutActivity (README, "Stand-ins"): the library, not served here, scales layouts
 * to the screen; this one is a plain AppCompatActivity, and layouts keep their own sizes.
 */
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
