/*
 * Extends Suggestible with the delete style and the per-mode display text that MentionSpan uses to
 * render a mention.
 */
package com.elverel.app.spyglass.mentions;

import com.elverel.app.spyglass.suggestions.interfaces.Suggestible;

public interface Mentionable extends Suggestible {
    enum MentionDisplayMode { FULL, PARTIAL, NONE }
    enum MentionDeleteStyle { FULL_DELETE, PARTIAL_NAME_DELETE }

    MentionDeleteStyle getDeleteStyle();
    String getTextForDisplayMode(MentionDisplayMode mode);
}
