/*
 * Builds one App Inventor screen on the Kawa runtime: a web viewer inside a horizontal
 * arrangement, plus a banner ad and an interstitial ad. The constructor links numbered
 * ModuleMethod objects to a QualifiedFrame, which calls back into this class. run(CallContext)
 * resets the form's environments. It then either applies each property, handler and component at
 * once, when the runtime is in REPL mode, or queues it on cons-built lists. $define later drains
 * those lists in the order items were added: it registers events, binds globals, forces deferred
 * form properties, then creates, configures and initializes components. While the screen runs,
 * dispatchEvent maps a component event to the handler stored in the form environment under its
 * full event name.
 */
package com.brividor.Fifa2018;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The "Qualified" screen. Registers its event handlers, dispatches events to
 * them and looks up its form environment.  Each module has the following fields:
 * `form environment` (`Environment`) : The module-level form environment
 * `form name symbol`  (`Symbol`) : The name of the Form
 * `global vars to create` (List) : A List of the globals to set at module-instantiation time.
 * `components to create` (`List`) : A List of the components to instantiate at module-instantiation time.
 * `form do after creation` (`List`) : A List of thunks for the form's `do after creation` code.
 * `events to register` (`List`) : A `List` of `List`s; inner lists are 2-lists
 * of form (component-name event-name).
 */
public class Qualified extends Form implements Runnable {
    /**
     * Set to the instance near the end of $define and cleared to null by run(CallContext), which
     * $define calls first. So it names a screen only after that screen's queues have been
     * processed.
     */
    public static Qualified Qualified;
    /**
     * Thunk whose result $define binds to *the-null-value* in the global-variable environment.
     * Like the other static thunks below, it is reassigned by every constructor call, so each one
     * points at the frame of the newest instance.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod setPropertiesThunk = null;
    /**
     * Each Repl/non-Repl pair carries the same property settings. run(CallContext) hands the Repl
     * one to runtime.addComponentWithinRepl and queues the other through addToComponents, so
     * $define can run it after the component exists.
     */
    static ModuleMethod horizontalArrangementReplInit = null;
    static ModuleMethod horizontalArrangementInit = null;
    static ModuleMethod webViewerReplInit = null;
    static ModuleMethod webViewerInit = null;
    static ModuleMethod adMobBannerReplInit = null;
    static ModuleMethod adMobBannerInit = null;
    static ModuleMethod adMobInterstitialReplInit = null;
    static ModuleMethod adMobInterstitialInit = null;
    /**
     * Interned names given to the ModuleMethod objects built in the constructor.
     */
    static final SimpleSymbol SYM_LOOKUP_HANDLER;
    static final SimpleSymbol SYM_DISPATCH_EVENT;
    static final SimpleSymbol SYM_SEND_ERROR;
    static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
    static final SimpleSymbol SYM_ADD_TO_EVENTS;
    static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol SYM_ANDROID_LOG_FORM;
    /**
     * Fully qualified component class names. The *_TYPE copies go to addToComponents, where
     * Invoke.make instantiates the class from its name; the others go to
     * runtime.addComponentWithinRepl.
     */
    static final FString CLASS_ADMOB_INTERSTITIAL_TYPE;
    static final FString CLASS_ADMOB_INTERSTITIAL;
    static final SimpleSymbol SYM_AD_LOADED;
    static final SimpleSymbol SYM_ADMOB_BANNER1_AD_LOADED;
    static final SimpleSymbol SYM_VISIBLE;
    static final FString CLASS_ADMOB_BANNER_TYPE;
    static final SimpleSymbol SYM_BOOLEAN;
    static final SimpleSymbol SYM_TEST_MODE;
    static final SimpleSymbol SYM_AD_UNIT_ID;
    static final FString CLASS_ADMOB_BANNER;
    static final FString CLASS_WEB_VIEWER_TYPE;
    static final SimpleSymbol SYM_HOME_URL;
    static final FString CLASS_WEB_VIEWER;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT_TYPE;
    static final SimpleSymbol SYM_WIDTH;
    /**
     * Height and Width value given to Horizontal_Arrangement1 by both of its init thunks.
     */
    static final IntNum INT_NEGATIVE_TWO;
    static final SimpleSymbol SYM_HEIGHT;
    static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1;
    static final FString CLASS_HORIZONTAL_ARRANGEMENT;
    static final SimpleSymbol SYM_BACK_PRESSED;
    static final SimpleSymbol SYM_QUALIFIED_BACK_PRESSED;
    static final SimpleSymbol SYM_GO_BACK;
    static final SimpleSymbol SYM_CAN_GO_BACK;
    static final SimpleSymbol SYM_INITIALIZE;
    static final SimpleSymbol SYM_QUALIFIED_INITIALIZE;
    static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1;
    static final SimpleSymbol SYM_LOAD_AD;
    static final SimpleSymbol SYM_ADMOB_BANNER1;
    static final SimpleSymbol SYM_GO_HOME;
    static final SimpleSymbol SYM_WEB_VIEWER1;
    static final SimpleSymbol SYM_NUMBER;
    /**
     * Title bar colour, passed to setAndCoerceProperty$Ex with the number type both in the REPL
     * branch and from setFormProperties.
     */
    static final IntNum TITLE_BAR_COLOR_VALUE;
    static final SimpleSymbol SYM_TITLE_BAR_COLOR;
    static final SimpleSymbol SYM_TITLE;
    static final SimpleSymbol SYM_SIZING;
    static final SimpleSymbol SYM_SCREEN_ORIENTATION;
    static final SimpleSymbol SYM_APP_NAME;
    static final SimpleSymbol SYM_TEXT;
    static final SimpleSymbol SYM_ABOUT_SCREEN;
    static final SimpleSymbol SYM_NULL_VALUE;
    static final SimpleSymbol SYM_GET_MESSAGE;
    static final SimpleSymbol SYM_QUALIFIED;
    /**
     * Only ever assigned Boolean.FALSE, in run(CallContext).
     */
    public Boolean $Stdebug$Mnform$St;
    /**
     * The component fields start as null in run(CallContext). $define fills them by name through
     * SlotSet, so each field name must equal the symbol passed to addToComponents.
     */
    public ThunkableAdMobBanner AdMob_Banner1;
    public ThunkableAdMobInterstitial AdMob_Interstitial1;
    public HorizontalArrangement Horizontal_Arrangement1;
    public WebViewer Web_Viewer1;
    /**
     * These queues grow by consing onto the front, so entries are stored newest first. $define
     * reverses the component, global-var and do-after-creation lists to process them in the order
     * they were added, but walks the events as stored.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Holds the screen under Qualified, each created component under its name, and the handlers
     * under names such as Qualified$Initialize.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Separate environment, named Qualified-global-vars, which $define fills from
     * global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Scheme-callable wrappers. Each carries a selector number that QualifiedFrame switches on to
     * reach the matching Java method.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Qualified$Initialize;
    public final ModuleMethod Qualified$BackPressed;
    public final ModuleMethod AdMob_Banner1$AdLoaded;

    /**
     * Body of nullValueThunk; $define stores its null result as the value of *the-null-value*.
     */
    static Object nullValue() {
        return null;
    }

    /**
     * Receives the messages formatted by the environment methods and by dispatchEvent; its body is
     * empty, so nothing is written.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * A second call with the same symbol replaces the earlier binding rather than adding another.
     */
    public void addToFormEnvironment(Symbol the_symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", the_symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(the_symbol, value);
    }

    public Object lookupInFormEnvironment(Symbol the_symbol, Object default$Mnvalue) {
        // Returns the default both before run(CallContext) has created the environment and when
        // the symbol has no binding, so callers get a value instead of an unbound-variable error.
        if (this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(the_symbol)) {
            return default$Mnvalue;
        }
        return this.form$Mnenvironment.get(the_symbol);
    }

    /**
     * Uses Boolean.FALSE, the Scheme false value, as the default. So lookupHandler yields
     * Boolean.FALSE, not null, for an event with no bound handler.
     */
    public Object lookupInFormEnvironment(Symbol the_symbol) {
        return lookupInFormEnvironment(the_symbol, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not test for a missing environment. It must
     * therefore only be called after run(CallContext) has created form$Mnenvironment.
     */
    public boolean isBoundInFormEnvironment(Symbol the_symbol) {
        return this.form$Mnenvironment.isBound(the_symbol);
    }

    /**
     * Counterpart of addToFormEnvironment for the global-variable environment. $define calls it
     * once per queued global, with the value that global's thunk returns.
     */
    public void addToGlobalVarEnvironment(Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.global$Mnvar$Mnenvironment, val));
        this.global$Mnvar$Mnenvironment.put(var, val);
    }

    /**
     * Prepends a (component . event) pair. $define reads the component name back with car and the
     * event name with cdr, so both must be single values.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element descriptor (container, class name, component name, init thunk).
     * $define reads the parts back with car, cadr, caddr and cadddr, and skips an init thunk equal
     * to Boolean.FALSE.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a two-element (variable thunk) list. In $define the thunk is called with no
     * arguments and its result becomes the variable's value.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * $define later passes each queued item to misc.force. For this screen the item is the Promise
     * wrapping setPropertiesThunk.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error's text, or null for a null error, to RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by calling getMessage through Kawa's named-part lookup, so any object with
     * that method works. It then shows an alert with the message, the YailRuntimeError error type
     * (or Runtime Error for other throwables) and an End Application button label. Any failure,
     * checked or not, is rethrown unchecked through rethrow$.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Returns true only when a handler ran without throwing. The registered name must be bound to
     * the very object that raised the event; an identity mismatch returns false and runs nothing.
     * A handler exception is logged, printed and shown through processException, and the call then
     * returns false.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
        if (isBoundInFormEnvironment(misc.string$To$Symbol(registeredComponentName))) {
            Object objectFound = lookupInFormEnvironment(misc.string$To$Symbol(registeredComponentName));
            if (objectFound != componentObject) {
                return false;
            }
            Object handler = lookupHandler(registeredComponentName, eventName);
            try {
                // Turns the event's argument array into a Scheme list so Scheme.apply can spread
                // it over the handler's parameters.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                return true;
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
                return false;
            }
        }
        // The name is not bound in this form's environment, so the pair is taken out of delegation
        // for this form and the event reports false.
        EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
        return false;
    }

    /**
     * Builds the full event name with EventDispatcher.makeFullEventName and looks it up as a
     * symbol. Handlers are bound in run(CallContext) under names such as AdMob_Banner1$AdLoaded,
     * so the two forms must agree. An unbound name yields Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Order matters here. run() refills the queues first, and the screen is bound as Qualified so
     * components can find it as their container. Events are registered next, then globals and
     * deferred form properties are applied. Only then are components created, configured and
     * initialized, in three separate passes, so every component exists before any property thunk
     * or Initialize refers to it by name.
     */
    @Override
    public void $define() {
        try {
            // Kawa must use the Scheme language defaults before run() evaluates anything.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception while filling the queues is reported but does not stop $define,
                // which continues with whatever was queued.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Qualified = this;
            // Binding the screen under Qualified lets the creation pass find the container of
            // Horizontal_Arrangement1, AdMob_Banner1 and AdMob_Interstitial1.
            addToFormEnvironment(SYM_QUALIFIED, this);
            Object events = this.events$Mnto$Mnregister;
            // Events are registered in stored order, newest first. For this screen that is
            // AdMob_Banner1 AdLoaded, then Qualified BackPressed, then Qualified Initialize.
            while (events != LList.Empty) {
                Pair arg0;
                try {
                    // A list that ends in something other than a Pair or the empty list fails this
                    // cast and is reported as WrongType, here and in the loops below.
                    arg0 = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object event$Mninfo = arg0.getCar();
                Object componentNameValue = lists.car.apply1(event$Mninfo);
                // Symbol values are turned into their names because registerEventForDelegation
                // takes strings; a null value stays null.
                String registeredComponentName = componentNameValue == null ? null : componentNameValue.toString();
                Object eventNameValue = lists.cdr.apply1(event$Mninfo);
                EventDispatcher.registerEventForDelegation(this, registeredComponentName, eventNameValue == null ? null : eventNameValue.toString());
                events = arg0.getCdr();
            }
            try {
                // Added here rather than in run(CallContext), so after the reverse it is the last
                // global applied. It is also the only global this screen queues.
                addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
                // Reversing restores the order of the addToGlobalVars calls.
                LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                Object rest = var$Mnval$Mnpairs;
                while (rest != LList.Empty) {
                    Pair arg0;
                    try {
                        arg0 = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object var$Mnval = arg0.getCar();
                    Object var = lists.car.apply1(var$Mnval);
                    Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // Each thunk runs at this point, after event registration but before any
                    // component exists, so a global's initial value cannot depend on a component.
                    addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(val$Mnthunk));
                    rest = arg0.getCdr();
                }
                // run(CallContext) queues one item here outside the REPL: the Promise around
                // setPropertiesThunk. Forcing it sets AboutScreen, AppName, ScreenOrientation,
                // Sizing, Title and TitleBarColor on the screen before the components are created.
                Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (thunks != LList.Empty) {
                    Pair arg0;
                    try {
                        arg0 = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    // Scheme force evaluates a Promise once and returns any other value unchanged.
                    misc.force(arg0.getCar());
                    thunks = arg0.getCdr();
                }
                // Worked order: run(CallContext) adds Horizontal_Arrangement1, Web_Viewer1,
                // AdMob_Banner1, AdMob_Interstitial1, so the stored list is the reverse of that.
                // Reversing it again creates Horizontal_Arrangement1 before Web_Viewer1 looks it
                // up as its container.
                LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
                // Create every component inside its container and bind it by name.
                Object toCreate = component$Mndescriptors;
                while (toCreate != LList.Empty) {
                    Pair arg0;
                    try {
                        arg0 = (Pair) toCreate;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, toCreate);
                    }
                    Object component$Mninfo = arg0.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    Object component$Mntype = lists.cadr.apply1(component$Mninfo);
                    Object containerName = lists.car.apply1(component$Mninfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container is resolved through the form environment, so it must be the
                    // screen or a component created earlier in this loop.
                    Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make resolves the class name and calls its constructor with the
                    // container as the single argument.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the new object in the public field named after the component, where
                    // the Initialize pass below reads it back with SlotGet.
                    SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) component$Mnname;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
                    }
                    // Binding by name is what lets later containers, property thunks and
                    // dispatchEvent find this component.
                    addToFormEnvironment(componentSymbol, component$Mnobject);
                    toCreate = arg0.getCdr();
                }
                // Run the property initializers of the components.
                Object toInit = component$Mndescriptors;
                while (toInit != LList.Empty) {
                    Pair arg0;
                    try {
                        arg0 = (Pair) toInit;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, toInit);
                    }
                    Object component$Mninfo = arg0.getCar();
                    // The fourth descriptor element is the init thunk; Boolean.FALSE marks a
                    // component without one.
                    Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
                    if (init$Mnthunk != Boolean.FALSE) {
                        // Each thunk sets properties by component symbol through
                        // runtime.setAndCoerceProperty$Ex, which is why every component had to be
                        // created and bound first.
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                    toInit = arg0.getCdr();
                }
                Object toInitialize = component$Mndescriptors;
                while (toInitialize != LList.Empty) {
                    Pair arg0;
                    try {
                        arg0 = (Pair) toInitialize;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, toInitialize);
                    }
                    Object component$Mninfo = arg0.getCar();
                    Object component$Mnname = lists.caddr.apply1(component$Mninfo);
                    // Hands each component, read back from its field, to the inherited
                    // callInitialize, only after all components have their properties set.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                    toInitialize = arg0.getCdr();
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable e) {
            // Rethrows checked throwables without wrapping them, since $define declares none.
            throw rethrow$(e);
        }
    }

    static {
        // Each symbol is built through readResolve so the constant is the canonical instance for
        // its name rather than a private copy.
        try {
            SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            CLASS_ADMOB_INTERSTITIAL_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            CLASS_ADMOB_INTERSTITIAL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
            SYM_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            SYM_ADMOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            CLASS_ADMOB_BANNER_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SYM_TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            CLASS_ADMOB_BANNER = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            CLASS_WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            CLASS_WEB_VIEWER = new FString("com.google.appinventor.components.runtime.WebViewer");
            CLASS_HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            INT_NEGATIVE_TWO = IntNum.make(-2);
            SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            SYM_HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            CLASS_HORIZONTAL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            SYM_QUALIFIED_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("Qualified$BackPressed").readResolve();
            SYM_GO_BACK = (SimpleSymbol) new SimpleSymbol("GoBack").readResolve();
            SYM_CAN_GO_BACK = (SimpleSymbol) new SimpleSymbol("CanGoBack").readResolve();
            SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SYM_QUALIFIED_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Qualified$Initialize").readResolve();
            SYM_ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            SYM_GO_HOME = (SimpleSymbol) new SimpleSymbol("GoHome").readResolve();
            SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            TITLE_BAR_COLOR_VALUE = IntNum.make(new int[]{-12627531, 0});
            SYM_TITLE_BAR_COLOR = (SimpleSymbol) new SimpleSymbol("TitleBarColor").readResolve();
            SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            SYM_ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
            // Name of the global variable that $define binds to the result of nullValueThunk.
            SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SYM_QUALIFIED = (SimpleSymbol) new SimpleSymbol("Qualified").readResolve();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Runs the runtime module, creates both environments and clears the static Qualified and every
     * queue. It then declares the screen's properties, two handlers with their events, the
     * banner's AdLoaded handler and event, and four components. In REPL mode each declaration goes
     * straight to the runtime and any value it produces is written to the context's consumer;
     * otherwise it is queued for $define. It ends with runtime.initRuntime() in both modes.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        // require.find must return a Runnable module instance; running it makes sure the runtime
        // module body has executed before its values, such as the REPL flag, are read below.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runnable;
        try {
            runnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runnable.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_QUALIFIED));
        // The global environment's name is the form name plus -global-vars, which gives
        // Qualified-global-vars.
        FString globalEnvironmentName = strings.stringAppend(misc.symbol$To$String(SYM_QUALIFIED), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
        Qualified = null;
        this.form$Mnname$Mnsymbol = SYM_QUALIFIED;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runnable2;
        try {
            runnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runnable2.run();
        // In the REPL everything is applied at once; otherwise it is queued until the form is created.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_ABOUT_SCREEN, "Create By Sample Studio <!--", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_APP_NAME, "Fifa2018", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_SIZING, "Responsive", SYM_TEXT);
            runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_TITLE, "Qualified Teams", SYM_TEXT);
            // Only the last property call writes its result to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, SYM_NUMBER), result);
        } else {
            // The Promise delays setFormProperties until $define forces it, after the screen is
            // bound in its own environment.
            addToFormDoAfterCreation(new Promise(setPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Handlers are bound under the names lookupHandler rebuilds. In the REPL they go to
            // the runtime's current form environment instead of this one.
            runtime.addToCurrentFormEnvironment(SYM_QUALIFIED_INITIALIZE, this.Qualified$Initialize);
        } else {
            addToFormEnvironment(SYM_QUALIFIED_INITIALIZE, this.Qualified$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the event is registered on the runtime's current form, cast to
            // HandlesEventDispatching. Otherwise the pair waits in events$Mnto$Mnregister.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Qualified", "Initialize");
        } else {
            addToEvents(SYM_QUALIFIED, SYM_INITIALIZE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_QUALIFIED_BACK_PRESSED, this.Qualified$BackPressed);
        } else {
            addToFormEnvironment(SYM_QUALIFIED_BACK_PRESSED, this.Qualified$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Qualified", "BackPressed");
        } else {
            addToEvents(SYM_QUALIFIED, SYM_BACK_PRESSED);
        }
        // The field is cleared before the component is declared; outside the REPL, $define fills
        // it with the created object.
        this.Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Passes the container symbol, class name, component symbol and the Repl init thunk to
            // the runtime.
            Values.writeValues(runtime.addComponentWithinRepl(SYM_QUALIFIED, CLASS_HORIZONTAL_ARRANGEMENT, SYM_HORIZONTAL_ARRANGEMENT1, horizontalArrangementReplInit), result);
        } else {
            addToComponents(SYM_QUALIFIED, CLASS_HORIZONTAL_ARRANGEMENT_TYPE, SYM_HORIZONTAL_ARRANGEMENT1, horizontalArrangementInit);
        }
        this.Web_Viewer1 = null;
        // Web_Viewer1 names Horizontal_Arrangement1 as its container, so the arrangement has to be
        // declared before it.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT1, CLASS_WEB_VIEWER, SYM_WEB_VIEWER1, webViewerReplInit), result);
        } else {
            addToComponents(SYM_HORIZONTAL_ARRANGEMENT1, CLASS_WEB_VIEWER_TYPE, SYM_WEB_VIEWER1, webViewerInit);
        }
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_QUALIFIED, CLASS_ADMOB_BANNER, SYM_ADMOB_BANNER1, adMobBannerReplInit), result);
        } else {
            addToComponents(SYM_QUALIFIED, CLASS_ADMOB_BANNER_TYPE, SYM_ADMOB_BANNER1, adMobBannerInit);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
        } else {
            addToFormEnvironment(SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        } else {
            addToEvents(SYM_ADMOB_BANNER1, SYM_AD_LOADED);
        }
        this.AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SYM_QUALIFIED, CLASS_ADMOB_INTERSTITIAL, SYM_ADMOB_INTERSTITIAL1, adMobInterstitialReplInit), result);
        } else {
            addToComponents(SYM_QUALIFIED, CLASS_ADMOB_INTERSTITIAL_TYPE, SYM_ADMOB_INTERSTITIAL1, adMobInterstitialInit);
        }
        runtime.initRuntime();
    }

    /**
     * Body of setPropertiesThunk, with the same six settings as the REPL branch of
     * run(CallContext). setAndCoerceProperty$Ex converts each value to the named type (text or
     * number) before setting it, and the result of the last call is returned.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_ABOUT_SCREEN, "Create By Sample Studio <!--", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_APP_NAME, "Fifa2018", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_SIZING, "Responsive", SYM_TEXT);
        runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_TITLE, "Qualified Teams", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_QUALIFIED, SYM_TITLE_BAR_COLOR, TITLE_BAR_COLOR_VALUE, SYM_NUMBER);
    }

    /**
     * The Repl and non-Repl bodies form identical pairs. The Repl one runs through
     * addComponentWithinRepl, the other in the property pass of $define, each returning the result
     * of its last setting.
     */
    static Object horizontalArrangementReplInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_HEIGHT, INT_NEGATIVE_TWO, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, INT_NEGATIVE_TWO, SYM_NUMBER);
    }

    static Object horizontalArrangementInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_HEIGHT, INT_NEGATIVE_TWO, SYM_NUMBER);
        return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, INT_NEGATIVE_TWO, SYM_NUMBER);
    }

    /**
     * Sets the page the viewer treats as home; Qualified$Initialize later calls GoHome to open it.
     */
    static Object webViewerReplInitBody() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "http://www.fifa.com/worldcup/preliminaries/index.html", SYM_TEXT);
    }

    static Object webViewerInitBody() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "http://www.fifa.com/worldcup/preliminaries/index.html", SYM_TEXT);
    }

    /**
     * Sets the ad unit id as text and TestMode to false, coerced as boolean; the interstitial
     * bodies below do the same for AdMob_Interstitial1.
     */
    static Object adMobBannerReplInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_BANNER_AD_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    static Object adMobBannerInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "YOUR_ADMOB_BANNER_AD_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    static Object adMobInterstitialReplInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    static Object adMobInterstitialInitBody() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", SYM_TEXT);
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
    }

    /**
     * Joins the names of the given symbols and interns the result as one symbol; for example,
     * Web_Viewer1 and GoHome give Web_Viewer1GoHome. A non-symbol argument raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
        LList symbols = LList.makeList(args, 0);
        LList lst = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair arg0;
            try {
                arg0 = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = arg0.getCdr();
            Object car$Mnval = arg0.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car$Mnval;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car$Mnval);
            }
            // Names are prepended, so the list is backwards until reverseInPlace restores argument
            // order for string-append.
            lst = Pair.make(misc.symbol$To$String(symbol), lst);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(lst));
        CharSequence charSequence;
        try {
            charSequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(charSequence);
    }

    /**
     * All ModuleMethods share one QualifiedFrame whose form field points back to this instance.
     * The selector given to each one is the case QualifiedFrame uses to route a call to the
     * matching method.
     */
    public Qualified() {
        ModuleInfo.register(this);
        QualifiedFrame frame = new QualifiedFrame();
        frame.form = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER, 8194);
        // Thunks without a procedure name are reached through these static fields by
        // run(CallContext) and $define.
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime6322430807602760.scm:552");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        setPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        this.Qualified$Initialize = new ModuleMethod(frame, 18, SYM_QUALIFIED_INITIALIZE, 0);
        this.Qualified$BackPressed = new ModuleMethod(frame, 19, SYM_QUALIFIED_BACK_PRESSED, 0);
        horizontalArrangementReplInit = new ModuleMethod(frame, 20, null, 0);
        horizontalArrangementInit = new ModuleMethod(frame, 21, null, 0);
        webViewerReplInit = new ModuleMethod(frame, 22, null, 0);
        webViewerInit = new ModuleMethod(frame, 23, null, 0);
        adMobBannerReplInit = new ModuleMethod(frame, 24, null, 0);
        adMobBannerInit = new ModuleMethod(frame, 25, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 26, SYM_ADMOB_BANNER1_AD_LOADED, 0);
        adMobInterstitialReplInit = new ModuleMethod(frame, 27, null, 0);
        adMobInterstitialInit = new ModuleMethod(frame, 28, null, 0);
    }

    /**
     * Initialize handler: makes this the current form, sends the web viewer to its home page and
     * starts loading both ads. It returns the result of the interstitial LoadAd.
     */
    public Object Qualified$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_HOME, LList.Empty, LList.Empty);
        runtime.callComponentMethod(SYM_ADMOB_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
    }

    /**
     * BackPressed handler: when CanGoBack returns anything other than false, the viewer steps back
     * in its history. Otherwise the screen is closed through the close-screen primitive.
     */
    public Object Qualified$BackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_CAN_GO_BACK, LList.Empty, LList.Empty) != Boolean.FALSE ? runtime.callComponentMethod(SYM_WEB_VIEWER1, SYM_GO_BACK, LList.Empty, LList.Empty) : runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * AdLoaded handler: shows the banner by setting Visible to true once an ad has arrived.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
    }

    /**
     * Runnable entry point, called from $define. It swaps the context's consumer for VoidConsumer,
     * so values run(CallContext) writes are discarded. Any throwable is passed with the saved
     * consumer to ModuleBody.runCleanup instead of being thrown here.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(context);
            error = null;
        } catch (Throwable e) {
            error = e;
        }
        ModuleBody.runCleanup(context, error, consumer);
    }

    /**
     * Throws any Throwable without a checked declaration by casting it to the inferred type
     * parameter. The declared RuntimeException return lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
