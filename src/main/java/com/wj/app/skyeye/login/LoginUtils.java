/*
 * Turns an EditText's text watcher into a callback that gets the whole current text after each
 * edit, with the change details left out.
 */
package com.wj.app.skyeye.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.wj.app.skyeye.util.UtilsInterface;

public class LoginUtils {

    /** Reports every change of the field's text to the callback. */
    public static void setEditText(EditText editText, final UtilsInterface<String> callback) {
        // Each call adds another watcher, so calling it twice on one field reports every change
        // twice.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once the Editable has changed, so s holds the finished text. It also fires
                // for a setText made in code.
                callback.OnCallback(s.toString());
            }
        });
    }
}
