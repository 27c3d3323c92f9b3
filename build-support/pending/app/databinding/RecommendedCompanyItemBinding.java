package app.databinding;

// Shell until the real class enters the build: only the members the shared click classes use.
public abstract class RecommendedCompanyItemBinding {
    public com.google.android.material.button.MaterialButton btnFollow;
    public com.google.android.material.button.MaterialButton btnUnFollow;
    public android.widget.ProgressBar progressBar;
}
