package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Small stand-in for Kawa's CallContext: one per thread. A module's match method stores the
 * accepted arguments in value1..value4 and their count in pc; consumer receives results.
 */
public class CallContext {
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(CallContext::new);

    public Procedure proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Consumer consumer;

    public static CallContext getInstance() {
        return CURRENT.get();
    }
}
