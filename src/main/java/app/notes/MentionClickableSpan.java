/*
 * Clickable span laid over one person mention inside a shown note. Tapping it opens the people
 * dashboard for that person through the owning adapter's navigation controller. Drawing it shows
 * the text in the app's green colour with no underline. The adapter supplies both the controller
 * and the context, so a span only works while its adapter holds them.
 */
package app.notes;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.NavController;

import com.elverel.app.R;
import com.elverel.app.data.model.PersonMentions;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import org.jetbrains.annotations.NotNull;

public final class MentionClickableSpan extends ClickableSpan {
    public final NotesAdapter adapter;
    public final PersonMentions mentions;
    public MentionClickableSpan(NotesAdapter notesAdapter, PersonMentions personMentions) {
        this.adapter = notesAdapter;
        this.mentions = personMentions;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The three keys and values become the destination's arguments; the id is turned into text
        // with toString, so the person id must be present.
        Pair[] pairs = new Pair[3];
        String uuid = this.mentions.getParams().getPersonId().toString();

        pairs[0] = new Pair("personId", uuid);

        String personName = this.mentions.getParams().getPersonName();
        pairs[1] = new Pair("personName", personName);

        String personType = this.mentions.getParams().getPersonType();
        pairs[2] = new Pair("personType", personType);

        Bundle bundle = BundleKt.bundleOf(pairs);

        NavController navController = this.adapter.navController;
        navController.navigate(
                R.id.action_global_peopleDashboardFragment,
                bundle,
                null,
                null
        );

    }

    @Override
    public void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The base call first applies the default link colour and underline, and both are then
        // overridden below.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        Context context = this.adapter.context;
        int colorRes = R.color.green;
        textPaint.setColor(ContextCompat.getColor(context, colorRes));
    }
}
