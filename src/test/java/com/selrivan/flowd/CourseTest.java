/*
 * Robolectric tests of the course screens: details and enrol, the payment page, the lecture list,
 * the player, its comments and reviews, and the exam. Screens are started with string extras,
 * driven by clicks, and checked by their visible text, launched intents, dialogs and toasts. The
 * tests read the likes, reviews and scores collections of backend.Backend, both to know the
 * expected counts and to check what each post stored. Helpers chain screens the way a user moves
 * through them, for example the lecture list and then its first lecture's player, so each test
 * starts from the screen it needs.
 */
package com.selrivan.flowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Course details, payment, lectures, lecture player, comments and exam, against the stand-in. */
public class CourseTest extends JobTest {
    /**
     * Registration number used for AMINA in extras, in the expected payment URLs and in the stored
     * review and score entries.
     */
    private static final String REG = "STU/24/001";

    /** The lectures as the profile page opens them for a user. */
    private static ListVActivity lectures(String course, String points, String regnum, String fullname, String role) {
        // Extras are name/value pairs. The image path ends in the lowercased code, so "CSC101"
        // gives csc101.png.
        ListVActivity list = start(ListVActivity.class, "image", "https://portal.example/images/" + course.toLowerCase() + ".png", "course_code", course,
                "role", role, "points", points, "regnum", regnum, "fullname", fullname);
        // The list fills asynchronously, so this waits until the recycler exists and has at least
        // one row before returning.
        waitUntil(() -> list.findViewById(R.id.recycler) != null && ((RecyclerView) list.findViewById(R.id.recycler)).getChildCount() > 0);
        return list;
    }

    /**
     * Always opens the first lecture of CSC101 as Amina Bello with 75 points; only the role
     * varies.
     */
    private static PlayerActivity player(String role) throws Exception {
        ListVActivity list = lectures("CSC101", "75", REG, "Amina Bello", role);
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.linear1).performClick();
        return open(next(list), PlayerActivity.class);
    }

    private static AlertDialog dialog() {
        // Cast to the androidx AlertDialog, so this fails with a ClassCastException if the latest
        // dialog is of another type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        // Idling the main looper afterwards lets work posted by the button run before the caller
        // checks its effects.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(Activity exam, String choice) {
        // Clicks whichever of the four radio buttons shows choice. If none matches, nothing is
        // selected and the linear8 click below is refused with "Choose an answer".
        for (int id : new int[]{R.id.radiobutton1, R.id.radiobutton2, R.id.radiobutton3, R.id.radiobutton4})
            if (((TextView) exam.findViewById(id)).getText().toString().equals(choice)) exam.findViewById(id).performClick();
        exam.findViewById(R.id.linear8).performClick();
    }

    private static void startExam(Activity exam) {
        // The lambda clicks start on every check, so start is retried until the question panel
        // becomes visible, covering the time the questions take to arrive.
        waitUntil(() -> {
            exam.findViewById(R.id.start).performClick();
            return exam.findViewById(R.id.linearExam).getVisibility() == View.VISIBLE;
        });
    }

    /** The course handed over by the catalogue is shown; enrol opens its lectures or, unregistered, the payment page. */
    @Test
    public void courseDetailsOpenLecturesOrPayment() {
        // The array ends with "check", "yes", "fullname", "Amina Bello", so extras.length - 3
        // below points at the "yes" value of check.
        String[] extras = {"image", "https://courses.example/images/csc101.png", "course_code", "CSC101", "course_fee", "5000",
                "duration", "6 weeks", "tutor_name", "Zainab Yusuf", "tutor_email", "zainab@staff.example",
                "tutor_bio", "Teaches programming to beginners.", "video", "https://api.example/FA/videos/csc101/preview.mpd",
                "tutor_img", "https://courses.example/images/zainab.png", "role", "student", "profpics", "", "email", AMINA,
                "points", "75", "regNum", REG, "reviews", "0", "title", "Introduction to Programming",
                "desc", "Variables, loops and functions, step by step.", "check", "yes", "fullname", "Amina Bello"};
        ViewActivity details = start(ViewActivity.class, extras);
        // Both images load asynchronously, so the texts are read only after each has a drawable.
        waitUntil(() -> ((ImageView) details.findViewById(R.id.imageview1)).getDrawable() != null
                && ((ImageView) details.findViewById(R.id.circleimageview1)).getDrawable() != null);
        // The details text in order: title, fee with the naira sign, duration, description, tutor
        // name, bio and the Enrol button.
        assertTrue(texts(details).contains("Introduction to Programming\n₦5000\n6 weeks\nVariables, loops and functions, step by step.\n"
                + "Zainab Yusuf\nTeaches programming to beginners.\nEnrol\n"));
        details.findViewById(R.id.enrol_button).performClick();
        Intent lectures = next(details);
        assertEquals(ListVActivity.class.getName(), lectures.getComponent().getClassName());
        // A registered student's enrol forwards course code, points, name, role, regNum and course
        // image to the lecture list.
        assertEquals("CSC101 75 Amina Bello student STU/24/001 https://courses.example/images/csc101.png", String.join(" ",
                lectures.getStringExtra("course_code"), lectures.getStringExtra("points"), lectures.getStringExtra("fullname"),
                lectures.getStringExtra("role"), lectures.getStringExtra("regnum"), lectures.getStringExtra("image")));

        // Turns check from "yes" to "no", the unregistered case, so enrol opens payment instead.
        extras[extras.length - 3] = "no";
        ViewActivity unregistered = start(ViewActivity.class, extras);
        unregistered.findViewById(R.id.enrol_button).performClick();
        Intent pay = next(unregistered);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment URL carries regNum and course code as query parameters.
        assertEquals("https://api.example/FA/pay.php?regNum=STU/24/001&courseCode=CSC101", pay.getStringExtra("url"));
        assertEquals(REG + " CSC101", pay.getStringExtra("regNum") + " " + pay.getStringExtra("courseCode"));
    }

    /** The payment page from the details screen answers unpaid; its success redirect calls the hidden URL and shows the error. */
    @Test
    public void paymentPageAndSuccessRedirect() throws Exception {
        // Only the extras that payment needs are given, and check "no" sends enrol to the payment
        // page.
        ViewActivity details = start(ViewActivity.class, "course_code", "DAT301", "regNum", REG, "check", "no");
        details.findViewById(R.id.enrol_button).performClick();
        PayActivity pay = open(next(details), PayActivity.class);
        WebView web = pay.findViewById(R.id.webview1);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://api.example/FA/pay.php?regNum=STU/24/001&courseCode=DAT301", url);
        // Fetches the page the WebView loaded, directly from its URL, to read the reply for an
        // unpaid course.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Data Analysis (DAT301), fee &#8358;10000, for STU/24/001: unpaid"));
        }
        // Both shouldOverrideUrlLoading overloads, the String one and the request one, return
        // false for the payment URL, so the WebView loads it itself. An outside link returns true
        // and is handled by the app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ScreensTest.request(url)));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wa.me/10000000000"));
        // The request ends in a toast naming VolleyError. The page is not finished and no screen
        // starts.
        waitUntil(() -> toast() != null && toast().contains("VolleyError"));
        assertFalse(pay.isFinishing());
        assertEquals(null, next(pay));
    }

    /** The course's published lectures in order; tapping one opens the player with the lecture's video. */
    @Test
    @Config(qualifiers = "h1500dp")
    public void lecturesListAndOpenPlayer() {
        ListVActivity list = lectures("CSC101", "75", REG, "Amina Bello", "student");
        String shown = texts(list);
        // (?s) lets .* span newlines. Each row reads title, then "Lecture n", then the like count
        // from Backend.likes, and the first row then shows 2.
        assertTrue(shown, shown.matches("(?s).*What is a program\\?\nLecture 1\n" + Backend.likes.get("CSC101/1") + "\n2\n"
                + "Variables and types\nLecture 2\n.*Loops\nLecture 3\n.*"));
        // The lecture titled "Functions (draft)" must not be listed.
        assertFalse(shown.contains("Functions (draft)"));
        ListVActivity ten = lectures("DAT301", "75", REG, "Amina Bello", "student");
        // DAT301 rows show zero for both counts.
        assertTrue(texts(ten), texts(ten).contains("Reading a table\nLecture 1\n0\n0\nSorting and filtering\nLecture 2\n"));
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(1).findViewById(R.id.linear1).performClick();
        // The second row (index 1) opens the player with that lecture's video key, title and id 2,
        // plus the user's details.
        Intent play = next(list);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://api.example/FA/videos/csc101/2.mpd Variables and types 2 CSC101 STU/24/001 Amina Bello student",
                String.join(" ", play.getStringExtra("key"), play.getStringExtra("title"), play.getStringExtra("id"),
                        play.getStringExtra("course_code"), play.getStringExtra("regnum"), play.getStringExtra("fullname"), play.getStringExtra("role")));
    }

    /** Lectures: more than 50 points shows the certificate, exam and review buttons; fewer shows the exam notice. */
    @Test
    public void examUnlocksAboveFiftyPoints() {
        // With 20 points the exam and certificate buttons stay hidden and the unlock notice shows.
        // Review then opens no dialog.
        ListVActivity musa = lectures("CSC101", "20", "STU/24/002", "Musa Ibrahim", "student");
        assertEquals(View.GONE, musa.findViewById(R.id.exam_button).getVisibility());
        assertEquals(View.GONE, musa.findViewById(R.id.print_button).getVisibility());
        assertTrue(texts(musa).contains("Earn more than 50 points to unlock the exam"));
        musa.findViewById(R.id.reviewButton).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With 75 points, above the threshold, the notice is gone and the certificate, exam and
        // review buttons show in that order.
        ListVActivity amina = lectures("CSC101", "75", REG, "Amina Bello", "student");
        assertFalse(texts(amina).contains("Earn more than 50 points"));
        assertTrue(texts(amina).contains("Certificate\nExam\nReview\n"));
        amina.findViewById(R.id.exam_button).performClick();
        Intent exam = next(amina);
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("CSC101 STU/24/001", exam.getStringExtra("course_code") + " " + exam.getStringExtra("regnum"));
    }

    /** The review forms of the lectures and of the player: empty text is refused, else the review reaches the server. */
    @Test
    public void reviewForms() throws Exception {
        // The same checks run on two screens, the lecture list and the player. The loop index goes
        // into the review text, so each screen's entry is distinct in Backend.reviews.
        Activity[] screens = {lectures("CSC101", "75", REG, "Amina Bello", "student"), player("student")};
        for (int i = 0; i < 2; i++) {
            screens[i].findViewById(R.id.reviewButton).performClick();
            AlertDialog form = dialog();
            // Submitting empty text shows a toast and keeps the form open.
            form.findViewById(R.id.b1).performClick();
            assertEquals("Enter review", toast());
            assertTrue(form.isShowing());
            ((TextView) form.findViewById(R.id.edittext1)).setText("Clear lessons " + i);
            form.findViewById(R.id.b1).performClick();
            assertFalse(form.isShowing());
            waitForToast("Thanks for your review!");
            // The stored entry holds name, text, regNum and course code exactly as posted.
            assertTrue(Backend.reviews.contains(Map.of("fullname", "Amina Bello", "review", "Clear lessons " + i, "regNum", REG, "courseCode", "CSC101")));
        }
    }

    /** The player plays the lecture's video and shows it; a like shows the server's new count. */
    @Test
    public void playerShowsLectureAndLikes() throws Exception {
        PlayerActivity player = player("student");
        // The player's current media item is the first lecture's video URL handed over by the
        // list.
        assertEquals("https://api.example/FA/videos/csc101/1.mpd", ((PlayerView) player.findViewById(R.id.playerView)).getPlayer()
                .getCurrentMediaItem().localConfiguration.uri.toString());
        // The expected counts come from Backend.likes, so the test follows whatever that map
        // holds.
        int likes = Backend.likes.get("CSC101/1");
        assertTrue(texts(player).contains("What is a program?\nCSC101\n" + likes + "\n2\nComments(2)\n"));
        assertTrue(texts(player).contains("Programs, instructions and the computer."));
        TextView like = player.findViewById(R.id.likes);
        like.performClick();
        // The count changes only when the reply arrives, so the test waits for likes + 1.
        waitUntil(() -> like.getText().toString().equals(String.valueOf(likes + 1)));
    }

    /** Player: full screen on and off, back asks to close, and the lecturer's edit sheet checks its fields. */
    @Test
    public void playerFullScreenBackAndLecturerEdit() throws Exception {
        PlayerActivity player = player("student");
        // A student sees no edit control.
        assertEquals(View.GONE, player.findViewById(R.id.edit).getVisibility());
        View video = player.findViewById(R.id.playerView), full = player.findViewById(R.id.fullscreen);
        // The first click sets landscape, shows a dialog and moves playerView out of linear1; the
        // second click reverses all three.
        full.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(video.getParent() == player.findViewById(R.id.linear1));
        full.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.getRequestedOrientation());
        assertTrue(video.getParent() == player.findViewById(R.id.linear1));
        // Full screen is turned on again, then the dialog's back press restores the unspecified
        // orientation and the view's place just as the button does, and closes the dialog.
        full.performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, player.getRequestedOrientation());
        assertTrue(video.getParent() == player.findViewById(R.id.linear1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        player.getOnBackPressedDispatcher().onBackPressed();
        // Back on the player asks before closing. The negative button leaves no dialog showing;
        // the positive one finishes the activity.
        assertEquals("Do you want to close this lecture?", message(dialog()));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        player.getOnBackPressedDispatcher().onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());

        PlayerActivity lecturer = player("lecturer");
        lecturer.findViewById(R.id.edit).performClick();
        // The edit control opens a popup whose content is a ListView; its first item opens the
        // edit sheet.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // The sheet is reached through its button2 root view. Its text starts with the lecture's
        // current title, number and description.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.button2).getRootView();
        assertTrue(texts(sheet).startsWith("Edit lecture\nWhat is a program?\n1\nPrograms, instructions and the computer.\n"));
        ((TextView) sheet.findViewById(R.id.edittext6)).setText("");
        sheet.findViewById(R.id.button2).performClick();
        assertEquals("Enter title and description", toast());
        ((TextView) sheet.findViewById(R.id.edittext6)).setText("New description");
        sheet.findViewById(R.id.button2).performClick();
        waitForToast("No network available");

        // A separate player built from the same intent goes through pause, stop and destroy, to
        // check that it releases its ExoPlayer.
        ActivityController<PlayerActivity> left = Robolectric.buildActivity(PlayerActivity.class, lecturer.getIntent()).setup();
        ExoPlayer lecture = (ExoPlayer) ((PlayerView) left.get().findViewById(R.id.playerView)).getPlayer();
        left.pause().stop().destroy();
        assertTrue(lecture.isReleased());
    }

    /** Comments open from the player; posting runs into the hidden URL's error branch; back closes them. */
    @Test
    public void commentsFromPlayer() throws Exception {
        PlayerActivity player = player("student");
        // The views control finishes the player and launches comments, whose action bar shows the
        // lecture title and course code.
        player.findViewById(R.id.views).performClick();
        assertTrue(player.isFinishing());
        CommentActivity comments = open(next(player), CommentActivity.class);
        assertEquals("What is a program? CSC101", comments.getSupportActionBar().getTitle() + " " + comments.getSupportActionBar().getSubtitle());
        waitForToast("No network available"); // loading the comments (hidden URL) fails
        ShadowToast.reset();
        // With the comment field empty, post sends nothing and stays enabled.
        comments.findViewById(R.id.post).performClick();
        assertTrue(comments.findViewById(R.id.post).isEnabled());
        ((TextView) comments.findViewById(R.id.edittext1)).setText("Why a program?");
        comments.findViewById(R.id.post).performClick();
        waitForToast("No network available");
        // After a failed post the typed text is kept, so it can be sent again.
        assertEquals("Why a program?", ((TextView) comments.findViewById(R.id.edittext1)).getText().toString());
        View post = comments.findViewById(R.id.post);
        assertTrue(post.isEnabled());
        // A post disables the button until its request ends.
        post.performClick();
        assertFalse(post.isEnabled());
        waitUntil(post::isEnabled);

        Uri picked = picture(comments, "content://media/external/images/media/9");
        comments.findViewById(R.id.attach).performClick();
        // Delivers the picked image as the result of the picker that attach started. The
        // attachment row linear10 appears, and a file named as textview1 shows exists in the cache
        // dir.
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        assertEquals(View.VISIBLE, comments.findViewById(R.id.linear10).getVisibility());
        assertTrue(new File(comments.getCacheDir(), ((TextView) comments.findViewById(R.id.textview1)).getText().toString()).isFile());
        // With an attachment, post hides the button until the request ends, then shows and enables
        // it again.
        post.performClick();
        assertEquals(View.GONE, post.getVisibility());
        waitUntil(() -> post.getVisibility() == View.VISIBLE && post.isEnabled());
        comments.findViewById(R.id.attach).performClick();
        shadowOf(comments).receiveResult(shadowOf(comments).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        // After close, posting leaves the button visible and only waits for it to be enabled
        // again.
        comments.findViewById(R.id.close).performClick();
        post.performClick();
        assertEquals(View.VISIBLE, post.getVisibility());
        waitUntil(post::isEnabled);
        comments.onBackPressed();
        assertTrue(comments.isFinishing());
    }

    /** From the lectures' exam button; an answer is required, right answers are counted, the score is submitted. */
    @Test
    public void examCountsAndSubmitsScore() throws Exception {
        ListVActivity list = lectures("CSC101", "75", REG, "Amina Bello", "student");
        list.findViewById(R.id.exam_button).performClick();
        ExamActivity exam = open(next(list), ExamActivity.class);
        startExam(exam);
        assertTrue(texts(exam).contains("Which of these stores a value?\nA loop\nA variable\n"));
        // Clicking next without choosing an answer is refused with a toast.
        exam.findViewById(R.id.linear8).performClick();
        assertEquals("Choose an answer", toast());
        // Four answers are given. The next click is made without a choice and refused again, so
        // the last question is still open.
        for (String choice : new String[]{"A variable", "Stops the program", "integer", "1"}) answer(exam, choice);
        ShadowToast.reset();
        exam.findViewById(R.id.linear8).performClick();
        assertEquals("Choose an answer", toast());
        // The last answer ends the exam with the score dialog. Confirming it submits the score,
        // shows the success toast and finishes the screen.
        answer(exam, "Run its steps");
        assertEquals("Your score is 8", message(dialog()));
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("Submitted Successfully");
        assertTrue(exam.isFinishing());
        // The stored examScore is "4" while the dialog read 8. In the MTH102 test, changing one
        // answer moves the shown score by 2.
        assertTrue(Backend.scores.contains(Map.of("courseCode", "CSC101", "regNum", REG, "examScore", "4")));
    }

    /** Exam: "not ready" without questions; Try Again starts over from the first question with a clean tally. */
    @Test
    public void examNotReadyAndTryAgain() throws Exception {
        // WEB201 has no questions, so start shows a toast and the question panel stays hidden.
        ExamActivity none = start(ExamActivity.class, "course_code", "WEB201", "regnum", "LEC/20/001");
        none.findViewById(R.id.start).performClick();
        assertEquals("Exam not ready, Try Again later", toast());
        assertEquals(View.GONE, none.findViewById(R.id.linearExam).getVisibility());

        ExamActivity exam = start(ExamActivity.class, "course_code", "MTH102", "regnum", REG);
        startExam(exam);
        for (String choice : new String[]{"3", "false", "{1, 2}"}) answer(exam, choice);
        assertEquals("Your score is 6", message(dialog()));
        // The negative button returns to the start panel without submitting.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.linearStart).getVisibility());
        startExam(exam);
        // Starting again shows the first question again.
        assertTrue(texts(exam).contains("How many members has {1, 2, 3}?"));
        exam.findViewById(R.id.linear8).performClick();
        assertEquals("Choose an answer", toast());
        for (String choice : new String[]{"1", "false", "{1, 2}"}) answer(exam, choice);
        // Only the first answer changed, from "3" to "1", and the score drops from 6 to 4, so the
        // first round's points were not carried into the second.
        assertEquals("Your score is 4", message(dialog()));
    }
}
