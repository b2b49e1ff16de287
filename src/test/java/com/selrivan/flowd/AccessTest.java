/*
 * Robolectric tests of the sign-in screens: the start screen, login, registration and password
 * reset, driven by filling fields and clicking as a user would. Helpers start each screen, fill
 * its form, and read the next launched intent, a field's error or the "sp" preferences that a
 * successful login fills. Replies arrive asynchronously, so several tests wait through inherited
 * JobTest helpers for a toast or a started screen. Each test then asserts what the screen shows
 * after the reply: enabled state, visibility and saved preferences.
 */
package com.selrivan.flowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, log in, register, forgot password; the login and register form rules. */
public class AccessTest extends JobTest {
    /**
     * Register form fields in the order register fills them. Index 6 is the password confirmation,
     * which is checked against the password rather than for being empty.
     */
    static final int[] FORM = {R.id.edittext1, R.id.edittext2, R.id.edittext3, R.id.edittext4, R.id.edittext5, R.id.edittext6, R.id.edittext7};

    /**
     * The tests seed a saved email and password here, and read back sdata, token and the login
     * after a successful sign-in.
     */
    static SharedPreferences sp() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    /** The next started screen (its data for a browser) and the extras named, one space between. */
    static String opened(Activity from, String... keys) {
        // Consumes the next started intent, so two calls in a row read two different launches. A
        // null intent makes this throw.
        Intent in = next(from);
        // An intent with a component is named by its short class name minus the leading dot, so
        // ".MainActivity" becomes "MainActivity". A browser intent has no component and is named
        // by its data URI.
        StringBuilder sb = new StringBuilder(in.getComponent() == null ? in.getDataString() : in.getComponent().getShortClassName().substring(1));
        // Keys missing from the intent are skipped, so absent extras add no spaces.
        for (String k : keys) if (in.hasExtra(k)) sb.append(' ').append(in.getStringExtra(k));
        return sb.toString();
    }

    static SplashActivity splash() {
        // Granted before the start screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity a = start(SplashActivity.class);
        // Runs the main looper's tasks due within the next second, so anything the start screen
        // posts with a delay up to that has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    static MainActivity login(String email, String password) {
        MainActivity a = start(MainActivity.class);
        ((EditText) a.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) a.findViewById(R.id.pass_edittext)).setText(password);
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    /**
     * values must hold at least seven strings, one per FORM field in order, or the loop throws an
     * ArrayIndexOutOfBoundsException.
     */
    static RegisterActivity register(String... values) {
        RegisterActivity a = start(RegisterActivity.class);
        for (int i = 0; i < FORM.length; i++) ((EditText) a.findViewById(FORM[i])).setText(values[i]);
        a.findViewById(R.id.reg_btn).performClick();
        return a;
    }

    static String error(Activity a, int field) {
        // String.valueOf turns a field with no error into "null", so a missing error fails the
        // comparison instead of throwing.
        return String.valueOf(((EditText) a.findViewById(field)).getError());
    }

    @Test
    public void startShowsLoginAndRegisterOrLogsInWithSavedDetails() throws Exception {
        // With no saved login, the start screen shows its two buttons, and each click launches its
        // own screen.
        SplashActivity a = splash();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_linear).getVisibility());
        a.findViewById(R.id.login_btn).performClick();
        assertEquals("MainActivity", opened(a));
        a.findViewById(R.id.reg_btn).performClick();
        assertEquals("RegisterActivity", opened(a));

        // Saved credentials make the next start screen sign in by itself. It opens Home and stores
        // the student data, whose profile regNum belongs to AMINA.
        sp().edit().putString("email", AMINA).putString("password", "amina123").apply();
        SplashActivity b = splash();
        waitUntil(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals("HomeActivity", opened(b));
        assertEquals("STU/24/001", new JSONObject(sp().getString("sdata", "")).getJSONObject("profile").getString("regNum"));
    }

    @Test
    public void logInSavesTheLoginAndOpensHome() throws Exception {
        MainActivity a = login(MUSA, "musa123");
        // The button is disabled as soon as the request is sent, before any reply arrives.
        assertFalse(a.findViewById(R.id.login_btn).isEnabled());
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("HomeActivity", opened(a));
        assertEquals("STU/24/002", new JSONObject(sp().getString("sdata", "")).getJSONObject("profile").getString("regNum"));
        assertFalse(sp().getString("token", "").isEmpty());
        // The login is saved exactly as typed, which is what the start screen reads later to sign
        // in again.
        assertEquals(MUSA + " musa123", sp().getString("email", "") + " " + sp().getString("password", ""));

        a.findViewById(R.id.forgot_txt).performClick();
        assertEquals("SentotpActivity", opened(a));
        a.findViewById(R.id.register).performClick();
        assertEquals("RegisterActivity", opened(a));
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Do you want to exit?", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void registerPostsAFullFormAndEndsInTheErrorBranch() {
        // A complete form with matching passwords: the fields are locked and the progress bar is
        // shown while the request runs.
        RegisterActivity a = register("Hauwa", "Sule", "hauwa@students.example", "08030000009", "Kano", "hauwa123", "hauwa123");
        assertFalse(a.findViewById(R.id.edittext1).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pro).getVisibility());
        waitUntil(() -> toast() != null);
        // The toast starts with a Volley class name, so the request ended in its error listener.
        // Afterwards the form is unlocked, the progress bar hidden and the register text shown
        // again.
        assertTrue(toast(), toast().startsWith("com.android.volley"));
        assertTrue(a.findViewById(R.id.edittext7).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.pro).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.register_txt).getVisibility());
    }

    @Test
    public void forgotPasswordAsksForAnEmailThenShowsTheResult() {
        SentotpActivity a = start(SentotpActivity.class);
        // Clicking with an empty email field sends nothing and only shows a toast.
        a.findViewById(R.id.ssend).performClick();
        assertEquals("Enter your email", toast());
        ((EditText) a.findViewById(R.id.semail)).setText(AMINA);
        a.findViewById(R.id.ssend).performClick();
        assertFalse(a.findViewById(R.id.ssend).isEnabled());
        // The send button stays disabled until the request finishes; the result line then shows
        // the network error.
        waitUntil(() -> a.findViewById(R.id.ssend).isEnabled());
        assertEquals("No network available", texts(a.findViewById(R.id.txt1)).trim());
    }

    @Test
    public void loginAndRegisterFormsNameEachMissingField() {
        assertEquals("email address is required", error(login("", "x"), R.id.email_edittext));
        MainActivity m = login(AMINA, "");
        assertEquals("password is required", error(m, R.id.pass_edittext));
        assertTrue(m.findViewById(R.id.login_btn).isEnabled());

        String[] errors = {"firstname is required", "lastname is required", "email is required", "phone is required",
                "state is required", "password is required"};
        // Empties one field per round while the others stay "x". With empty = 2 the values are x,
        // x, "", x, x, x, x, and edittext3 must report "email is required". When the password
        // itself is emptied, the confirmation "x" no longer matches, yet the required error is
        // expected on edittext6.
        for (int empty = 0; empty < errors.length; empty++) {
            String[] values = {"x", "x", "x", "x", "x", "x", "x"};
            values[empty] = "";
            RegisterActivity r = register(values);
            assertEquals(errors[empty], error(r, FORM[empty]));
            assertTrue(r.findViewById(R.id.edittext1).isEnabled());
        }
        // Every field is filled but the confirmation differs. The mismatch error lands on
        // edittext7 and no request starts, so the progress bar stays hidden.
        RegisterActivity r = register("x", "x", "x", "x", "x", "x", "y");
        assertEquals("password do not match", error(r, R.id.edittext7));
        assertEquals(View.GONE, r.findViewById(R.id.pro).getVisibility());
    }

    @Test
    public void wrongLoginGivesTheToastAndReenablesTheForm() {
        // A rejected login re-enables the form, launches nothing and stores no sdata.
        MainActivity a = login(AMINA, "wrong");
        waitForToast("Incorrect login details");
        for (int id : new int[] {R.id.login_btn, R.id.email_edittext, R.id.pass_edittext}) assertTrue(a.findViewById(id).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.pro).getVisibility());
        assertNull(next(a));
        assertFalse(sp().contains("sdata"));

        ShadowToast.reset();
        // The same wrong password, now saved in preferences: the start screen's own sign-in fails
        // the same way and falls back to its login and register buttons.
        sp().edit().putString("email", AMINA).putString("password", "wrong").apply();
        SplashActivity s = splash();
        waitForToast("Incorrect login details");
        assertNull(next(s));
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_linear).getVisibility());

        // a saved email without a password, as registering leaves it: the error reply has no status_code
        ShadowToast.reset();
        sp().edit().remove("password").apply();
        SplashActivity r = splash();
        waitForToast("Incorrect login details");
        assertEquals(View.VISIBLE, r.findViewById(R.id.btn_linear).getVisibility());
    }
}
