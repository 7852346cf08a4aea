// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb): pauses, resumes and destroys AgentWeb's WebView with its screen.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
