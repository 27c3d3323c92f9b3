package com.elverel.app.spyglass.tokenization.interfaces;

import android.text.Spanned;

/** Finds the bounds of the token (e.g. "@ann") around a cursor position in the text. */
public interface Tokenizer {
    int findTokenStart(Spanned text, int cursor);

    int findTokenEnd(Spanned text, int cursor);
}
