/*
 * Receives TextWatcher events from several EditTexts, with each call tagged by the view id so one
 * implementer can tell the fields apart.
 */
package com.lorlelix.counter;

import android.text.Editable;

/**
 * 複数のEditTextのTextWatcherイベントを、EditTextのIDを付けて受け取るコールバック
 *
 */
public interface ITextWatcherCallback {
	public void afterTextChanged(int aEditTextId, Editable aEditTxt);

	public void beforeTextChanged(int aEditTextId, CharSequence aEditTxt,
			int aStart, int aCount, int aAfter);

	public void onTextChanged(int aEditTextId, CharSequence aEditTxt,
			int aStart, int aBefore, int aCount);
}
