/*
 * Stand-in for AgentWeb (README, "Stand-ins"): the library is not served here; this small replacement over
 * android.webkit.WebView has only what the app calls.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
