/*
 * Binds the fragment_shop layout, a FrameLayout root with one MyWebView child exposed as webView.
 * inflate builds the hierarchy and bind resolves the single child, throwing if it is absent, so an
 * instance always has a web view reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetra.shop.R;
import com.pelbetra.shop.ui.fragment.MyWebView;

public final class ShopFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MyWebView webView;

    private ShopFragmentBinding(@NonNull FrameLayout rootView, @NonNull MyWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopFragmentBinding bind(@NonNull View rootView) {
        // With only one child, a plain if replaces the labeled block used by the other bindings;
        // the thrown message still names the missing id's resource.
        int id = R.id.webView;
        MyWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
        return new ShopFragmentBinding((FrameLayout) rootView, webView);
    }
}
