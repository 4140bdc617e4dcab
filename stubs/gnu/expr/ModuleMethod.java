package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * Small stand-in for Kawa's ModuleMethod: a procedure that its module runs by selector number.
 * apply0..apply4 call the module's applyX directly; applyN, the checked call that Scheme.apply
 * makes, asks the module's matchX first. numArgs packs the least argument count in its low 12
 * bits and the greatest above them (negative: no limit).
 */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    public final Object name;
    public final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    @Override
    public Object apply0() throws Throwable {
        return module.apply0(this);
    }

    @Override
    public Object apply1(Object arg1) throws Throwable {
        return module.apply1(this, arg1);
    }

    @Override
    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return module.apply2(this, arg1, arg2);
    }

    @Override
    public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
        return module.apply3(this, arg1, arg2, arg3);
    }

    @Override
    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return module.apply4(this, arg1, arg2, arg3, arg4);
    }

    /**
     * The checked call: for 0, 1, 2 or 4 arguments the module's match decides, and a refusal
     * throws WrongType for the argument it names; other counts go to the module's applyN.
     */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        int answer;
        switch (args.length) {
            case 0:
                answer = module.match0(this, ctx);
                break;
            case 1:
                answer = module.match1(this, args[0], ctx);
                break;
            case 2:
                answer = module.match2(this, args[0], args[1], ctx);
                break;
            case 4:
                answer = module.match4(this, args[0], args[1], args[2], args[3], ctx);
                break;
            // Three arguments, and five or more, go straight to the module's applyN with no match
            // check here, whereas Kawa's ModuleBody also has match3 and matchN.
            default:
                return module.applyN(this, args);
        }
        if (answer != 0) {
            int argument = answer & 0xffff;
            throw new WrongType(null, String.valueOf(name), argument, argument >= 1 && argument <= args.length ? args[argument - 1] : null);
        }
        switch (ctx.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, ctx.value1);
            case 2:
                return module.apply2(this, ctx.value1, ctx.value2);
            default:
                return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
