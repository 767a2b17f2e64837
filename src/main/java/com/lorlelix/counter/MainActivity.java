/*
 * Keeps up to twelve integer counters, each with an editable label, on one screen and lets the
 * user share, save and reload them. A spinner picks how many counters are shown: each pick
 * replaces the whole layout, binds its views, restores values from the two shared arrays mCount
 * and mTexts, and sets the spinner up again on the new view tree. Buttons change counts in mCount,
 * and label edits reach mTexts through text watchers that call back into onTextChanged. The menu
 * turns the first layout_flag counters into "name,count" lines, which are sent as text, written to
 * a private CSV file, or read back from a list returned by FileListActivity. All twelve counters,
 * their labels and layout_flag are stored in the activity's preferences on stop and destroy and
 * read back in onCreate.
 */
package com.lorlelix.counter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends Activity implements ITextWatcherCallback {

	/**
	 * Views that show the counts; a layout with N counters rebinds only textView1 to textViewN,
	 * and plus, minus and clear write to these fields directly, so they must point into the layout
	 * currently shown.
	 */
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	private TextView textView6;
	private TextView textView7;
	private TextView textView8;
	private TextView textView9;
	private TextView textView10;
	private TextView textView11;
	private TextView textView12;

	/**
	 * Label inputs. onTextChanged, plus and minus read text through these fields rather than from
	 * their arguments, so each field must be bound to the current layout's view before its watcher
	 * can fire.
	 */
	private EditText editText1;
	private EditText editText2;
	private EditText editText3;
	private EditText editText4;
	private EditText editText5;
	private EditText editText6;
	private EditText editText7;
	private EditText editText8;
	private EditText editText9;
	private EditText editText10;
	private EditText editText11;
	private EditText editText12;

	/**
	 * Set by save to the typed name plus a timestamp, then read by findCounterToast to report the
	 * stored name; it holds no extension, ".csv" is added wherever the file name is used.
	 */
	private String file_name;

	/**
	 * Capacity of both arrays and the number of entries written to and read from preferences;
	 * spinner entries beyond it have no slot to hold their data.
	 */
	private final int NUM = 12;
	/**
	 * Number of counters currently shown, which is also the spinner position that produced the
	 * layout. Share, save and the save toast loop over indexes 0 to layout_flag - 1 only, so
	 * hidden counters are left out of them but are still kept in preferences.
	 */
	private int layout_flag = 1;

	/**
	 * Inside the anonymous spinner listeners "this" means the listener, so this field carries the
	 * activity into every TextWatcherExtend as the callback that receives text changes.
	 */
	ITextWatcherCallback callback = this;

	/**
	 * Index i holds counter i+1. Counts are plain ints with no bounds: they may go negative, and
	 * plus wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
	 */
	private int[] mCount = new int[NUM];

	/**
	 * Request code for FileListActivity; onActivityResult acts only on results that carry this
	 * code.
	 */
	private static final int FILE_ACTIVITY = 1001;
	/**
	 * Labels by counter index; an empty string means "no label". The array starts as nulls, and
	 * onCreate fills every slot with the stored value or "", so later equals("") checks do not
	 * meet null.
	 */
	private String[] mTexts = new String[NUM];

	/**
	 * Spinner entries whose position equals the number of counters: position N (1 to 12) opens
	 * layout counterN, while position 0 is a prompt that matches no branch in either listener.
	 */
	private String[] mStrings = { "Select Counter Num", "Counter Num : 1", "Counter Num : 2", "Counter Num : 3",
			"Counter Num : 4", "Counter Num : 5", "Counter Num : 6", "Counter Num : 7", "Counter Num : 8",
			"Counter Num : 9", "Counter Num : 10", "Counter Num : 11", "Counter Num : 12" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// counter1 is set before anything else because spinnerSetInit looks up spinner1 in the
		// current content view; the selection it then makes may swap in a different layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.counter1);
		// The keys must match those written in onStop and onDestroy: counter i is stored as
		// "COUNT_LIST" + i and "COUNT_TEXT" + i, so counter 3 lives under "COUNT_LIST2". Missing
		// keys give count 0 and an empty label.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		for (int i = 0; i < NUM; i++) {
			mCount[i] = sp.getInt("COUNT_LIST" + i, 0);
			mTexts[i] = sp.getString("COUNT_TEXT" + i, "");
		}
		// The stored counter count doubles as the spinner position; for example a stored 4 selects
		// "Counter Num : 4", whose listener branch shows layout counter4 and binds four counters.
		// A first run has no key and gets 1.
		layout_flag = sp.getInt("Layout_flag", 1);
		spinnerSetInit(layout_flag);
	}

	/**
	 * Required by ITextWatcherCallback; labels are captured only in onTextChanged, so nothing
	 * happens here.
	 */
	@Override
	public void afterTextChanged(int editTextId, Editable s) {
	}

	/**
	 * Also required by the interface and left empty, since the text before the edit is not needed.
	 */
	@Override
	public void beforeTextChanged(int editTextId, CharSequence s, int start, int count, int after) {
	}

	/**
	 * The new text is read from the EditText field matched by editTextId, not from s, so the field
	 * for that id must already point to the view being edited. Every layout branch binds the
	 * fields before attaching watchers or setting text.
	 */
	@Override
	public void onTextChanged(int editTextId, CharSequence s, int start, int before, int count) {
		// Each watcher is built with one of these ids; an id not listed here changes nothing.
		switch (editTextId) {
		case R.id.editText1:
			mTexts[0] = editText1.getText().toString();
			break;
		case R.id.editText2:
			mTexts[1] = editText2.getText().toString();
			break;
		case R.id.editText3:
			mTexts[2] = editText3.getText().toString();
			break;
		case R.id.editText4:
			mTexts[3] = editText4.getText().toString();
			break;
		case R.id.editText5:
			mTexts[4] = editText5.getText().toString();
			break;
		case R.id.editText6:
			mTexts[5] = editText6.getText().toString();
			break;
		case R.id.editText7:
			mTexts[6] = editText7.getText().toString();
			break;
		case R.id.editText8:
			mTexts[7] = editText8.getText().toString();
			break;
		case R.id.editText9:
			mTexts[8] = editText9.getText().toString();
			break;
		case R.id.editText10:
			mTexts[9] = editText10.getText().toString();
			break;
		case R.id.editText11:
			mTexts[10] = editText11.getText().toString();
			break;
		case R.id.editText12:
			mTexts[11] = editText12.getText().toString();
			break;
		}
	}

	/**
	 * Sets up spinner1 with an initial position and a listener that rebuilds the screen for that
	 * many counters. This listener does not set layout_flag, so its callers (onCreate and
	 * onActivityResult) keep layout_flag equal to the position they pass. Each branch ends by
	 * calling the no-argument spinnerSetInit, whose listener then handles later user picks.
	 */
	public void spinnerSetInit(int selection) {
		// The adapter is built from mStrings, so adapter positions and mStrings indexes match one
		// to one.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStrings);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// spinner1 is looked up in the layout shown at the time of the call; each counterN layout
		// supplies its own spinner1.
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		spinner.setPrompt("Choose Items");
		spinner.setAdapter(adapter);
		// Chooses the requested position; the listener set just below is the one that reacts to it
		// and switches layouts.
		spinner.setSelection(selection);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Spinner spinner = (Spinner) parent;
				// The branch is picked by comparing the selected string with mStrings entries, so
				// entry N opens the N-counter layout and entry 0 matches nothing.
				String item = (String) spinner.getSelectedItem();
				// One counter: only index 0 of mCount and mTexts is used.
				if (item.equals(mStrings[1])) {
					// setContentView discards the old view tree, so every view used below is
					// looked up again; references from the previous layout no longer belong to the
					// screen.
					setContentView(R.layout.counter1);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView1.setText(String.valueOf(mCount[0]));
					editText1 = (EditText) findViewById(R.id.editText1);
					// The watcher goes on before setText, so the call below also passes through
					// onTextChanged, which writes the same string back into mTexts[0].
					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText1.setText(mTexts[0]);
					// The new layout has a fresh spinner1 with no adapter or listener; re-running
					// the setup keeps it usable. It makes no selection, so the new spinner starts
					// at the prompt entry, and a callback for that entry matches no branch and
					// leaves the layout alone.
					spinnerSetInit();
				} else if (item.equals(mStrings[2])) {
					setContentView(R.layout.counter2);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);

					// One watcher per field, each tagged with its own id so onTextChanged can tell
					// which label changed.
					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);

					spinnerSetInit();

					// Every layout here except counter1 loads a banner into its adView; the
					// request names the emulator as a test device.
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[3])) {
					setContentView(R.layout.counter3);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);

					// Restores the spinner on the new view tree; see the one-counter branch for
					// why.
					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[4])) {
					setContentView(R.layout.counter4);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);

					// Watchers are added before the labels are restored, so each setText below is
					// mirrored into the same mTexts slot it came from.
					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[5])) {
					setContentView(R.layout.counter5);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);

					// In this branch the labels are restored before the watchers are attached, so
					// these setText calls skip onTextChanged; mTexts already holds these strings,
					// so the end state matches the other branches.
					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[6])) {
					setContentView(R.layout.counter6);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					// The sixth view is bound and filled in the same step; it exists only in
					// layouts with six or more counters.
					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[7])) {
					setContentView(R.layout.counter7);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					// Index 6 feeds the seventh view.
					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[8])) {
					setContentView(R.layout.counter8);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					// Index 7 feeds the eighth view.
					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[9])) {
					setContentView(R.layout.counter9);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					// Index 8 feeds the ninth view.
					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[10])) {
					setContentView(R.layout.counter10);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					// Index 9 feeds the tenth view.
					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[11])) {
					setContentView(R.layout.counter11);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);
					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					// Index 10 feeds the eleventh view.
					textView11 = (TextView) findViewById(R.id.textView11);
					textView11.setText(String.valueOf(mCount[10]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);
					editText11 = (EditText) findViewById(R.id.editText11);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));
					editText11.addTextChangedListener(new TextWatcherExtend(R.id.editText11, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);
					editText11.setText(mTexts[10]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[12])) {
					setContentView(R.layout.counter12);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					textView11 = (TextView) findViewById(R.id.textView11);
					textView11.setText(String.valueOf(mCount[10]));

					// The twelfth view uses index 11, the last slot of both arrays.
					textView12 = (TextView) findViewById(R.id.textView12);
					textView12.setText(String.valueOf(mCount[11]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);
					editText11 = (EditText) findViewById(R.id.editText11);
					editText12 = (EditText) findViewById(R.id.editText12);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));
					editText11.addTextChangedListener(new TextWatcherExtend(R.id.editText11, callback));
					editText12.addTextChangedListener(new TextWatcherExtend(R.id.editText12, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);
					editText11.setText(mTexts[10]);
					editText12.setText(mTexts[11]);

					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				}
			}

			// Required by the listener interface; losing the selection keeps the current layout.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Same layout switching as the overload above, but with no initial selection, a different
	 * prompt, and a listener that records the chosen count in layout_flag. This version is
	 * installed after every layout switch, so it handles all picks the user makes.
	 */
	public void spinnerSetInit() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mStrings);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		// Only the prompt text differs from the other overload.
		spinner.setPrompt("以下のリストより選択して下さい。");
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Spinner spinner = (Spinner) parent;
				String item = (String) spinner.getSelectedItem();
				// The user picked one counter; besides rebuilding the screen, this branch sets
				// layout_flag to 1 so share, save and preferences cover one counter.
				if (item.equals(mStrings[1])) {
					setContentView(R.layout.counter1);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView1.setText(String.valueOf(mCount[0]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText1.setText(mTexts[0]);

					spinnerSetInit();
					// Placing this after spinnerSetInit is harmless: the setup only attaches an
					// adapter and listener and does not read layout_flag.
					layout_flag = 1;
				} else if (item.equals(mStrings[2])) {
					setContentView(R.layout.counter2);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);

					spinnerSetInit();
					// From here on, share, save and the save toast loop over indexes 0 and 1.
					layout_flag = 2;

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[3])) {
					setContentView(R.layout.counter3);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);

					// Set before the spinner setup here and after it in the branches above; the
					// order has no effect because the setup does not read layout_flag.
					layout_flag = 3;
					spinnerSetInit();

					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

				} else if (item.equals(mStrings[4])) {
					setContentView(R.layout.counter4);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);

					layout_flag = 4;
					// The ad loads before the spinner setup here; neither step depends on the
					// other.
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[5])) {
					setContentView(R.layout.counter5);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);

					// Recording 5 means a saved file from this layout holds five "name,count"
					// rows.
					layout_flag = 5;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[6])) {
					setContentView(R.layout.counter6);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);

					layout_flag = 6;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[7])) {
					setContentView(R.layout.counter7);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);

					layout_flag = 7;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[8])) {
					setContentView(R.layout.counter8);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);

					layout_flag = 8;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[9])) {
					setContentView(R.layout.counter9);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);

					layout_flag = 9;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[10])) {
					setContentView(R.layout.counter10);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);

					layout_flag = 10;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[11])) {
					setContentView(R.layout.counter11);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					textView11 = (TextView) findViewById(R.id.textView11);
					textView11.setText(String.valueOf(mCount[10]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);
					editText11 = (EditText) findViewById(R.id.editText11);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));
					editText11.addTextChangedListener(new TextWatcherExtend(R.id.editText11, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);
					editText11.setText(mTexts[10]);

					layout_flag = 11;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				} else if (item.equals(mStrings[12])) {
					setContentView(R.layout.counter12);
					textView1 = (TextView) findViewById(R.id.textView1);
					textView2 = (TextView) findViewById(R.id.textView2);
					textView3 = (TextView) findViewById(R.id.textView3);
					textView4 = (TextView) findViewById(R.id.textView4);
					textView5 = (TextView) findViewById(R.id.textView5);

					textView1.setText(String.valueOf(mCount[0]));
					textView2.setText(String.valueOf(mCount[1]));
					textView3.setText(String.valueOf(mCount[2]));
					textView4.setText(String.valueOf(mCount[3]));
					textView5.setText(String.valueOf(mCount[4]));

					textView6 = (TextView) findViewById(R.id.textView6);
					textView6.setText(String.valueOf(mCount[5]));

					textView7 = (TextView) findViewById(R.id.textView7);
					textView7.setText(String.valueOf(mCount[6]));

					textView8 = (TextView) findViewById(R.id.textView8);
					textView8.setText(String.valueOf(mCount[7]));

					textView9 = (TextView) findViewById(R.id.textView9);
					textView9.setText(String.valueOf(mCount[8]));

					textView10 = (TextView) findViewById(R.id.textView10);
					textView10.setText(String.valueOf(mCount[9]));

					textView11 = (TextView) findViewById(R.id.textView11);
					textView11.setText(String.valueOf(mCount[10]));

					textView12 = (TextView) findViewById(R.id.textView12);
					textView12.setText(String.valueOf(mCount[11]));

					editText1 = (EditText) findViewById(R.id.editText1);
					editText2 = (EditText) findViewById(R.id.editText2);
					editText3 = (EditText) findViewById(R.id.editText3);
					editText4 = (EditText) findViewById(R.id.editText4);
					editText5 = (EditText) findViewById(R.id.editText5);
					editText6 = (EditText) findViewById(R.id.editText6);
					editText7 = (EditText) findViewById(R.id.editText7);
					editText8 = (EditText) findViewById(R.id.editText8);
					editText9 = (EditText) findViewById(R.id.editText9);
					editText10 = (EditText) findViewById(R.id.editText10);
					editText11 = (EditText) findViewById(R.id.editText11);
					editText12 = (EditText) findViewById(R.id.editText12);

					editText1.addTextChangedListener(new TextWatcherExtend(R.id.editText1, callback));
					editText2.addTextChangedListener(new TextWatcherExtend(R.id.editText2, callback));
					editText3.addTextChangedListener(new TextWatcherExtend(R.id.editText3, callback));
					editText4.addTextChangedListener(new TextWatcherExtend(R.id.editText4, callback));
					editText5.addTextChangedListener(new TextWatcherExtend(R.id.editText5, callback));
					editText6.addTextChangedListener(new TextWatcherExtend(R.id.editText6, callback));
					editText7.addTextChangedListener(new TextWatcherExtend(R.id.editText7, callback));
					editText8.addTextChangedListener(new TextWatcherExtend(R.id.editText8, callback));
					editText9.addTextChangedListener(new TextWatcherExtend(R.id.editText9, callback));
					editText10.addTextChangedListener(new TextWatcherExtend(R.id.editText10, callback));
					editText11.addTextChangedListener(new TextWatcherExtend(R.id.editText11, callback));
					editText12.addTextChangedListener(new TextWatcherExtend(R.id.editText12, callback));

					editText1.setText(mTexts[0]);
					editText2.setText(mTexts[1]);
					editText3.setText(mTexts[2]);
					editText4.setText(mTexts[3]);
					editText5.setText(mTexts[4]);
					editText6.setText(mTexts[5]);
					editText7.setText(mTexts[6]);
					editText8.setText(mTexts[7]);
					editText9.setText(mTexts[8]);
					editText10.setText(mTexts[9]);
					editText11.setText(mTexts[10]);
					editText12.setText(mTexts[11]);

					// With 12 recorded, every slot is included in share and save output.
					layout_flag = 12;
					AdView adView = (AdView) findViewById(R.id.adView);
					AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					adView.loadAd(adRequest);

					spinnerSetInit();
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/**
	 * Click handler for the plus buttons: the button id selects the counter, which gains one and
	 * is redrawn. Each case also copies labels 1 to N from the fields into mTexts, which uses
	 * editText1 through editTextN, so those must be bound to the current layout.
	 */
	public void plus(View view) {
		switch (view.getId()) {
		case R.id.plusButton1:
			// int arithmetic: a count at Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
			mCount[0]++;
			textView1.setText(String.valueOf(mCount[0]));
			// The label is copied here too, so mTexts matches the field even apart from the text
			// watcher.
			mTexts[0] = editText1.getText().toString();
			break;
		case R.id.plusButton2:
			mCount[1]++;
			textView2.setText(String.valueOf(mCount[1]));
			// Button 2 copies both labels 1 and 2; each higher case copies one more.
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			break;
		case R.id.plusButton3:
			mCount[2]++;
			textView3.setText(String.valueOf(mCount[2]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			break;
		case R.id.plusButton4:
			mCount[3]++;
			textView4.setText(String.valueOf(mCount[3]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			break;
		case R.id.plusButton5:
			mCount[4]++;
			textView5.setText(String.valueOf(mCount[4]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			break;
		case R.id.plusButton6:
			mCount[5]++;
			textView6.setText(String.valueOf(mCount[5]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			// Debug log of the sixth label; it does not change any state.
			Log.d("mTexts", mTexts[5]);
			break;
		case R.id.plusButton7:
			mCount[6]++;
			textView7.setText(String.valueOf(mCount[6]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			break;
		case R.id.plusButton8:
			mCount[7]++;
			textView8.setText(String.valueOf(mCount[7]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			break;
		case R.id.plusButton9:
			mCount[8]++;
			textView9.setText(String.valueOf(mCount[8]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			break;
		case R.id.plusButton10:
			mCount[9]++;
			textView10.setText(String.valueOf(mCount[9]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			break;
		case R.id.plusButton11:
			mCount[10]++;
			textView11.setText(String.valueOf(mCount[10]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			mTexts[10] = editText11.getText().toString();
			break;
		case R.id.plusButton12:
			mCount[11]++;
			// The last case refreshes all twelve labels, so every editText field must be bound,
			// which only the twelve-counter layout does.
			textView12.setText(String.valueOf(mCount[11]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			mTexts[10] = editText11.getText().toString();
			mTexts[11] = editText12.getText().toString();
			break;
		}
	}

	/**
	 * Click handler for the minus buttons, the mirror of plus: one less, redraw, copy labels 1 to
	 * N.
	 */
	public void minus(View view) {
		switch (view.getId()) {
		case R.id.minusButton1:
			// No lower bound: a count of 0 becomes -1, and Integer.MIN_VALUE wraps to
			// Integer.MAX_VALUE.
			mCount[0]--;
			textView1.setText(String.valueOf(mCount[0]));
			mTexts[0] = editText1.getText().toString();
			break;
		case R.id.minusButton2:
			mCount[1]--;
			textView2.setText(String.valueOf(mCount[1]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			break;
		case R.id.minusButton3:
			mCount[2]--;
			textView3.setText(String.valueOf(mCount[2]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			break;
		case R.id.minusButton4:
			mCount[3]--;
			textView4.setText(String.valueOf(mCount[3]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			break;
		case R.id.minusButton5:
			mCount[4]--;
			textView5.setText(String.valueOf(mCount[4]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			break;
		case R.id.minusButton6:
			mCount[5]--;
			textView6.setText(String.valueOf(mCount[5]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			break;
		case R.id.minusButton7:
			mCount[6]--;
			textView7.setText(String.valueOf(mCount[6]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			break;
		case R.id.minusButton8:
			mCount[7]--;
			textView8.setText(String.valueOf(mCount[7]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			break;
		case R.id.minusButton9:
			mCount[8]--;
			textView9.setText(String.valueOf(mCount[8]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			break;
		case R.id.minusButton10:
			mCount[9]--;
			textView10.setText(String.valueOf(mCount[9]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			break;
		case R.id.minusButton11:
			mCount[10]--;
			textView11.setText(String.valueOf(mCount[10]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			mTexts[10] = editText11.getText().toString();
			break;
		case R.id.minusButton12:
			mCount[11]--;
			// As in plus, this case needs all twelve label fields bound.
			textView12.setText(String.valueOf(mCount[11]));
			mTexts[0] = editText1.getText().toString();
			mTexts[1] = editText2.getText().toString();
			mTexts[2] = editText3.getText().toString();
			mTexts[3] = editText4.getText().toString();
			mTexts[4] = editText5.getText().toString();
			mTexts[5] = editText6.getText().toString();
			mTexts[6] = editText7.getText().toString();
			mTexts[7] = editText8.getText().toString();
			mTexts[8] = editText9.getText().toString();
			mTexts[9] = editText10.getText().toString();
			mTexts[10] = editText11.getText().toString();
			mTexts[11] = editText12.getText().toString();
			break;
		}
	}

	/**
	 * Click handler for the clear buttons: it sets one count to zero and redraws it. Labels are
	 * left as they are, and the new value reaches preferences at the next onStop or onDestroy.
	 */
	public void clear(View view) {
		switch (view.getId()) {
		case R.id.clearButton1:
			mCount[0] = 0;
			textView1.setText(String.valueOf(mCount[0]));
			break;
		case R.id.clearButton2:
			mCount[1] = 0;
			textView2.setText(String.valueOf(mCount[1]));
			break;
		case R.id.clearButton3:
			mCount[2] = 0;
			textView3.setText(String.valueOf(mCount[2]));
			break;
		case R.id.clearButton4:
			mCount[3] = 0;
			textView4.setText(String.valueOf(mCount[3]));
			break;
		case R.id.clearButton5:
			mCount[4] = 0;
			textView5.setText(String.valueOf(mCount[4]));
			break;
		case R.id.clearButton6:
			mCount[5] = 0;
			textView6.setText(String.valueOf(mCount[5]));
			break;
		case R.id.clearButton7:
			mCount[6] = 0;
			textView7.setText(String.valueOf(mCount[6]));
			break;
		case R.id.clearButton8:
			mCount[7] = 0;
			textView8.setText(String.valueOf(mCount[7]));
			break;
		case R.id.clearButton9:
			mCount[8] = 0;
			textView9.setText(String.valueOf(mCount[8]));
			break;
		case R.id.clearButton10:
			mCount[9] = 0;
			textView10.setText(String.valueOf(mCount[9]));
			break;
		case R.id.clearButton11:
			mCount[10] = 0;
			textView11.setText(String.valueOf(mCount[10]));
			break;
		case R.id.clearButton12:
			mCount[11] = 0;
			textView12.setText(String.valueOf(mCount[11]));
			break;
		}
	}

	/**
	 * Actionbarのメニューを追加
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items from R.menu.main (save and read, among others) come first; the share item is added
		// after them.
		getMenuInflater().inflate(R.menu.main, menu);
		// add(title) gives the item id 0, which is the value case 0 in onOptionsItemSelected
		// checks for.
		MenuItem actionItem = menu.add("share");
		// Shown as an action only if the bar has room; otherwise it goes to the overflow menu.
		actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		actionItem.setIcon(android.R.drawable.ic_menu_share);
		return true;
	}

	/**
	 * Actionbarのメニューを選択した時の処理
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean onOptionsItemSelected(MenuItem item) {

		// Share has id 0 from menu.add; save and read use ids from the menu resource.
		switch (item.getItemId()) {

		// Share: builds one "name,count" line per shown counter. For example labels "Apples" and
		// "" with counts 3 and 5 and layout_flag 2 give "Apples,3\nNoName,5\n".
		case 0:
			String counterData = "";
			// Only the first layout_flag counters go out, even though all twelve are held in
			// memory.
			for (int i = 0; i < layout_flag; i++) {
				// Empty labels become "NoName", the same marker save writes and onActivityResult
				// maps back to an empty label.
				if (mTexts[i].equals("")) {
					counterData = counterData + "NoName" + "," + mCount[i] + "\n";
				} else {
					counterData = counterData + mTexts[i] + "," + mCount[i] + "\n";
				}
			}
			// The toast shows exactly the text about to be sent.
			Toast.makeText(MainActivity.this, counterData, Toast.LENGTH_SHORT).show();
			// If no activity can take the send intent, startActivity throws; the catch logs it and
			// the menu handler goes on.
			try {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				// Plain text with the CSV-like lines in EXTRA_TEXT, so any app that accepts
				// text/plain can receive it.
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_TEXT, counterData);

				startActivity(i);
			} catch (Exception e) {
				Log.d("TAG", "Error");
			}
			break;
		// Save: asks for a file name in a dialog and writes only when the Save button is pressed.
		case R.id.save:

			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent because the dialog hosts it; the view is final so the Save
			// listener can read its text field.
			final View layout = inflater.inflate(R.layout.save_dialog, null);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
			// setting dialog title
			alertDialogBuilder.setTitle("Save to File");
			alertDialogBuilder.setView(layout);
			// 保存完了時のToast呼び出し
			alertDialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The name is read when Save is clicked, not when the dialog opens, so the
					// typed text is used.
					EditText et = (EditText) layout.findViewById(R.id.dialog_edittext);
					file_name = et.getText().toString();
					// The raw typed name; save then adds the timestamp to it.
					Log.d("File_Name", file_name);
					// save replaces file_name with the name plus a timestamp suffix, so the toast
					// that follows a successful save shows the stored name.
					if (save(file_name)) {
						findCounterToast();
					}
				}
			});

			// Cancel only dismisses the dialog; nothing is written and file_name is unchanged.
			alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			});

			// Back or an outside tap also dismisses it without saving.
			alertDialogBuilder.setCancelable(true);

			AlertDialog alertDialog = alertDialogBuilder.create();
			// show alert
			alertDialog.show();
			break;

		// Read: FileListActivity picks a file and returns its lines, which onActivityResult turns
		// into counters.
		case R.id.read:
			Intent intent = new Intent(MainActivity.this, FileListActivity.class);
			// Results come back to onActivityResult tagged with FILE_ACTIVITY.
			startActivityForResult(intent, FILE_ACTIVITY);
			break;
		}
		// The superclass also runs for items handled above, and its return value becomes this
		// method's result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * fileReadでファイル読み込みを行ったときにCounterを設定
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and other request codes leave the counters untouched.
		if (requestCode == FILE_ACTIVITY && resultCode == RESULT_OK) {
			// Each entry must be "name,count" as written by save. The count follows the last
			// comma, so a name may hold commas, and "NoName" maps back to an empty name.
			ArrayList<String> counter = data.getStringArrayListExtra("counter_data");

			// Entry i fills counter i, so a list of four lines replaces counters 1 to 4 and leaves
			// the rest as they were.
			for (int i = 0; i < counter.size(); i++) {
				// The lookahead matches only a comma with no further comma after it: "a,b,7"
				// splits into "a,b" and "7", and "NoName,5" into "NoName" and "5".
				String[] splitS = counter.get(i).split(",(?=[^,]*$)");
				if (splitS[0].equals("NoName")) {
					mTexts[i] = "";
				} else {
					mTexts[i] = splitS[0];
				}
				// parseInt throws NumberFormatException when the text after the last comma is not
				// a whole decimal number, for example one with trailing spaces.
				mCount[i] = Integer.parseInt(splitS[1]);
			}
			// The list size becomes the spinner position, so three lines show three counters. This
			// overload's listener does not set layout_flag, hence the assignment below.
			spinnerSetInit(counter.size());
			Toast.makeText(MainActivity.this, "File Loaded.", Toast.LENGTH_SHORT).show();
			// Kept in step with the spinner so share, save and preferences cover the loaded
			// counters.
			layout_flag = counter.size();

		} else {
			// Nothing to load; current counts and labels stay.
			return;
		}
	}

	/**
	 * Builds a long toast confirming a save: the stored name with ".csv", then one line per shown
	 * counter. Unlabelled counters print as "Counter:N", so an empty second label with count 5
	 * gives "Counter:2 = 5".
	 */
	public void findCounterToast() {
		// file_name already has the timestamp added by save, so this shows the actual stored name.
		CharSequence saveResult = "Saved as " + "\"" + file_name + ".csv" + "\"" + "\n";

		// Uses the same bound as save, so the toast lists exactly the rows written.
		for (int i = 0; i < layout_flag; i++) {
			if (mTexts[i].equals("")) {
				saveResult = saveResult + "Counter" + ":" + (i + 1) + " = " + mCount[i] + "\n";
			} else {
				saveResult = saveResult + mTexts[i] + " = " + mCount[i] + "\n";
			}
		}
		// A long toast, since it may list up to twelve lines.
		Toast.makeText(MainActivity.this, saveResult, Toast.LENGTH_LONG).show();
	}

	/**
	 * counterを保存するための関数
	 */
	@SuppressLint("SimpleDateFormat")
	protected boolean save(String file_name) {
		// Creates the time used for the suffix, which keeps names from colliding when the same
		// name is used again.
		final Date date = new Date();
		// Year-month-day-hour_minute_second joined by literal dashes and underscores; kk counts
		// hours 1 to 24, so the hour after midnight prints as 24, not 00.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy'-'MM'-'dd'-'kk'_'mm'_'ss");
		// Typing "shop" yields "shop" directly followed by the timestamp; the field is updated
		// before any write, even if the write then fails.
		this.file_name = file_name.concat(sdf.format(date));

		// Stays null when openFileOutput throws, which the finally block checks.
		BufferedWriter bw = null;
		boolean failed = false;
		try {
			// MODE_PRIVATE writes to app-private storage and replaces any existing file of the
			// same name.
			OutputStream os = openFileOutput(this.file_name + ".csv", MODE_PRIVATE);
			bw = new BufferedWriter(new OutputStreamWriter(os));

			// One row per shown counter in the format onActivityResult parses back: label, comma,
			// count, with "NoName" for empty labels.
			for (int i = 0; i < layout_flag; i++) {
				if (mTexts[i].equals("")) {
					bw.append("NoName" + "," + mCount[i] + "\n");
				} else {
					bw.append(mTexts[i] + "," + mCount[i] + "\n");
				}
			}

			// Pushes the buffered rows to the stream inside the try, so a write error is caught
			// and counted as a failure.
			bw.flush();
		} catch (IOException | IllegalArgumentException e) {
			// A path separator in the name makes openFileOutput throw IllegalArgumentException.
			// The failure is recorded rather than reported here, so the stream is still closed in
			// finally before the toast.
			failed = true;
		} finally {
			// Runs on success and failure alike, so the stream is closed whenever it was opened.
			try {
				// If openFileOutput itself failed, bw is still null and there is nothing to close.
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				// Returning from finally ends the method here, so this is the only toast shown
				// even if the write had also failed.
				Toast.makeText(MainActivity.this, "cannot save.", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		// The failure toast comes after closing; on success only a debug log is written.
		if (failed) {
			Toast.makeText(MainActivity.this, "cannot save.", Toast.LENGTH_SHORT).show();
		} else {
			Log.d("保存", "されてるはず。");
		}
		// Callers show the save confirmation only when this is true.
		return !failed;
	}

	/**
	 * Saves all state whenever the activity leaves the screen, so counts survive if the process is
	 * then ended.
	 */
	@Override
	public void onStop() {
		super.onStop();
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// All NUM slots are stored, not only the shown ones, so counters hidden by a smaller
		// layout keep their values.
		for (int i = 0; i < NUM; i++) {
			editor.putInt("COUNT_LIST" + i, mCount[i]);
			editor.putString("COUNT_TEXT" + i, mTexts[i]);
		}
		// Stores the counter count that onCreate passes back to the spinner as its position.
		editor.putInt("Layout_flag", layout_flag);
		// commit writes synchronously before onStop returns.
		editor.commit();
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onDestroy() {
		// Writes the same keys as onStop again, so the last values are stored however the activity
		// ends.
		super.onDestroy();
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Same keys as onCreate reads: "COUNT_LIST" + i and "COUNT_TEXT" + i for every slot.
		for (int i = 0; i < NUM; i++) {
			editor.putInt("COUNT_LIST" + i, mCount[i]);
			editor.putString("COUNT_TEXT" + i, mTexts[i]);
		}
		editor.putInt("Layout_flag", layout_flag);
		// Synchronous write, the same as in onStop.
		editor.commit();
	}

}
