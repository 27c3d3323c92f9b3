package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.elverel.app.util.InputEditText;

import c2.ViewBinding;

/**
 * Holds the input form views under a CoordinatorLayout root. There is no inflate or bind here, so
 * whoever calls the constructor must supply every view.
 */
public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final InputEditText firstInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final InputEditText secondInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final InputEditText thirdInput;

  @NonNull
  public final TextView thirdLabel;

  /**
   * card, the helper texts and footerText must be non-null but are not kept. Only root, the
   * inputs, their labels and the button stay reachable.
   */
  public InputFormBinding(@NonNull CoordinatorLayout root, @NonNull MaterialCardView card,
      @NonNull InputEditText firstInput, @NonNull TextView firstLabel,
      @NonNull TextView helperText, @NonNull MaterialButton submitButton,
      @NonNull TextView helperTextSecond, @NonNull InputEditText secondInput,
      @NonNull TextView secondLabel, @NonNull TextView helperTextThird,
      @NonNull InputEditText thirdInput, @NonNull TextView thirdLabel,
      @NonNull TextView footerText) {
    this.root = root;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.submitButton = submitButton;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.thirdInput = thirdInput;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
