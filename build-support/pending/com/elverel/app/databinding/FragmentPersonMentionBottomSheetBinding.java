package com.elverel.app.databinding;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class FragmentPersonMentionBottomSheetBinding {
    public com.elverel.app.spyglass.ui.MentionsEditText reasonBox;
    public androidx.recyclerview.widget.RecyclerView orgList;
}
