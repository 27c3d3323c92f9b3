/*
 * Marks a run of editor text as a clickable mention of a Mentionable object and draws it with one
 * of two colour pairs, chosen by its selected flag. A tap inside a MentionsEditText moves the
 * cursor past the span and flips that flag. updateDrawState then turns the flag into text and
 * background colours. The span writes itself to a Parcel and reads itself back, so
 * MentionsEditable can save it together with its text.
 */
package com.elverel.app.spyglass.mentions;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elverel.app.spyglass.ui.MentionsEditText;

import mentionconfig.MentionColors;

public class MentionSpan extends ClickableSpan implements Parcelable {

    public MentionColors colors;
    public boolean selected = false;
    public final Mentionable mentionable;

    public Mentionable.MentionDisplayMode displayMode = Mentionable.MentionDisplayMode.FULL;

    public MentionSpan(Mentionable mentionable, MentionColors colors) {
        this.mentionable = mentionable;
        this.colors = colors;
    }

    /**
     * Falls back to fixed colours: a transparent background while unselected, and white text on a
     * tinted background while selected.
     */
    public MentionSpan(Mentionable mentionable) {
        this.mentionable = mentionable;
        int mentionColor = Color.parseColor("#1EC252");
        int mentionSelectedBgColor = Color.parseColor("#9BDFB1");
        this.colors = new MentionColors(mentionColor, Color.TRANSPARENT, Color.WHITE,
                mentionSelectedBgColor);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four colours, the display
     * mode, the selected flag, then the mentionable. Changing one side without the other misreads
     * every later field.
     */
    public MentionSpan(Parcel source) {
        int peekedNormalColor = source.readInt();
        int peekedNormalBgColor = source.readInt();
        int peekedSelectedColor = source.readInt();
        int peekedSelectedBgColor = source.readInt();
        this.colors = new MentionColors(peekedNormalColor, peekedNormalBgColor, peekedSelectedColor,
                peekedSelectedBgColor);
        // The mode travels as its ordinal, so reordering MentionDisplayMode changes the meaning of
        // values already parcelled.
        displayMode = Mentionable.MentionDisplayMode.values()[source.readInt()];
        selected = source.readInt() == 1;
        mentionable = source.readParcelable(Mentionable.class.getClassLoader());
    }

    public String getDisplayText() {
        return mentionable.getTextForDisplayMode(displayMode);
    }

    @Override
    public void onClick(View widget) {
        if (!(widget instanceof MentionsEditText)) return;

        MentionsEditText editor = (MentionsEditText) widget;
        Editable text = editor.getText();
        if (text == null) return;

        int end = text.getSpanEnd(this);
        editor.setSelection(end); // Cursor after the mention

        // clearSelectedMentions runs only when this span is about to become selected; tapping a
        // mention that is already selected just toggles it off.
        if (!selected) editor.clearSelectedMentions();
        selected = !selected;
        editor.selectMention(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (selected) {
            ds.setColor(colors.selectedColor);
            ds.bgColor = colors.selectedBgColor;
        } else {
            ds.setColor(colors.normalColor);
            ds.bgColor = colors.normalBgColor;
        }
        // Underline is switched off in both states, overriding ClickableSpan's default underline.
        ds.setUnderlineText(false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colors.normalColor);
        dest.writeInt(colors.normalBgColor);
        dest.writeInt(colors.selectedColor);
        dest.writeInt(colors.selectedBgColor);
        dest.writeInt(displayMode.ordinal());
        dest.writeInt(selected ? 1 : 0);
        dest.writeParcelable(mentionable, flags);
    }

    public static final Creator<MentionSpan> CREATOR = new Creator<MentionSpan>() {
        @Override
        public MentionSpan createFromParcel(Parcel source) {
            return new MentionSpan(source);
        }

        @Override
        public MentionSpan[] newArray(int size) {
            return new MentionSpan[size];
        }
    };
}
