/*
 * Editable text buffer that protects MentionSpan ranges and can be parcelled together with its
 * mentions. Its replace and setSpan overrides filter edits before passing them on to
 * SpannableStringBuilder. The Parcel constructor restores the plain text first and then reattaches
 * each mention span at its saved range.
 */
package com.elverel.app.spyglass.mentions;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MentionsEditable extends SpannableStringBuilder implements Parcelable {

    public MentionsEditable(CharSequence source) {
        super(source);
    }

    /**
     * Expects the layout that writeToParcel produces: the text, a mention count, then for each
     * mention its start, its end and its span fields. Spans are reattached through the overridden
     * setSpan, so a mention that overlaps one already restored is dropped.
     */
    public MentionsEditable(Parcel in) {
        super(in.readString());
        int mentionsCount = in.readInt();
        if (mentionsCount > 0) {
            for (int i = 0; i < mentionsCount; i++) {
                int start = in.readInt();
                int end = in.readInt();
                setSpan(new MentionSpan(in), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public MentionSpan getMentionAt(int at) {
        // A zero-width query returns the spans touching that offset; the first match is returned,
        // or null if there is none.
        MentionSpan[] spans = getSpans(at, at, MentionSpan.class);
        return (spans != null && spans.length > 0 ? spans[0] : null);
    }

    public List<MentionSpan> getMentions() {
        MentionSpan[] spans = getSpans(0, length(), MentionSpan.class);
        return (spans != null ? Arrays.asList(spans) : new ArrayList<MentionSpan>());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        // A pure insertion is compared with the text just before the cursor. Example: inserting
        // "Bob" (tbstart 0, tbend 3) at offset 8 gives prevStart 4, and "Bob" is compared with
        // characters 4 to 6. If they match and a mention lies there, the character at offset 7 is
        // deleted and nothing is inserted.
        if (start == end) {
            int prevStart = start - tbend - 1;
            if (prevStart >= 0 && tb.length() > 1) {
                String tbStr = tb.subSequence(tbstart, tbend).toString();
                String prevStr = subSequence(prevStart, end - 1).toString();
                MentionSpan[] spans = getSpans(prevStart, end - 1, MentionSpan.class);
                if (tbStr.equals(prevStr) && spans.length > 0) {
                    return super.replace(end - 1, end, "", 0, 0);
                }
            }
        }

        return super.replace(start, end, tb, tbstart, tbend);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        // Any CharacterStyle, including another MentionSpan, is ignored when its range overlaps an
        // existing mention.
        if (what instanceof CharacterStyle) {
            MentionSpan[] spans = getSpans(start, end, MentionSpan.class);
            if (spans != null && spans.length > 0) return;
        }
        if (what == Selection.SELECTION_START || what == Selection.SELECTION_END) {
            // Selection markers on empty text are pinned to 0.
            if (length() == 0) {
                start = 0;
                end = 0;
            }
        }
        // Out-of-range spans are logged and skipped instead of letting the superclass throw.
        if (start < 0 || end < start || end > length()) {
            Log.w(getClass().getName(), "Attempted to set span at invalid indices, start=" + start + ", end=" + end);
        } else {
            super.setSpan(what, start, end, flags);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
        int mentionsCount = getMentions().size();
        dest.writeInt(mentionsCount);
        if (mentionsCount > 0) {
            for (int i = 0; i < mentionsCount; i++) {
                MentionSpan span = getMentions().get(i);
                dest.writeInt(getSpanStart(span));
                dest.writeInt(getSpanEnd(span));
                span.writeToParcel(dest, flags);
            }
        }
    }

    public static final Creator<MentionsEditable> CREATOR = new Creator<MentionsEditable>() {
        @Override
        public MentionsEditable createFromParcel(Parcel source) {
            return new MentionsEditable(source);
        }

        @Override
        public MentionsEditable[] newArray(int size) {
            return new MentionsEditable[size];
        }
    };

}
