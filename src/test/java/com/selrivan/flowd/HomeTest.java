/*
 * Drives the signed-in home screen under Robolectric. Each test logs a user in on the login
 * screen, waits until that screen queues its next activity, and then builds HomeActivity directly.
 * The helpers move the main looper's clock forward in 50 ms steps so that pager scrolls, layout
 * passes and answers coming from other threads finish before anything is asserted. page picks a
 * bottom-navigation item and returns the fragment it shows, while list and tap wait for
 * RecyclerView rows before clicking one. Tests check which screen a click starts and its extras,
 * and read Backend's recorded lists and the shared preferences to see what the app sent and
 * stored.
 */
package com.selrivan.flowd;

import static com.selrivan.flowd.AccessTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.selrivan.flowd.Adapters.HomeFragment;
import com.selrivan.flowd.Adapters.ProfileFragment;
import com.selrivan.flowd.Adapters.QuizFragment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Home, drawer, catalogue, quiz and profile pages; notification count, course branch, back dialog. */
public class HomeTest extends JobTest {

    /** Logs in through the login screen, then opens Home as it does. */
    static HomeActivity home(String email) {
        // The password is the part of the address before the @ followed by 123, so an address
        // name@host logs in with name123.
        MainActivity login = AccessTest.login(email, email.substring(0, email.indexOf('@')) + "123");
        // The login answer arrives on another thread, so the screen is known only once an intent
        // is queued; peek leaves that intent in the queue so the next line can still inspect it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("HomeActivity", opened(login));
        // Home is built from a fresh intent with no extras, not from the intent the login screen
        // queued.
        return start(HomeActivity.class);
    }

    /** waitUntil, moving the clock on so that layout passes and scrolls run. */
    static void settle(BooleanSupplier done) {
        waitUntil(() -> {
            // Plain waitUntil only runs tasks that are already due; advancing the paused clock 50
            // ms per pass also runs delayed posts such as smooth scrolls before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /**
     * Selecting the item should move the ViewPager2; the wait needs three things together: a
     * fragment of the requested class exists, its view has been created, and the pager has stopped
     * scrolling.
     */
    static View page(HomeActivity a, int item, Class<? extends Fragment> type) {
        ((BottomNavigationView) a.findViewById(R.id.bottomnavigation1)).setSelectedItemId(item);
        ViewPager2 pager = a.findViewById(R.id.viewpager1);
        // A one-slot array lets the lambda hand back the fragment it found, because a lambda can
        // only capture effectively final locals.
        Fragment[] f = new Fragment[1];
        settle(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst()
                .orElse(null)) != null && f[0].getView() != null && pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        return f[0].requireView();
    }

    static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // Rows appear only once the adapter is set and laid out, so a list that stays empty fails
        // through waitUntil's 15 s timeout rather than hanging.
        settle(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    static void tap(RecyclerView list, int position) {
        // Only rows near the viewport have view holders, so the list is scrolled first and the
        // wait repeats until the holder for that position exists.
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The click goes to the row's linear1 container, not to the row's root view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.linear1).performClick();
    }

    static String badge(HomeActivity a) {
        ViewGroup box = (ViewGroup) a.findViewById(R.id.imageview2).getParent();
        // A badge exists only when the bell's parent is tagged badge_box; its count is that
        // parent's second child, and any other parent gives null.
        return "badge_box".equals(box.getTag()) ? ((TextView) box.getChildAt(1)).getText().toString() : null;
    }

    @Test
    public void homeSwitchesPagesAndOpensNotificationsAndReferral() {
        HomeActivity a = home(AMINA);
        ViewPager2 pager = a.findViewById(R.id.viewpager1);
        // The profile page is third in the pager, so the index is 2; the quiz page below is index
        // 1.
        page(a, R.id.page_3, ProfileFragment.class);
        assertEquals(2, pager.getCurrentItem());
        page(a, R.id.page_2, QuizFragment.class);
        assertEquals(1, pager.getCurrentItem());
        // This goes the other way from the two calls above: moving the pager must bring the bottom
        // navigation back to page_1.
        pager.setCurrentItem(0, false);
        settle(() -> ((BottomNavigationView) a.findViewById(R.id.bottomnavigation1)).getSelectedItemId() == R.id.page_1);

        a.findViewById(R.id.imageview2).performClick();
        // The bell sends key 3, the Notifications title and the user's registered course codes as
        // a JSON array.
        assertEquals("HelpActivity 3 Notifications [\"CSC101\",\"MTH102\"]", opened(a, "key", "title", "usercourses"));
        // The first options-menu item opens the same notifications screen, with the same key and
        // title.
        shadowOf(a).clickMenuItem(0);
        assertEquals("HelpActivity 3 Notifications", opened(a, "key", "title"));
        a.findViewById(R.id.imageview3).performClick();
        assertEquals("ReferralActivity STU/24/001", opened(a, "regnum"));
        a.findViewById(R.id.imageview1).performClick();
        View decor = a.getWindow().getDecorView();
        // The bitmap matches the decor view's size so that a full draw fits; DrawerLayout advances
        // its slide in computeScroll, which runs during draw, so the drawer can only report open
        // if each pass draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        settle(() -> {
            decor.draw(canvas);
            return ((DrawerLayout) a.findViewById(R.id.drawer)).isDrawerOpen(a.findViewById(R.id.nav_view));
        });
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        HomeActivity a = home(ZAINAB);
        Menu menu = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        // Screens inside the app also get the email and regnum extras, so the lecturer's email and
        // staff number follow their key and title.
        String z = " " + ZAINAB + " LEC/20/001";
        // Entry i is compared with menu item i, so this array must keep the menu's order; entries
        // for outside links are compared by their URI only.
        String[] expected = {"https://learning.example/blog", "HelpActivity 1 About Us" + z, "HelpActivity 0 Help Center" + z,
                "https://wa.me/+15550100100", "https://t.me/+exampleinvite", "AccountActivity 0 " + z, "ReferralActivity 0 " + z,
                "MainActivity 0 " + z};
        for (int i = 0; i < menu.size(); i++) {
            // This runs the same selection listener a tap on the item would; 0 passes no flags.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(expected[i], opened(a, "key", "title", "email", "regnum"));
        }
    }

    @Test
    public void catalogueShowsCoursesAndOpensOne() {
        HomeActivity a = home(AMINA);
        View page = page(a, R.id.page_1, HomeFragment.class);
        RecyclerView grid = list(page, R.id.recyclerview2), top = list(page, R.id.recyclerview1);
        // The grid's text is used as the assertion message, so a failure shows what was on screen.
        String shown = texts(grid);
        assertEquals(shown, 4, grid.getAdapter().getItemCount());
        // Each course gives its title, then its fee with the naira sign, on separate lines, in
        // adapter order.
        assertTrue(shown, shown.startsWith("Introduction to Programming\n₦5000\nDiscrete Mathematics\n₦3000\n"));
        assertTrue(texts(top), texts(top).startsWith("Data Analysis\n₦10000\nWeb Development\n"));
        waitUntil(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.imageview1)).getDrawable() != null);
        // The announcement dialog appears with no tap, once Home is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Web Development and Data Analysis are now open for enrolment.", message(ShadowDialog.getLatestDialog()));
        assertEquals("New courses this month", ((TextView) page.findViewById(R.id.announce_text)).getText().toString());
        View banner = page.findViewById(R.id.linear_announce);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner carries the announcement title and opens the full announcement screen.
        banner.performClick();
        assertEquals("AnnouncementActivity", opened(a));

        tap(grid, 0);
        // The first card passes its course fields and tutor name together with the logged-in
        // student's registration number, name and 75 points.
        assertEquals("ViewActivity CSC101 Introduction to Programming 5000 https://courses.example/images/csc101.png Zainab Yusuf"
                        + " STU/24/001 Amina Bello 75",
                opened(a, "course_code", "title", "course_fee", "image", "tutor_name", "regNum", "fullname", "points"));
    }

    @Test
    public void catalogueMarksOnlyRegisteredCourses() {
        HomeActivity a = home(MUSA);
        View page = page(a, R.id.page_1, HomeFragment.class);
        RecyclerView grid = list(page, R.id.recyclerview2), top = list(page, R.id.recyclerview1);
        // MUSA is registered only in the first grid course, so only position 0 of the grid reports
        // yes.
        String[] check = {"yes", "no", "no", "no"};
        for (int i = 0; i < 4; i++) {
            tap(grid, i);
            assertTrue(opened(a, "check").endsWith(" " + check[i]));
            // The top row is expected to carry the grid's marks in reverse: position i of the top
            // row must match check[3 - i], so only its last item reports yes.
            tap(top, i);
            assertTrue(opened(a, "check").endsWith(" " + check[3 - i]));
        }
    }

    @Test
    public void quizPageAsksTheGeneralQuestionsAndMarksAnswers() {
        View page = page(home(MUSA), R.id.page_2, QuizFragment.class);
        TextView question = page.findViewById(R.id.question);
        // The first question loads asynchronously, so the wait is for non-empty text.
        waitUntil(() -> question.getText().length() > 0);
        // The page text is the question, its four options and the Submit label, one per line.
        assertEquals("What is the capital of Nigeria?\nLagos\nKano\nAbuja\nIbadan\nSubmit\n", texts(page));
        page.findViewById(R.id.submit_answer).performClick();
        // With no option picked, submitting only toasts; the question stays, which is why the next
        // submit still answers it.
        assertEquals("Choose an answer", toast());
        // opt3 is the right answer to the first question, and a correct answer moves on to the
        // second question.
        page.findViewById(R.id.opt3).performClick();
        page.findViewById(R.id.submit_answer).performClick();
        assertEquals("Correct!", toast());
        assertEquals("How many days are in a leap year?", question.getText().toString());
        page.findViewById(R.id.opt2).performClick();
        page.findViewById(R.id.submit_answer).performClick();
        // A wrong answer toasts the text of the correct option.
        assertEquals("Wrong! The answer is 366", toast());
    }

    @Test
    public void profileShowsTheUserAndUploadsAPicture() {
        HomeActivity a = home(AMINA);
        View page = page(a, R.id.page_3, ProfileFragment.class);
        // The profile block is hidden until the user's data has arrived.
        waitUntil(() -> page.findViewById(R.id.profile).getVisibility() == View.VISIBLE);
        RecyclerView mine = list(page, R.id.recyclerview2);
        RecyclerView recommendations = list(page, R.id.recyclerview1);
        String recommended = texts(recommendations);
        assertEquals(recommended, 2, recommendations.getAdapter().getItemCount());
        // Recommendations leave out the student's own courses: two are listed, and neither CSC101
        // nor MTH102 is among them.
        assertFalse(recommended, recommended.contains("CSC101") || recommended.contains("MTH102"));
        // Points and badge share one line, split by tab, bar, tab; with 75 points the badge reads
        // Gold.
        assertTrue(texts(page), texts(page).startsWith("Amina Bello\nSTU/24/001\nPoints: 75\t|\tBadge: Gold\nMy courses\n"
                + "Introduction to Programming\nCSC101\nDiscrete Mathematics\nMTH102\nRecommended courses\n"));
        // Position 1 of My courses is the second registered course, so ListVActivity opens on
        // MTH102.
        tap(mine, 1);
        assertEquals("ListVActivity MTH102 STU/24/001 Amina Bello", opened(a, "course_code", "regnum", "fullname"));

        // A PNG is registered at this content address so the app can read the picked image through
        // the content resolver.
        Uri picked = picture(a, "content://media/external/images/media/7");
        // The size before the upload gives the new entry's index, whatever Backend had already
        // recorded.
        int before = Backend.uploads.size();
        page.findViewById(R.id.upload_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult hands the picked URI back to the pick request, as a gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitForToast("Uploaded Successfully");
        Map<String, String> upload = Backend.uploads.get(before);
        assertEquals("STU/24/001", upload.get("regNum"));
        assertTrue(upload.get("prof_pic").endsWith(".png"));
        // The pic_url recorded with the upload is the value the app stored under propics.
        assertEquals(upload.get("pic_url"), AccessTest.sp().getString("propics", ""));
    }

    @Test
    public void newNotificationsShowTheirCountOnTheBellAndInTheSystem() {
        HomeActivity first = home(AMINA);
        SharedPreferences sp = AccessTest.sp();
        TextView count = first.findViewById(R.id.notip_count);
        // Both the bell text and the stored notipLength are filled in asynchronously, so the wait
        // covers both.
        waitUntil(() -> count.getText().length() > 0 && sp.contains("notipLength"));
        // The bell text reads 4 while 3 is stored, and on this first login no badge is drawn.
        assertEquals("4", count.getText().toString());
        assertEquals(3, sp.getInt("notipLength", 0));
        assertNull(badge(first));

        // A second Home with the stored length unchanged finds nothing new: no badge and no system
        // notification.
        HomeActivity none = start(HomeActivity.class);
        waitUntil(() -> ((TextView) none.findViewById(R.id.notip_count)).getText().length() > 0);
        assertNull(badge(none));
        NotificationManager system = first.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(system).size());

        // Lowering the stored length to 1 leaves 3 - 1 = 2 notifications new for the next Home;
        // the badge shows 2 and the stored length goes back to 3.
        sp.edit().putInt("notipLength", 1).apply();
        HomeActivity some = start(HomeActivity.class);
        waitUntil(() -> badge(some) != null);
        assertEquals("2", badge(some));
        assertEquals(3, sp.getInt("notipLength", 0));
        assertEquals("New reply in lecture 2 of CSC101 on 2026-12-01",
                shadowOf(shadowOf(system).getAllNotifications().get(0)).getContentText().toString());
        some.findViewById(R.id.imageview2).performClick();
        // The bell then passes the new count, 2, as the count extra.
        assertEquals("HelpActivity 2", opened(some, "count"));
    }

    @Test
    public void homeBackAsksBeforeExiting() {
        HomeActivity a = home(MUSA);
        // Back goes through the dispatcher, where Home shows a confirmation dialog instead of
        // finishing.
        a.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        // Home closed while its pages still wait for the server (which answers nothing while its lock is held)
        ActivityController<HomeActivity> closed;
        synchronized (Backend.class) {
            closed = Robolectric.buildActivity(HomeActivity.class).setup();
            // The profile page is made to start its requests while Backend's lock still holds back
            // the answers.
            page(closed.get(), R.id.page_3, ProfileFragment.class);
            closed.pause().stop().destroy();
        }
        // There is no condition to wait for, so two seconds of 20 ms looper steps let the delayed
        // answers reach the destroyed activity; the test passes only if that delivery throws
        // nothing.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(closed.get().isDestroyed());
    }
}
