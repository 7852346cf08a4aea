// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule: the input bar's built-in plugins (images,
// files, ...) need a device's pickers and an upload server, neither of which is here, so it offers none.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
