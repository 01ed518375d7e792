/*
 * Binds the mine_order_status_view layout, a RelativeLayout root with one ImageView and two
 * TextViews, into final fields. inflate builds the hierarchy and hands it to bind, which resolves
 * the three children in order and throws on the first missing one, so an instance never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetra.shop.R;

public final class MineOrderStatusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.ivIcon, so the field name and the id differ; a missing-view error names
     * the id, not this field.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Bound from R.id.tvNumber, which again differs from the field name.
     */
    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView labelText;

    private MineOrderStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView numberText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.icon = icon;
        this.numberText = numberText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.mine_order_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineOrderStatusBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Because each id is stored before its lookup, a break leaves id on the missing view. With
        // ivIcon found and tvNumber absent, the message names tvNumber's resource and labelText is
        // never checked.
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new MineOrderStatusBinding((RelativeLayout) rootView, icon, numberText,
                    labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
