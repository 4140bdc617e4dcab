package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * Small stand-in for Kawa's kawa.lib.lists: cons, the car/cdr procedures and reverse.
 */
public class lists {
    public static final Procedure car = nth(0);
    public static final Procedure cadr = nth(1);
    public static final Procedure caddr = nth(2);
    public static final Procedure cadddr = nth(3);
    public static final Procedure cdr = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return ((Pair) args[0]).getCdr();
        }
    };

    /**
     * The procedure that gives the element at index n of its list argument.
     */
    private static Procedure nth(int n) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                Object list = args[0];
                for (int i = 0; i < n; i++) {
                    list = ((Pair) list).getCdr();
                }
                // A non-pair throws ClassCastException here rather than Kawa's WrongType.
                return ((Pair) list).getCar();
            }
        };
    }

    public static Pair cons(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    /**
     * A new list with the elements in reverse order; the argument is left as it was.
     */
    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        while (list != LList.Empty) {
            Pair pair = (Pair) list;
            reversed = new Pair(pair.getCar(), reversed);
            list = pair.getCdr();
        }
        return reversed;
    }
}
