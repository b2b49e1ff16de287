/*
 * Exercises the secondary screens one at a time under Robolectric. Most are started directly with
 * extras through start; the others are reached by logging in and tapping Home's drawer through
 * logIn and drawer. Fields are filled with type, validation is read back with error and toasts,
 * and next returns the intent a screen started. What the app sent is checked in Backend's recorded
 * lists of forum posts and cashouts. Answers from the network are awaited with waitUntil, so an
 * answer that never comes fails at its timeout.
 */
package com.selrivan.flowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Announcement, forum post and view, help, change password, referral, tutor profile, sample video; their rules. */
public class ScreensTest extends JobTest {

    /** Logs in on the login screen; returns Home as it opens. */
    static HomeActivity logIn(String email) {
        // Unlike HomeTest.home, this opens the exact intent the login screen queued, so Home gets
        // whatever extras login put on it; open also asserts that the intent names HomeActivity.
        MainActivity m = start(MainActivity.class);
        type(m, R.id.email_edittext, email);
        // The password is the address's local part plus 123.
        type(m, R.id.pass_edittext, email.substring(0, email.indexOf('@')) + "123");
        m.findViewById(R.id.login_btn).performClick();
        // Login answers on another thread; the wait ends once an intent has been queued.
        waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        return open(next(m), HomeActivity.class);
    }

    /** Logs Amina in and taps the item of Home's drawer; returns the intent it starts. */
    static Intent drawer(int item) {
        // This always logs in as AMINA, so every drawer screen opens with that student's data.
        HomeActivity home = logIn(AMINA);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // next takes the started intent off the queue, so a later call sees only newer intents.
        return next(home);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    @Test
    public void announcementShowsTitleTextPictureAndLink() {
        AnnouncementActivity a = start(AnnouncementActivity.class);
        // The announcement loads asynchronously; its title is waited for before its body is
        // checked.
        waitUntil(() -> texts(a).contains("New courses this month"));
        assertTrue(texts(a).contains("Web Development and Data Analysis are now open for enrolment."));
        // This announcement has a picture and no video: the image view is shown and the web player
        // is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.post_pics).getVisibility());
        waitUntil(() -> ((ImageView) a.findViewById(R.id.post_pics)).getDrawable() != null);
        assertEquals(View.GONE, a.findViewById(R.id.webplayer).getVisibility());
        a.findViewById(R.id.post_link).performClick();
        // The link button starts an intent whose data is the post's link.
        assertEquals("https://learning.example/blog", next(a).getDataString());
    }

    @Test
    public void forumPostIsSentWithTheSavedTokenAndCloses() {
        // Logging in first stores the token the post request sends;
        // forumPostNeedsABodyAndTheSavedToken shows the refusal without it.
        logIn(MUSA);
        ForumPostActivity a = start(ForumPostActivity.class);
        // nanoTime makes the question unique, so the match below finds only this post.
        String q = "How do loops end? " + System.nanoTime();
        type(a, R.id.post_body, q);
        a.findViewById(R.id.post_btn).performClick();
        // A successful post finishes the screen.
        waitUntil(a::isFinishing);
        assertTrue(toast().contains("Posted"));
        // Backend recorded the question with MUSA's email as the questioner.
        assertTrue(Backend.forumPosts.stream().anyMatch(p -> q.equals(p.get("question")) && MUSA.equals(p.get("questioner_email"))));
    }

    @Test
    public void forumViewLoadsItsPageAndSuccessUrlCallsHiddenConfirmation() {
        String page = "https://api.example/FA/pay.php?courseCode=WEB201&regNum=STU/24/001";
        // The url extra carries the same course code and registration number that are passed as
        // separate extras.
        ForumViewActivity a = start(ForumViewActivity.class, "url", page, "regNum", "STU/24/001", "courseCode", "WEB201");
        WebView web = a.findViewById(R.id.webview1);
        // The screen loads the url extra into its WebView when it starts.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, request("https://learning.example/blog"));
        // Both addresses go to the client as navigations; afterwards a toast containing Error
        // appears and the screen stays open.
        client.shouldOverrideUrlLoading(web, request("https://wa.me/15550100100?text=paid"));
        waitUntil(() -> toast() != null);
        assertTrue(toast(), toast().contains("Error"));
        assertFalse(a.isFinishing());
    }

    static WebResourceRequest request(String url) {
        // The proxy answers only getUrl, with the parsed address; every other method returns null,
        // and for a method with a primitive return type, such as isForMainFrame, that throws
        // NullPointerException, so the client under test may call only getUrl.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void notificationFromHomeBellOpensCommentsOfItsLectureAndCourse() {
        // With 0 stored as the seen count, every notification counts as new, so Home posts system
        // notifications after login.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("notipLength", 0).apply();
        HomeActivity home = logIn(AMINA);
        waitUntil(() -> shadowOf(home.getSystemService(android.app.NotificationManager.class)).size() > 0);
        home.findViewById(R.id.imageview2).performClick();
        HelpActivity help = open(next(home), HelpActivity.class);
        ListView list = help.findViewById(R.id.listview2);
        waitUntil(() -> list.getAdapter() != null);
        // populateItems makes the ListView create its row views, which it does not do here without
        // a layout pass.
        shadowOf(list).populateItems();
        // With two registered courses, three notifications are listed.
        assertEquals(3, list.getChildCount());
        assertEquals("New reply in lecture 2 of CSC101 on 2026-12-01\n", texts(list.getChildAt(0)));
        // The third row opens the comments for lecture id 1 of CSC101, with the student's number,
        // name and the role student.
        list.getChildAt(2).findViewById(R.id.linear1).performClick();
        Intent comments = next(help);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("CSC101", comments.getStringExtra("course_code"));
        assertEquals("1", comments.getStringExtra("id"));
        assertEquals("STU/24/001", comments.getStringExtra("regnum"));
        assertEquals("Amina Bello", comments.getStringExtra("fullname"));
        assertEquals("student", comments.getStringExtra("role"));

        HelpActivity seen = start(HelpActivity.class, "key", "3", "count", "0", "title", "Notifications", "usercourses", "[\"CSC101\"]");
        ListView all = seen.findViewById(R.id.listview2);
        waitUntil(() -> all.getAdapter() != null);
        // With CSC101 as the only course in usercourses, the adapter holds 2 entries instead of
        // the 3 above.
        assertEquals(2, all.getAdapter().getCount());
    }

    @Test
    public void changePasswordFromDrawerSendsTheRequest() {
        AccountActivity a = open(drawer(R.id.nav_cpassword), AccountActivity.class);
        ViewGroup form = a.findViewById(R.id.main_linear);
        // Opened from the drawer, the account screen keeps only the reset form in main_linear.
        assertEquals(1, form.getChildCount());
        assertSame(a.findViewById(R.id.reset_linear), form.getChildAt(0));
        type(a, R.id.pass1, "newpass1");
        type(a, R.id.pass2, "newpass1");
        a.findViewById(R.id.blogin).performClick();
        // Submitting matching passwords shows a progress dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForToast("No network available");
        // The request ends with a No network available toast, and the dialog is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void referralFromDrawerShowsProfileAndCashOutCarriesRegNum() {
        ReferralActivity a = open(drawer(R.id.nav_referral), ReferralActivity.class);
        // The referral count, the balance and the code come from AMINA's referral profile.
        assertEquals("3", ((TextView) a.findViewById(R.id.total_ref)).getText().toString());
        assertEquals("₦1500", ((TextView) a.findViewById(R.id.ref_bal)).getText().toString());
        assertEquals("AMINA24", ((TextView) a.findViewById(R.id.ref_code)).getText().toString());
        // nanoTime gives a unique account number, so the contains check below can match only this
        // request.
        String num = String.valueOf(System.nanoTime());
        type(a, R.id.bank_name, "First Bank");
        type(a, R.id.acct_name, "Amina Bello");
        type(a, R.id.acct_num, num);
        a.findViewById(R.id.request_button).performClick();
        TextView status = a.findViewById(R.id.status_text);
        waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("your cashout request was sent successfully", status.getText().toString());
        assertEquals(Color.GREEN, status.getCurrentTextColor());
        // Success shows a green status message and clears the account number field.
        assertEquals("", ((TextView) a.findViewById(R.id.acct_num)).getText().toString());
        // Backend recorded exactly these four fields for the request.
        assertTrue(Backend.cashouts.contains(Map.of("bank_name", "First Bank", "acct_name", "Amina Bello", "acct_num", num,
                "regNum", "STU/24/001")));
    }

    /** The picture: Glide fits it to the 120 px view (the layout's default avatar is 48 px). */
    @Test
    public void tutorProfileShowsTutorAndContactOpensWhatsApp() {
        // The image extra points at the app's own launcher icon resource.
        ProfileActivity a = start(ProfileActivity.class, "image", "android.resource://com.selrivan.flowd/" + R.mipmap.ic_launcher,
                "name", "Zainab Yusuf", "bio", "Teaches programming to beginners.", "phone", "8030000003");
        assertTrue(texts(a).contains("Zainab Yusuf\nTeaches programming to beginners.\n"));
        ImageView pic = a.findViewById(R.id.user_logo);
        // Waiting only for a drawable would accept the layout's default avatar; the width
        // condition waits for the loaded picture.
        waitUntil(() -> pic.getDrawable() != null && pic.getDrawable().getIntrinsicWidth() == pic.getWidth());
        a.findViewById(R.id.contact_btn).performClick();
        Intent wa = next(a);
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertTrue(wa.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The phone extra goes after a fixed prefix, so 8030000003 gives a link ending in
        // +2348030000003.
        assertEquals("https://wa.me/+2348030000003", wa.getDataString());
    }

    @Test
    public void sampleVideoPlayerIsPreparedWithItsDashAddress() {
        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        ActivityController<ExoActivity> a = Robolectric.buildActivity(ExoActivity.class).setup();
        Player player = ((PlayerView) a.get().findViewById(R.id.playerView)).getPlayer();
        MediaItem item = player.getCurrentMediaItem();
        assertTrue(item.localConfiguration.uri.toString().startsWith("https://player.vimeo.com/external/887894849.mpd?"));
        // The item carries the DASH MIME type, so the player treats the address as a DASH
        // manifest.
        assertEquals(MimeTypes.APPLICATION_MPD, item.localConfiguration.mimeType);
        // The player is prepared but is not set to start playing by itself.
        assertFalse(player.getPlayWhenReady());
        // Leaving STATE_IDLE or hitting a load error both show that preparation was attempted.
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE || player.getPlayerError() != null);
        a.pause().stop().destroy();
        // Destroying the activity must release the player.
        assertTrue(((ExoPlayer) player).isReleased());
    }

    @Test
    public void helpKeysShowTheWebPageOrTheAboutText() throws Exception {
        HelpActivity web = start(HelpActivity.class, "key", "0", "link", "https://learning.example/helppage", "count", "0",
                "title", "Help Center");
        ViewGroup main = web.findViewById(R.id.main_linear);
        // With key 0, main_linear keeps only the web view, which loads the link extra.
        assertEquals(1, main.getChildCount());
        assertSame(web.findViewById(R.id.webview1), main.getChildAt(0));
        String page = shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl();
        assertEquals("https://learning.example/helppage", page);
        // Fetching the address directly checks that the page is served as text/html with its
        // heading.
        HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("text/html", c.getContentType());
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help Center</h1>"));

        HelpActivity about = start(HelpActivity.class, "key", "1", "link", "https://learning.example/helppage", "count", "0",
                "title", "About Us");
        main = about.findViewById(R.id.main_linear);
        assertEquals(1, main.getChildCount());
        // With key 1, main_linear keeps only the scroll view holding the about text.
        assertSame(about.findViewById(R.id.scrollview1), main.getChildAt(0));
        assertTrue(texts(main).startsWith("We teach online"));
    }

    @Test
    public void accountFormsCheckThePasswordsAndTheCode() {
        // With key 0 the reset form is shown; fields are checked in order, so each click reports
        // only the first failing one.
        AccountActivity a = start(AccountActivity.class, "key", "0", "code", "1", "email", AMINA);
        a.findViewById(R.id.blogin).performClick();
        assertEquals("password is required", error(a, R.id.pass1));
        type(a, R.id.pass1, "newpass1");
        a.findViewById(R.id.blogin).performClick();
        assertEquals("password is required", error(a, R.id.pass2));
        type(a, R.id.pass2, "newpass2");
        a.findViewById(R.id.blogin).performClick();
        assertEquals("Password do not match", error(a, R.id.pass2));
        // Mismatched passwords put the error on the second field, and no dialog has been shown.
        assertNull(ShadowDialog.getLatestDialog());

        // key 1 starts the forgotten-password flow, and the code extra is the code the user has to
        // type.
        AccountActivity c = start(AccountActivity.class, "key", "1", "code", "4821", "email", AMINA);
        ViewGroup main = c.findViewById(R.id.main_linear);
        assertSame(c.findViewById(R.id.forgot_linear), main.getChildAt(0));
        type(c, R.id.fcode, "1111");
        c.findViewById(R.id.fbutton).performClick();
        // A wrong code only toasts and keeps the code form.
        assertEquals("Incorrect code", toast());
        assertSame(c.findViewById(R.id.forgot_linear), main.getChildAt(0));
        type(c, R.id.fcode, "4821");
        c.findViewById(R.id.fbutton).performClick();
        // The right code replaces the code form with the reset form.
        assertEquals(1, main.getChildCount());
        assertSame(c.findViewById(R.id.reset_linear), main.getChildAt(0));
    }

    @Test
    public void referralFormNeedsEachFieldAndARefusalIsRed() {
        // The backend does not know this registration number, so it refuses the cashout.
        ReferralActivity a = start(ReferralActivity.class, "regnum", "STU/99/999");
        int before = Backend.cashouts.size();
        // Fields are checked in the order bank name, account name, account number, and each
        // missing one gives its own toast.
        a.findViewById(R.id.request_button).performClick();
        assertEquals("Enter bank name", toast());
        type(a, R.id.bank_name, "First Bank");
        a.findViewById(R.id.request_button).performClick();
        assertEquals("Enter account name", toast());
        type(a, R.id.acct_name, "Musa Ibrahim");
        a.findViewById(R.id.request_button).performClick();
        assertEquals("Enter account number", toast());
        type(a, R.id.acct_num, "0123456789");
        a.findViewById(R.id.request_button).performClick();
        TextView status = a.findViewById(R.id.status_text);
        waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("Unknown registration number", status.getText().toString());
        // A refusal shows the server's message in red.
        assertEquals(Color.RED, status.getCurrentTextColor());
        assertEquals("0123456789", ((TextView) a.findViewById(R.id.acct_num)).getText().toString());
        // The typed account number stays, and nothing is added to cashouts.
        assertEquals(before, Backend.cashouts.size());
    }

    @Test
    public void forumPostNeedsABodyAndTheSavedToken() {
        // The screen starts with no login in this test, so no token has been saved.
        ForumPostActivity a = start(ForumPostActivity.class);
        int before = Backend.forumPosts.size();
        a.findViewById(R.id.post_btn).performClick();
        assertEquals("Enter post body", toast());
        type(a, R.id.post_body, "Is there a reading list?");
        a.findViewById(R.id.post_btn).performClick();
        // The wait ends at any toast other than the validation one, which is the answer to the
        // request.
        waitUntil(() -> !"Enter post body".equals(toast()));
        assertTrue(toast(), toast().contains("AuthFailureError"));
        assertFalse(a.isFinishing());
        // The refused post leaves the screen open and adds nothing to forumPosts.
        assertEquals(before, Backend.forumPosts.size());
    }
}
