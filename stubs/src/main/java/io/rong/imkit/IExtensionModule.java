// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionModule (a module adding plugins to the conversation
// input bar).
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
