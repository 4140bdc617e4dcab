package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Small stand-in for Kawa's GetNamedPart: (object name) gives a procedure that calls the object's
 * public method of that name with the arguments it is applied to. A Number argument is converted
 * to the method's int or double parameter, and a boolean result is Boolean.TRUE or Boolean.FALSE
 * itself, as Scheme's #t and #f are compared by identity.
 */
public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    @Override
    public Object applyN(Object[] args) {
        Object target = args[0];
        String name = args[1].toString();
        return new Procedure() {
            @Override
            public Object applyN(Object[] callArgs) throws Throwable {
                for (Method method : target.getClass().getMethods()) {
                    // The first public method with this name and argument count is taken, with no
                    // choice among overloads by type, unlike Kawa.
                    if (method.getName().equals(name) && method.getParameterCount() == callArgs.length) {
                        Class<?>[] types = method.getParameterTypes();
                        for (int i = 0; i < callArgs.length; i++) {
                            if (callArgs[i] instanceof Number number) {
                                callArgs[i] = types[i] == int.class ? number.intValue() : types[i] == double.class ? number.doubleValue() : number;
                            }
                        }
                        try {
                            Object result = method.invoke(target, callArgs);
                            return result instanceof Boolean truth ? Boolean.valueOf(truth) : result;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                }
                throw new NoSuchMethodException(target.getClass().getName() + "." + name + " with " + callArgs.length + " arguments");
            }
        };
    }
}
