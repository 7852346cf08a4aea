// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the page-event callbacks an app gives AgentWeb.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
