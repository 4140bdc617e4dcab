package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.mapping.Procedure;
import gnu.mapping.Values;
import kawa.standard.Scheme;

/**
 * Small stand-in for the YAIL runtime module that a screen's code calls: the current form, the
 * REPL flag, property setting with coercion, component method calls and the REPL's way of adding
 * components. A component is named by its symbol and found in *this-form*'s form environment
 * through the form's lookup-in-form-environment procedure; the form's own name is the form.
 */
public class runtime extends ModuleBody implements Runnable {
    /**
     * TRUE while code is loaded live from the blocks editor; FALSE unless a caller sets it.
     */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    /**
     * (close-screen): finishes *this-form*.
     */
    public static final ModuleMethod close$Mnscreen = new ModuleMethod(new runtime(), 1, "close-screen", 0);

    public runtime() {
        ModuleInfo.register(this);
    }

    /**
     * The module's body: its definitions are the static fields above, made when it is loaded.
     */
    @Override
    public void run() {
    }

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        if (method.selector == 1) {
            ((Form) $Stthis$Mnform$St).finish();
            return Values.empty;
        }
        return super.apply0(method);
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /**
     * The component named by the symbol, or the form for the form's own name.
     */
    static Object lookupComponent(Object name) throws Throwable {
        if (name == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) {
            return $Stthis$Mnform$St;
        }
        return ((Procedure) SlotGet.field.apply2($Stthis$Mnform$St, "lookup$Mnin$Mnform$Mnenvironment")).apply1(name);
    }

    /**
     * Calls the component's setter named by the property with the value coerced to the type
     * 'text, 'number or 'boolean.
     */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        Object coerced;
        switch (type.toString()) {
            case "text":
                coerced = value.toString();
                break;
            case "number":
                // A value that is not already a Number fails here with ClassCastException. App
                // Inventor's runtime converts text such as "5" and reports other mismatches as a
                // runtime error.
                coerced = (Number) value;
                break;
            case "boolean":
                coerced = (Boolean) value;
                break;
            default:
                coerced = value;
        }
        return Scheme.applyToArgs.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(component), property), coerced);
    }

    /**
     * Calls the component's method with the listed arguments and returns its result.
     */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        // The types list is ignored, so arguments pass without the coercion App Inventor's runtime
        // applies.
        return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(lookupComponent(component), method), args);
    }

    /**
     * Applies the procedure to the listed arguments.
     */
    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object blockName) throws Throwable {
        // Types and block name are ignored; App Inventor's runtime coerces the arguments by the
        // types.
        return Scheme.apply.apply2(procedure, args);
    }

    /**
     * Binds the name in *this-form*'s form environment, through its add-to-form-environment
     * procedure.
     */
    public static void addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
        ((Procedure) SlotGet.field.apply2($Stthis$Mnform$St, "add$Mnto$Mnform$Mnenvironment")).apply2(name, value);
    }

    /**
     * Makes the component in the named container, stores it in the form's field of its name,
     * binds it, and runs its init thunk.
     */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, lookupComponent(containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
        addToCurrentFormEnvironment(name, component);
        return Scheme.applyToArgs.apply1(initThunk);
    }
}
