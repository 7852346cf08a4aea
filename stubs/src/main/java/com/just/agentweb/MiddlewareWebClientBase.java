// Stand-in for AgentWeb's MiddlewareWebClientBase (com.just.agentweb): a WebViewClient link that can sit between AgentWeb and the page.
package com.just.agentweb;

public class MiddlewareWebClientBase extends WebViewClient {
}
