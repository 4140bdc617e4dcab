package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/**
 * Small stand-in for Kawa's SlotGet: field reads the public field named by its second argument.
 */
public class SlotGet extends Procedure {
    public static final SlotGet field = new SlotGet();

    @Override
    public Object applyN(Object[] args) throws Throwable {
        // Only a public field is read here, where Kawa's field also tries a getter method.
        return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
}
