package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * Small stand-in for Kawa's ModuleBody: the code behind a module's ModuleMethods. A matchX
 * method checks a call's arguments and stores them in the CallContext (0 accepts, otherwise the
 * low 16 bits name the refused argument); an applyX method runs the selected procedure.
 * These defaults accept any call whose count fits the method's numArgs and hand every applyX on
 * to applyN, which refuses.
 */
public abstract class ModuleBody {
    /**
     * The match answer for a call with a number of arguments that the method does not take.
     */
    static final int MATCH_WRONG_COUNT = -0xf0000;

    private static int matchCount(ModuleMethod method, int count, CallContext ctx) {
        int min = method.numArgs & 0xfff;
        int max = method.numArgs >> 12;
        if (count < min || (max >= 0 && count > max)) {
            // Too few and too many arguments share this code; Kawa answers with separate codes for
            // the two.
            return MATCH_WRONG_COUNT;
        }
        ctx.proc = method;
        ctx.pc = count;
        return 0;
    }

    public int match0(ModuleMethod method, CallContext ctx) {
        return matchCount(method, 0, ctx);
    }

    public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
        ctx.value1 = arg1;
        return matchCount(method, 1, ctx);
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        return matchCount(method, 2, ctx);
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        return matchCount(method, 4, ctx);
    }

    public Object apply0(ModuleMethod method) throws Throwable {
        return applyN(method, new Object[0]);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        return applyN(method, new Object[] {arg1});
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2});
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2, arg3});
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(method, new Object[] {arg1, arg2, arg3, arg4});
    }

    /**
     * Refuses: the module has no case for this selector and argument count.
     */
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        // Always throws; Kawa's applyN hands a call of fitting count to apply0 to apply4, and
        // otherwise throws WrongArguments.
        throw new IllegalArgumentException(method.name + " (selector " + method.selector + ") takes no call with " + args.length + " arguments");
    }

    /**
     * Ends a module body's run: puts the saved consumer back and rethrows the error, if any,
     * unchecked.
     */
    public static void runCleanup(CallContext ctx, Throwable error, Consumer saved) {
        ctx.consumer = saved;
        if (error != null) {
            // Checked errors are rethrown as they are; Kawa's runCleanup wraps them in
            // WrappedException.
            ModuleBody.<RuntimeException>sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
