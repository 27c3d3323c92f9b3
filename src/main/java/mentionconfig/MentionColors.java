package mentionconfig;

/** Text and background colours of a mention span, normal and selected. */
public class MentionColors {
    public final int normalColor;
    public final int normalBgColor;
    public final int selectedColor;
    public final int selectedBgColor;

    public MentionColors(int normalColor, int normalBgColor, int selectedColor, int selectedBgColor) {
        this.normalColor = normalColor;
        this.normalBgColor = normalBgColor;
        this.selectedColor = selectedColor;
        this.selectedBgColor = selectedBgColor;
    }
}
