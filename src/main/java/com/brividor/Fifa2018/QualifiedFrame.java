/*
 * Routes Kawa procedure calls on the ModuleMethod objects built by Qualified to that screen's Java
 * methods. For a call with a given argument count, the matching matchN checks whether the selector
 * accepts the arguments. On success it stores them and the method in the CallContext, sets pc to
 * the argument count and returns 0; otherwise it returns a nonzero code. The matching applyN
 * switches on the same selector, casts the arguments and calls either a static helper on Qualified
 * or an instance method through form. Unknown selectors fall through to ModuleBody.
 */
package com.brividor.Fifa2018;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * One frame serves all ModuleMethods of a single Qualified instance.
 */
public class QualifiedFrame extends ModuleBody {
    /**
     * Screen that the instance-method selectors act on; the Qualified constructor sets it right
     * after creating the frame.
     */
    Qualified form;

    /**
     * Selectors 15 to 28 are the parameterless thunks and handlers, so a match only records the
     * method.
     */
    @Override
    public int match0(ModuleMethod $mth, CallContext $ctx) {
        switch ($mth.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                $ctx.proc = $mth;
                $ctx.pc = 0;
                return 0;
            default:
                return super.match0($mth, $ctx);
        }
    }

    /**
     * pc records how many values were stored for the later apply. Selectors 3 and 5 reject a first
     * argument that is not a Symbol by returning a negative code instead of throwing; the other
     * one-argument selectors accept any object.
     */
    @Override
    public int match1(ModuleMethod $mth, Object $tp0, CallContext $ctx) {
        switch ($mth.selector) {
            case 1:
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            // Selector 3 appears in both match1 and match2, so lookup-in-form-environment takes
            // one argument, defaulting to false, or two.
            case 3:
                if (!($tp0 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            case 5:
                if (!($tp0 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            case 10:
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            case 11:
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            case 12:
                $ctx.value1 = $tp0;
                $ctx.proc = $mth;
                $ctx.pc = 1;
                return 0;
            default:
                return super.match1($mth, $tp0, $ctx);
        }
    }

    /**
     * Selectors 2, 3 and 6 require a Symbol first argument because the environment methods they
     * reach take a Symbol. Selectors 7, 9 and 14 accept any pair of values.
     */
    @Override
    public int match2(ModuleMethod $mth, Object $tp0, Object $tp1, CallContext $ctx) {
        switch ($mth.selector) {
            case 2:
                if (!($tp0 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            case 3:
                if (!($tp0 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            case 6:
                if (!($tp0 instanceof Symbol)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            case 7:
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            case 9:
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            case 14:
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.proc = $mth;
                $ctx.pc = 2;
                return 0;
            default:
                return super.match2($mth, $tp0, $tp1, $ctx);
        }
    }

    /**
     * add-to-components accepts any four values. dispatchEvent checks its arguments in order and
     * returns a distinct negative code for each failing position, storing only the values checked
     * so far.
     */
    @Override
    public int match4(ModuleMethod $mth, Object $tp0, Object $tp1, Object $tp2, Object $tp3, CallContext $ctx) {
        switch ($mth.selector) {
            case 8:
                $ctx.value1 = $tp0;
                $ctx.value2 = $tp1;
                $ctx.value3 = $tp2;
                $ctx.value4 = $tp3;
                $ctx.proc = $mth;
                $ctx.pc = 4;
                return 0;
            case 13:
                if (!($tp0 instanceof Component)) {
                    return -786431;
                }
                $ctx.value1 = $tp0;
                if (!($tp1 instanceof String)) {
                    return -786430;
                }
                $ctx.value2 = $tp1;
                if (!($tp2 instanceof String)) {
                    return -786429;
                }
                $ctx.value3 = $tp2;
                if (!($tp3 instanceof Object[])) {
                    return -786428;
                }
                $ctx.value4 = $tp3;
                $ctx.proc = $mth;
                $ctx.pc = 4;
                return 0;
            default:
                return super.match4($mth, $tp0, $tp1, $tp2, $tp3, $ctx);
        }
    }

    /**
     * Static helpers are called directly, while $define and the three handlers go through form.
     * Selector 16 returns Values.empty because $define is void.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return Qualified.nullValue();
            case 16:
                this.form.$define();
                return Values.empty;
            case 17:
                return Qualified.setFormProperties();
            case 18:
                return this.form.Qualified$Initialize();
            case 19:
                return this.form.Qualified$BackPressed();
            case 20:
                return Qualified.horizontalArrangementReplInitBody();
            case 21:
                return Qualified.horizontalArrangementInitBody();
            case 22:
                return Qualified.webViewerReplInitBody();
            case 23:
                return Qualified.webViewerInitBody();
            case 24:
                return Qualified.adMobBannerReplInitBody();
            case 25:
                return Qualified.adMobBannerInitBody();
            case 26:
                return this.form.AdMob_Banner1$AdLoaded();
            case 27:
                return Qualified.adMobInterstitialReplInitBody();
            case 28:
                return Qualified.adMobInterstitialInitBody();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * The casts repeat the Symbol checks from match1, so a call reaching apply1 with a wrong type
     * still raises WrongType naming the procedure and argument position. Void methods answer
     * Values.empty, and the boolean from is-bound-in-form-environment becomes Boolean.TRUE or
     * Boolean.FALSE.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.form.androidLogForm(object);
                return Values.empty;
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, object);
                }
                return this.form.lookupInFormEnvironment(symbol);
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, object);
                }
                return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 10:
                this.form.addToFormDoAfterCreation(object);
                return Values.empty;
            case 11:
                this.form.sendError(object);
                return Values.empty;
            case 12:
                this.form.processException(object);
                return Values.empty;
            default:
                return super.apply1(moduleMethod, object);
        }
    }

    /**
     * Same pattern for two arguments. Only the second argument is passed through unchecked, as the
     * value to bind or the default for a lookup.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, object);
                }
                this.form.addToFormEnvironment(symbol, object2);
                return Values.empty;
            }
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, object);
                }
                return this.form.lookupInFormEnvironment(symbol, object2);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, object);
                }
                this.form.addToGlobalVarEnvironment(symbol, object2);
                return Values.empty;
            }
            case 7:
                this.form.addToEvents(object, object2);
                return Values.empty;
            case 9:
                this.form.addToGlobalVars(object, object2);
                return Values.empty;
            case 14:
                return this.form.lookupHandler(object, object2);
            default:
                return super.apply2(moduleMethod, object, object2);
        }
    }

    /**
     * dispatchEvent's arguments are cast one by one, and each WrongType names its 1-based
     * position. The boolean result returns as Boolean.TRUE or Boolean.FALSE, and add-to-components
     * answers Values.empty.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.form.addToComponents(object, object2, object3, object4);
                return Values.empty;
            case 13: {
                Component component;
                try {
                    component = (Component) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, object);
                }
                String registeredComponentName;
                try {
                    registeredComponentName = (String) object2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, object2);
                }
                String eventName;
                try {
                    eventName = (String) object3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, object3);
                }
                Object[] args;
                try {
                    args = (Object[]) object4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, object4);
                }
                return this.form.dispatchEvent(component, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, object, object2, object3, object4);
        }
    }
}
