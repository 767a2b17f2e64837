/*
 * Adapts TextWatcher to ITextWatcherCallback: each instance is bound to one EditText id and
 * forwards all three text events, with that id prepended, to the shared callback. Register one
 * instance on each EditText.
 */
package com.lorlelix.counter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * どのViewから渡しているかわかんないので、これ使うクラスで区別する必要がある。
 *
 */
public class TextWatcherExtend implements TextWatcher {
	final int mEditTextId;
	final ITextWatcherCallback mCallback;

	/**
	 * コンストラクタでEditTextのviewのidを指定しておく
	 */
	public TextWatcherExtend(int aEditTextId, ITextWatcherCallback aCallback) {
		mEditTextId = aEditTextId;
		mCallback = aCallback;
	}

	public void afterTextChanged(Editable s) {
		mCallback.afterTextChanged(mEditTextId, s);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		mCallback.beforeTextChanged(mEditTextId, s, start, count, after);
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		mCallback.onTextChanged(mEditTextId, s, start, before, count);
	}
}
