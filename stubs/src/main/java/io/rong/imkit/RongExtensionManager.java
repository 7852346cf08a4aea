// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtensionManager: the registered extension modules, whose
// plugins every conversation's input bar (RongExtension) shows.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** A module of a class registered before replaces the earlier one. */
    public void registerExtensionModule(IExtensionModule module) {
        for (IExtensionModule m : modules) {
            if (m.getClass() == module.getClass()) {
                modules.remove(m);
                break;
            }
        }
        modules.add(module);
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }
}
