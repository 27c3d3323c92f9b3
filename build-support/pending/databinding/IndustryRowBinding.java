package databinding;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class IndustryRowBinding {
    public android.view.View btnFollow;
    public android.view.View btnUnFollow;
    public android.view.View progressBar;
}
