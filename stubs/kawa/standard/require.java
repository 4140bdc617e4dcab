package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Small stand-in for Kawa's require: find gives the module instance that ModuleInfo recorded for
 * the named class, else a new one.
 */
public class require {
    public static Object find(String className) throws Throwable {
        Class<?> moduleClass = Class.forName(className);
        Object module = ModuleInfo.find(moduleClass);
        return module != null ? module : moduleClass.getDeclaredConstructor().newInstance();
    }
}
