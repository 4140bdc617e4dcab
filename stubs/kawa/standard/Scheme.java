package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small stand-in for Kawa's Scheme language: apply and apply-to-args, which both make the checked
 * call (applyN) of the procedure they are given.
 */
public class Scheme extends Language {
    private static final Scheme INSTANCE = new Scheme();

    /**
     * (apply proc arg ... list): the arguments before the last, then the elements of the last.
     */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            ArrayList<Object> spread = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
            for (Object list = args[args.length - 1]; list != LList.Empty; list = ((Pair) list).getCdr()) {
                spread.add(((Pair) list).getCar());
            }
            return ((Procedure) args[0]).applyN(spread.toArray());
        }
    };

    /**
     * (apply-to-args proc arg ...).
     */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // Only a Procedure can be applied here, where Kawa's apply-to-args also applies other
            // values, such as a class to make an instance.
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };

    public static Scheme getInstance() {
        return INSTANCE;
    }
}
