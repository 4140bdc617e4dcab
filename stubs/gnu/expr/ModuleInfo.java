package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Small stand-in for Kawa's ModuleInfo: records the latest instance of each module class, which
 * kawa.standard.require.find hands out.
 */
public class ModuleInfo {
    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public static void register(Object module) {
        INSTANCES.put(module.getClass(), module);
    }

    /**
     * Gives the instance; Kawa's ModuleInfo.find gives a ModuleInfo record.
     */
    public static Object find(Class<?> moduleClass) {
        return INSTANCES.get(moduleClass);
    }
}
