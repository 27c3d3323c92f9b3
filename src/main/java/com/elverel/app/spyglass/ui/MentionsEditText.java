package com.elverel.app.spyglass.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.elverel.app.spyglass.mentions.MentionSpan;
import com.elverel.app.spyglass.mentions.Mentionable;
import com.elverel.app.spyglass.tokenization.QueryToken;
import com.elverel.app.spyglass.tokenization.interfaces.Tokenizer;

import receivers.SuggestionsReceiver;
import settings.ToggleState;
import tokenizer.TokenizerAdapter;

/** Edit text that holds mentions as MentionSpans over their display text. */
public class MentionsEditText extends AppCompatEditText {
    private Tokenizer tokenizer;
    private SuggestionsReceiver queryTokenReceiver;
    private ToggleState suggestionsVisibilityManager;

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { onQueryChanged(); }
        });
    }

    public void setQueryTokenReceiver(SuggestionsReceiver receiver) {
        this.queryTokenReceiver = receiver;
    }

    public void setSuggestionsVisibilityManager(ToggleState manager) {
        this.suggestionsVisibilityManager = manager;
    }

    /** Hands the @query around the cursor to the receiver, or hides the suggestions when there is none. */
    private void onQueryChanged() {
        Editable text = getText();
        if (tokenizer == null || queryTokenReceiver == null || text == null) return;
        int cursor = getSelectionStart();
        int start = tokenizer.findTokenStart(text, cursor);
        int end = tokenizer.findTokenEnd(text, cursor);
        String token = start < end ? text.subSequence(start, end).toString() : "";
        boolean inMention = text.getSpans(start, end, MentionSpan.class).length > 0;
        if (!inMention && tokenizer instanceof TokenizerAdapter && ((TokenizerAdapter) tokenizer).isValidMention(token)) {
            queryTokenReceiver.onQueryTokenReceived(new QueryToken(token, token.charAt(0)));
        } else if (suggestionsVisibilityManager != null) {
            suggestionsVisibilityManager.setEnabled(false);
        }
    }

    public Tokenizer getTokenizer() {
        return tokenizer;
    }

    public void setTokenizer(Tokenizer tokenizer) {
        this.tokenizer = tokenizer;
    }

    /** Replaces text[start, end) (the typed query) by the mention's full text, spanned, and puts the cursor after it. */
    public void insertMentionInternal(Mentionable mention, Editable text, int start, int end) {
        String name = mention.getTextForDisplayMode(Mentionable.MentionDisplayMode.FULL);
        // A mention with no name has no text to span; the text in [start, end) is left as it is.
        if (name.isEmpty()) return;
        text.replace(start, end, name);
        int endOfMention = start + name.length();
        text.setSpan(new MentionSpan(mention), start, endOfMention, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, endOfMention);
    }

    public void clearSelectedMentions() {
        Editable text = getText();
        if (text == null) return;
        for (MentionSpan span : text.getSpans(0, text.length(), MentionSpan.class)) {
            span.selected = false;
            selectMention(span);
        }
    }

    /** Sets the span again over its range so the text redraws with the span's current state. */
    public void selectMention(MentionSpan span) {
        Editable text = getText();
        if (text == null) return;
        int start = text.getSpanStart(span);
        int end = text.getSpanEnd(span);
        if (start >= 0 && end > start && end <= text.length()) {
            text.removeSpan(span);
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
