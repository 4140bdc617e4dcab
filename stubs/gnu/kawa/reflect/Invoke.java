package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Small stand-in for Kawa's Invoke: make constructs the class named by its first argument with
 * the public constructor that takes the remaining ones.
 */
public class Invoke extends Procedure {
    public static final Invoke make = new Invoke();

    @Override
    public Object applyN(Object[] args) throws Throwable {
        Class<?> type = Class.forName(args[0].toString());
        Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            boolean fits = types.length == constructorArgs.length;
            for (int i = 0; fits && i < types.length; i++) {
                // isInstance is false for every primitive type, so a constructor taking int or
                // double never matches here, where Kawa's make converts numbers for such
                // parameters.
                fits = types[i].isInstance(constructorArgs[i]);
            }
            if (fits) {
                try {
                    return constructor.newInstance(constructorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no constructor for these arguments");
    }
}
