/*
 * Parcelable item exposing an integer id and a primary text string.
 */
package com.elverel.app.spyglass.suggestions.interfaces;

import android.os.Parcelable;

public interface Suggestible extends Parcelable {
    int getSuggestibleId();

    String getSuggestiblePrimaryText();
}
