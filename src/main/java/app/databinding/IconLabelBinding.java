/*
 * Holds a LinearLayoutCompat root with an icon ImageView and a label TextView, all handed in by
 * the caller; getRoot returns the stored root, and nothing here looks views up or checks them for
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public final ImageView iconImage;

    public final TextView labelText;

    public IconLabelBinding(LinearLayoutCompat root, ImageView iconImage, TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
