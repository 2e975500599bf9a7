/*
 * Keeps one process-wide registry of named module loaders and starts them by calling load on each.
 * Callers register through instance().addModule, look up with find or getModule, then call start.
 */
package app.modules;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleManager {

    private static ModuleManager instance = new ModuleManager();

    public static ModuleLoader find(String moduleName) {
        return instance.getModule(moduleName);
    }
    public static ModuleManager instance() {
        return instance;
    }


    /**
     * ConcurrentHashMap rejects a null name or loader with an exception; a repeated name replaces
     * the earlier loader.
     */
    private Map<String, ModuleLoader> mModules = new ConcurrentHashMap<>();

    public void addModule(String moduleName, ModuleLoader loader) {
        mModules.put(moduleName, loader);
    }

    public ModuleLoader getModule(String moduleName) {
        return mModules.get(moduleName);
    }

    public void start() {
        Set<String> moduleNameSet = mModules.keySet();
        Map<String, ModuleLoader> modulesInfo = mModules;
        Iterator<String> iterator = moduleNameSet.iterator();
        while(iterator.hasNext()) {
            String moduleName = iterator.next();
            modulesInfo.get(moduleName).load();
        }
    }
}
