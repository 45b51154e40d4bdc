// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the platform chrome client that
// the callers subclass for onProgressChanged.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
