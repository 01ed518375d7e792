/*
 * Inflates the fragment_integral layout and keeps typed references to its LinearLayout root and
 * six named children, so callers reach views through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which does every lookup once and either returns a fully populated
 * instance or throws. An instance with a missing view can therefore never exist. The fields are
 * final and set only by the private constructor, so the references never change after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetra.shop.R;

public final class IntegralFragmentBinding implements ViewBinding {
    /**
     * Exposed through getRoot and typed as LinearLayout because bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llExchange1;

    @NonNull
    public final LinearLayout llExchange2;

    @NonNull
    public final LinearLayout llExchange3;

    @NonNull
    public final RecyclerView exchangeRecycler;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private IntegralFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExchange1,
            @NonNull LinearLayout llExchange2, @NonNull LinearLayout llExchange3,
            @NonNull RecyclerView exchangeRecycler, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.llExchange1 = llExchange1;
        this.llExchange2 = llExchange2;
        this.llExchange3 = llExchange3;
        this.exchangeRecycler = exchangeRecycler;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps inflation the same in both cases, while a
        // given parent still supplies the root's layout params. attachToParent true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each lookup stores its id first, so a break leaves id naming the view that was missing.
        // For example, if llExchange1 and llExchange2 resolve but llExchange3 does not, id holds
        // R.id.llExchange3 and the later lookups never run.
        missingId: {
            id = R.id.llExchange1;
            LinearLayout llExchange1 = ViewBindings.findChildViewById(rootView, id);
            if (llExchange1 == null) {
                break missingId;
            }

            id = R.id.llExchange2;
            LinearLayout llExchange2 = ViewBindings.findChildViewById(rootView, id);
            if (llExchange2 == null) {
                break missingId;
            }

            id = R.id.llExchange3;
            LinearLayout llExchange3 = ViewBindings.findChildViewById(rootView, id);
            if (llExchange3 == null) {
                break missingId;
            }

            id = R.id.exchangeRecycler;
            RecyclerView exchangeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRecycler == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new IntegralFragmentBinding((LinearLayout) rootView, llExchange1, llExchange2,
                    llExchange3, exchangeRecycler, firstText, secondText);
        }
        // Runs only after a break; turning id into its resource name makes the message name the
        // missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
