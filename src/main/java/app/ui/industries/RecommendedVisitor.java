/*
 * A single-method callback interface that takes a RecommendedFragment instance.
 */
package app.ui.industries;

import com.elverel.app.ui.dashboard.industries.recommended.RecommendedFragment;

public interface RecommendedVisitor {
    void visit(RecommendedFragment recommendedFragment);
}
