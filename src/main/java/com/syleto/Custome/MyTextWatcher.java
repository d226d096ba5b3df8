/*
 * Clears the error of one TextInputLayout on any edit, deletions included, once the watcher is
 * attached to the field's EditText. The before and after callbacks do nothing.
 */
package com.syleto.Custome;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the error of its TextInputLayout as soon as the text changes.
 */
public class MyTextWatcher implements TextWatcher {

    private final TextInputLayout layout;

    public MyTextWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        layout.setError(null);
        // Turning the error off also drops the space it reserved under the field.
        layout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
