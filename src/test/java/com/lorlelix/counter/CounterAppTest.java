/*
 * Robolectric tests that drive MainActivity and FileListActivity the way a user would and check
 * views, toasts, sent intents and the files in the app's files directory. Each helper that causes
 * work drains the main looper before returning, so assertions see a settled UI. Saving goes
 * through the options menu and an alert dialog. Reading opens FileListActivity for a result, and
 * the test has to build that activity from the recorded intent and hand its result back to
 * MainActivity itself, since nothing here launches it.
 */
package com.lorlelix.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CounterAppTest {

    /**
     * Runs every task queued on the main looper, so posted UI work has finished before the caller
     * looks at views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; draining the looper
     * afterwards lets work posted during startup finish.
     */
    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Clicks the view with this id, then drains the looper so the click's effects are visible.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Does not drain the looper, so anything posted in reaction to the text waits for the next
     * helper that idles.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * In these tests, position n of spinner1 shows n counter rows (position 3 gives textView3 but
     * no textView4).
     */
    private static void choose(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(position);
        idle();
    }

    /**
     * Builds a fresh menu each call and fills it through onCreateOptionsMenu, so findItem sees the
     * activity's real items before one is selected.
     */
    private static void menu(MainActivity activity, int id) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        idle();
    }

    /**
     * Takes the most recent alert dialog, which must be the one the save item just opened, types
     * the name into it and confirms.
     */
    private static void save(MainActivity activity, String name) {
        menu(activity, R.id.save);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Lists the app's private files directory, where saves are written.
     */
    private static File[] savedFiles(Activity activity) {
        return activity.getFilesDir().listFiles();
    }

    /**
     * The read item only records a start-for-result; the test builds FileListActivity from that
     * same intent so it gets the extras MainActivity put there.
     */
    private static FileListActivity openFileList(MainActivity main) {
        menu(main, R.id.read);
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        FileListActivity fileList = Robolectric.buildActivity(FileListActivity.class, started.intent).setup().get();
        idle();
        return fileList;
    }

    /**
     * Matches any view whose text contains the word and clicks the first match; if nothing
     * matches, get(0) throws.
     */
    private static void press(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /**
     * Delivers FileListActivity's result code and intent to MainActivity, as the system would on
     * return.
     */
    private static void handBack(MainActivity main, FileListActivity fileList) {
        shadowOf(main).receiveResult(fileList.getIntent(), shadowOf(fileList).getResultCode(),
                shadowOf(fileList).getResultIntent());
        idle();
    }

    /**
     * Covers the defaults on a first launch and state kept across a full destroy and new launch.
     */
    @Test
    public void firstStartShowsOneEmptyCounterAndRestartKeepsState() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        assertEquals("0", text(activity, R.id.textView1));
        assertEquals("", text(activity, R.id.editText1));
        assertNull(activity.findViewById(R.id.textView2));

        // Three rows, one click on row 3 and a name on row 2, all expected to survive the restart.
        choose(activity, 3);
        click(activity, R.id.plusButton3);
        type(activity, R.id.editText2, "bees");
        controller.pause().stop().destroy();

        MainActivity restarted = start().get();
        assertNotNull(restarted.findViewById(R.id.textView3));
        assertNull(restarted.findViewById(R.id.textView4));
        assertEquals("1", text(restarted, R.id.textView3));
        assertEquals("bees", text(restarted, R.id.editText2));
    }

    /**
     * Two plus clicks then three minus clicks: 2 - 3 = -1, so counts go below zero; clear resets
     * the count but keeps the name.
     */
    @Test
    public void plusMinusAndClearChangeTheShownCount() {
        MainActivity activity = start().get();
        type(activity, R.id.editText1, "laps");
        click(activity, R.id.plusButton1);
        click(activity, R.id.plusButton1);
        assertEquals("2", text(activity, R.id.textView1));
        click(activity, R.id.minusButton1);
        click(activity, R.id.minusButton1);
        click(activity, R.id.minusButton1);
        assertEquals("-1", text(activity, R.id.textView1));
        click(activity, R.id.clearButton1);
        assertEquals("0", text(activity, R.id.textView1));
        assertEquals("laps", text(activity, R.id.editText1));
    }

    /**
     * Going from two rows down to one and back rebuilds the rows; the name typed into row 2 must
     * come back.
     */
    @Test
    public void typedNameIsKeptWhenTheRowsAreRebuilt() {
        MainActivity activity = start().get();
        choose(activity, 2);
        type(activity, R.id.editText2, "cars");
        choose(activity, 1);
        choose(activity, 2);
        assertEquals("cars", text(activity, R.id.editText2));
    }

    /**
     * The ad view is absent with one row and present with 12 and with 5 rows.
     */
    @Test
    public void choosingACountShowsThatManyRowsAndThePromptChangesNothing() {
        MainActivity activity = start().get();
        click(activity, R.id.plusButton1);
        assertNull(activity.findViewById(R.id.adView));

        choose(activity, 12);
        assertNotNull(activity.findViewById(R.id.textView12));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertEquals("1", text(activity, R.id.textView1));
        assertEquals("0", text(activity, R.id.textView12));

        choose(activity, 5);
        assertNotNull(activity.findViewById(R.id.textView5));
        assertNull(activity.findViewById(R.id.textView6));
        assertNotNull(activity.findViewById(R.id.adView));

        // Position 0 is the prompt; calling the listener with it directly must leave the existing
        // row view in place, checked by identity.
        View row = activity.findViewById(R.id.textView5);
        Spinner spinner = activity.findViewById(R.id.spinner1);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        idle();
        assertSame(row, activity.findViewById(R.id.textView5));
    }

    /**
     * Menu item id 0 is share; each shown row gives one "name,count" line, and a blank name
     * becomes NoName.
     */
    @Test
    public void shareSendsOneLinePerShownCounterWithNoNameForUnnamed() {
        MainActivity activity = start().get();
        choose(activity, 2);
        type(activity, R.id.editText1, "a");
        click(activity, R.id.plusButton2);
        menu(activity, 0);

        assertEquals("a,0\nNoName,1\n", ShadowToast.getTextOfLatestToast());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("a,0\nNoName,1\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Cancel must create no file; confirming creates one file named with the typed name, a
     * timestamp and .csv.
     */
    @Test
    public void saveWritesTheShownCountersAndCancelWritesNothing() throws Exception {
        MainActivity activity = start().get();
        choose(activity, 2);
        type(activity, R.id.editText1, "a");
        click(activity, R.id.plusButton2);

        menu(activity, R.id.save);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, savedFiles(activity).length);

        save(activity, "tally");
        File[] files = savedFiles(activity);
        assertEquals(1, files.length);
        String name = files[0].getName();
        assertTrue(name, name.matches("tally\\d{4}-\\d\\d-\\d\\d-\\d\\d_\\d\\d_\\d\\d\\.csv"));
        assertEquals(List.of("a,0", "NoName,1"), Files.readAllLines(files[0].toPath()));
        // The toast names the unnamed row as "Counter:2", unlike the NoName used in the file.
        assertEquals("Saved as \"" + name + "\"\na = 0\nCounter:2 = 1\n", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A 300-character name and a name with a slash both fail to open a file.
     */
    @Test
    public void saveThatCannotOpenItsFileReportsItAndWritesNothing() {
        MainActivity activity = start().get();
        save(activity, "x".repeat(300));
        assertEquals("cannot save.", ShadowToast.getTextOfLatestToast());
        save(activity, "a/b");
        assertEquals("cannot save.", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts means each failed save shows only its error toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, savedFiles(activity).length);
    }

    /**
     * The name "a,b" holds a comma, so this also checks that the name comes back intact after a
     * save and a read.
     */
    @Test
    public void readLoadsTheTappedFileIntoTheCounters() {
        MainActivity main = start().get();
        choose(main, 2);
        type(main, R.id.editText1, "a,b");
        click(main, R.id.plusButton2);
        click(main, R.id.plusButton2);
        save(main, "first");
        choose(main, 3);
        save(main, "second");
        click(main, R.id.clearButton2);
        type(main, R.id.editText1, "");

        FileListActivity fileList = openFileList(main);
        ListView list = fileList.findViewById(R.id.ListView);
        assertEquals(2, list.getCount());
        // The first file starts out checked; the click then checks position 1.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        String chosen = (String) list.getItemAtPosition(1);
        press(fileList, "Read");
        assertTrue(fileList.isFinishing());
        handBack(main, fileList);

        assertEquals("File Loaded.", ShadowToast.getTextOfLatestToast());
        assertEquals("a,b", text(main, R.id.editText1));
        assertEquals("2", text(main, R.id.textView2));
        // The list order is not fixed, so the expected third row depends on which save was tapped:
        // "second" was saved with three rows, "first" with two.
        if (chosen.startsWith("second")) {
            assertEquals("0", text(main, R.id.textView3));
        } else {
            assertNull(main.findViewById(R.id.textView3));
        }
    }

    /**
     * With no saved file, the list reports it, closes itself and leaves the counters unchanged.
     */
    @Test
    public void readWithNoFileClosesTheListAndChangesNothing() {
        MainActivity main = start().get();
        click(main, R.id.plusButton1);
        FileListActivity fileList = openFileList(main);
        assertEquals("No FILE exists.", ShadowToast.getTextOfLatestToast());
        assertTrue(fileList.isFinishing());
        handBack(main, fileList);
        assertEquals("1", text(main, R.id.textView1));
    }

    /**
     * Check shows the chosen file's raw contents as a toast.
     */
    @Test
    public void checkShowsTheChosenFilesLines() {
        MainActivity main = start().get();
        type(main, R.id.editText1, "a");
        click(main, R.id.plusButton1);
        save(main, "one");
        FileListActivity fileList = openFileList(main);
        press(fileList, "Check");
        assertEquals("a,1\n", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Delete removes the checked file, which is item 0 by default, so item 1 is the one expected
     * to remain.
     */
    @Test
    public void deleteRemovesTheChosenFileAndTheLastOneClosesTheList() {
        MainActivity main = start().get();
        save(main, "one");
        save(main, "two");
        FileListActivity fileList = openFileList(main);
        ListView list = fileList.findViewById(R.id.ListView);
        String kept = (String) list.getItemAtPosition(1);

        press(fileList, "Delete");
        // Looks the list up again after the delete rather than reusing the earlier reference.
        list = fileList.findViewById(R.id.ListView);
        assertEquals(1, list.getCount());
        assertArrayEquals(new String[] { kept }, main.getFilesDir().list());
        assertFalse(fileList.isFinishing());

        // Deleting the last file closes the list with RESULT_CANCELED.
        press(fileList, "Delete");
        assertEquals(0, savedFiles(main).length);
        assertTrue(fileList.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fileList).getResultCode());
    }
}
