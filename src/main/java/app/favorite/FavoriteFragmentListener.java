/*
 * Declares one callback, onFavoriteRequested, which is handed a FavoriteFragment.
 */
package app.favorite;

import com.elverel.app.ui.favorite.FavoriteFragment;

public interface FavoriteFragmentListener {
    void onFavoriteRequested(FavoriteFragment favoriteFragment);
}
