// Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb): a WebChromeClient link that can sit between AgentWeb and the page.
package com.just.agentweb;

public class MiddlewareWebChromeBase extends android.webkit.WebChromeClient {
}
