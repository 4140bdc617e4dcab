/*
 * Checks the Qualified screen under Robolectric. Each test gets a fresh screen through create,
 * start and resume, so $define has run and Initialize has been raised before the test body begins.
 * Views are found by child index under the form's content layout. The form's Scheme procedures are
 * applied through Scheme.apply, with their arguments passed as one list.
 */
package com.brividor.Fifa2018;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.standard.Scheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen's jobs, each started as Android starts the screen, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class QualifiedTest {
    /**
     * The page the Initialize handler is expected to open through GoHome; the back tests also push
     * it as the newest history entry.
     */
    private static final String HOME_URL = "http://www.fifa.com/worldcup/preliminaries/index.html";

    private Qualified screen;

    @Before
    public void startScreen() {
        screen = Robolectric.buildActivity(Qualified.class).setup().get();
    }

    /**
     * The view at the path of child indexes under the form's layout.
     */
    private View view(int... path) {
        // Starts at the vertical LinearLayout that Form.onCreate set as content view, and each
        // index goes one level down. So view() is that layout, and view(0, 0) is the first child
        // of its first child. A path through a view that is not a ViewGroup fails with
        // ClassCastException.
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    /**
     * Applies one of the form's procedures as a Scheme caller does, through the checked call.
     */
    private static Object call(Procedure procedure, Object... args) throws Throwable {
        // LList.makeList(args, 0) turns the varargs into the list that Scheme.apply spreads as the
        // arguments, so an empty array makes a call with no arguments.
        return Scheme.apply.apply2(procedure, LList.makeList(args, 0));
    }

    private static SimpleSymbol symbol(String name) {
        // string->symbol interns, so every call with the same name gives the same SimpleSymbol;
        // the assertSame checks on symbols rest on that.
        return misc.string$To$Symbol(name);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startSetsThePropertiesAndMakesTheComponents() {
        // The title and the portrait lock come from $define's setters on the form. The width shows
        // that the arrangement turned its fill-parent size into MATCH_PARENT.
        assertEquals("Qualified Teams", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view(0).getLayoutParams().width);
        assertTrue(view(0, 0) instanceof WebView);
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(symbol("Web_Viewer1")));
        assertSame(screen.AdMob_Interstitial1, screen.lookupInFormEnvironment(symbol("AdMob_Interstitial1")));
        assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    }

    @Test
    public void initializeGoesHomeAndLoadsTheBanner() {
        // Initialize is raised at the end of Form.onCreate, so its handler has already run. The
        // banner placeholder starts GONE, so VISIBLE shows that its AdLoaded handler ran.
        assertEquals(HOME_URL, shadowOf((WebView) view(0, 0)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view(1).getVisibility());
    }

    @Test
    public void backGoesBackInTheWebViewerThenClosesTheScreen() {
        // Two history entries give the web view one page to go back to, so the first press goes
        // back and the second finds none.
        shadowOf((WebView) view(0, 0)).pushEntryToHistory("http://www.fifa.com/");
        shadowOf((WebView) view(0, 0)).pushEntryToHistory(HOME_URL);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(1, shadowOf((WebView) view(0, 0)).getGoBackInvocations());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adLoadedShowsTheBanner() {
        view(1).setVisibility(View.GONE);
        screen.AdMob_Banner1.LoadAd();
        assertEquals(View.VISIBLE, view(1).getVisibility());
    }

    @Test
    public void anotherComponentUnderARegisteredNameIsRefused() {
        view(1).setVisibility(View.GONE);
        // The interstitial also raises AdLoaded, and the dispatcher hands it to the screen under a
        // name registered for that event, such as AdMob_Banner1. The raising component is not the
        // one bound to that name, so no handler may run and the banner stays hidden.
        screen.AdMob_Interstitial1.LoadAd();
        assertEquals(View.GONE, view(1).getVisibility());
    }

    @Test
    public void aNameNoLongerBoundIsUnregistered() {
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "AdLoaded");
        // Ghost is registered but not bound, so this dispatch is expected to drop Ghost's
        // registration.
        screen.AdMob_Banner1.LoadAd();
        screen.addToFormEnvironment(symbol("Ghost"), screen.AdMob_Banner1);
        screen.addToFormEnvironment(symbol("Ghost$AdLoaded"), screen.Qualified$BackPressed);
        // Ghost is now bound, with the BackPressed procedure as its AdLoaded handler, yet nothing
        // runs it: the earlier dispatch removed the registration.
        screen.AdMob_Banner1.LoadAd();
        assertFalse(screen.isFinishing());
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "AdLoaded");
        // Once registered again, Ghost's handler runs for the banner's AdLoaded and finishes the
        // screen.
        screen.AdMob_Banner1.LoadAd();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aThrowingHandlerIsShownInAnAlertAndNotHandled() {
        // With Web_Viewer1 bound to a string, the BackPressed handler throws when it reaches the
        // web viewer.
        screen.addToFormEnvironment(symbol("Web_Viewer1"), "not a component");
        assertFalse(screen.dispatchEvent(screen, "Qualified", "BackPressed", new Object[0]));
        AlertDialog alert = latestAlert();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("End Application", button.getText().toString());
        button.performClick();
        // The click hands the dialog's listener to the main looper, so the looper must run before
        // finish() has happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // A YailRuntimeError supplies its own error type as the alert's title, and its message as
        // the alert's text.
        screen.addToFormEnvironment(symbol("Qualified$BackPressed"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new YailRuntimeError("Bad index", "List Error");
            }
        });
        assertFalse(screen.dispatchEvent(screen, "Qualified", "BackPressed", new Object[0]));
        assertEquals("List Error", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("Bad index", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void aLiveLoadAppliesEverythingAtOnce() throws Throwable {
        assertNotSame(LList.Empty, screen.events$Mnto$Mnregister);
        WebViewer queuedWebViewer = screen.Web_Viewer1;
        EventDispatcher.unregisterEventForDelegation(screen, "Qualified", "BackPressed");
        EventDispatcher.unregisterEventForDelegation(screen, "AdMob_Banner1", "AdLoaded");
        screen.setTitle("Loading");
        // The REPL flag is a static of the runtime, so the finally block resets it to keep it out
        // of other tests.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            call(screen.$define);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals("Qualified Teams", screen.getTitle().toString());
        assertSame(LList.Empty, screen.events$Mnto$Mnregister);
        assertSame(LList.Empty, screen.components$Mnto$Mncreate);
        // The live load makes a new Web_Viewer1 and rebinds its name. Its views come after the
        // first load's, so the new arrangement is child 2 and the new banner placeholder is child
        // 3.
        assertNotSame(queuedWebViewer, screen.Web_Viewer1);
        assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(symbol("Web_Viewer1")));
        assertTrue(view(2, 0) instanceof WebView);
        screen.AdMob_Banner1.LoadAd();
        assertEquals(View.VISIBLE, view(3).getVisibility());
        shadowOf((WebView) view(2, 0)).pushEntryToHistory("http://www.fifa.com/");
        shadowOf((WebView) view(2, 0)).pushEntryToHistory(HOME_URL);
        screen.onBackPressed();
        assertEquals(1, shadowOf((WebView) view(2, 0)).getGoBackInvocations());
    }

    @Test
    public void theFormsProceduresWorkThroughCheckedCalls() throws Throwable {
        call(screen.add$Mnto$Mnform$Mnenvironment, symbol("x"), "value");
        assertEquals("value", call(screen.lookup$Mnin$Mnform$Mnenvironment, symbol("x")));
        assertEquals(Boolean.TRUE, call(screen.is$Mnbound$Mnin$Mnform$Mnenvironment, symbol("x")));
        assertEquals(Boolean.FALSE, call(screen.lookup$Mnin$Mnform$Mnenvironment, symbol("unbound")));
        assertEquals("default", call(screen.lookup$Mnin$Mnform$Mnenvironment, symbol("unbound"), "default"));
        call(screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment, symbol("g"), "global");
        assertEquals("global", screen.global$Mnvar$Mnenvironment.get(symbol("g")));
        assertFalse(screen.form$Mnenvironment.isBound(symbol("g")));
        call(screen.add$Mnto$Mnevents, symbol("C"), symbol("E"));
        // Each queue puts the newest entry first, so car is the entry just added; an event entry
        // pairs a component name with an event name.
        assertSame(symbol("E"), ((Pair) lists.car.apply1(screen.events$Mnto$Mnregister)).getCdr());
        call(screen.add$Mnto$Mncomponents, symbol("Qualified"), "type", symbol("C"), Boolean.FALSE);
        // A component entry lists container, type, name and init thunk in call order, so caddr is
        // the name.
        assertSame(symbol("C"), lists.caddr.apply1(lists.car.apply1(screen.components$Mnto$Mncreate)));
        call(screen.add$Mnto$Mnglobal$Mnvars, symbol("v"), "thunk");
        assertEquals("thunk", lists.cadr.apply1(lists.car.apply1(screen.global$Mnvars$Mnto$Mncreate)));
        call(screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation, "after");
        assertEquals("after", lists.car.apply1(screen.form$Mndo$Mnafter$Mncreation));
        assertSame(screen.Qualified$BackPressed, call(screen.lookup$Mnhandler, "Qualified", "BackPressed"));
        call(screen.send$Mnerror, "oops");
        assertEquals("sendError: oops", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }

    @Test
    public void checkedCallsAdmitWhatTheApplyCasesTakeAndRefuseTheRest() throws Throwable {
        call(screen.process$Mnexception, new RuntimeException("boom"));
        assertEquals("Runtime Error", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("boom", shadowOf(latestAlert()).getMessage().toString());
        // Answers #t because the BackPressed handler ran; with no history in the web view, that
        // handler finishes the screen.
        assertEquals(Boolean.TRUE, call(screen.dispatchEvent, screen, "Qualified", "BackPressed", new Object[0]));
        assertTrue(screen.isFinishing());
        for (Procedure needsSymbol : new Procedure[] {screen.lookup$Mnin$Mnform$Mnenvironment, screen.add$Mnto$Mnform$Mnenvironment}) {
            try {
                call(needsSymbol, "x", "value");
                fail("WrongType expected");
            } catch (WrongType expected) {
                assertTrue(expected.getMessage().startsWith("Argument #1 (x)"));
            }
        }
    }

    @Test
    public void symbolAppendJoinsSymbolNamesIntoOneSymbol() throws Throwable {
        assertSame(symbol("Qualified$Initialize"), Qualified.symbolAppend(new Object[] {symbol("Qualified"), symbol("$"), symbol("Initialize")}));
        try {
            // A part that is not a symbol fails in symbol->string with WrongType rather than being
            // converted.
            Qualified.symbolAppend(new Object[] {symbol("a"), "b"});
            fail("WrongType expected");
        } catch (WrongType expected) {
            assertTrue(expected.getMessage().contains("symbol->string"));
        }
    }
}
