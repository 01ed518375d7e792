/*
 * Binds the fragment_mine layout into final public fields. Its LinearLayout root holds an avatar
 * image, four OrderStatusView entries, five RelativeLayout containers and three TextViews. Both
 * inflate overloads end in bind, which resolves all thirteen children in a fixed order and fails
 * on the first one absent, so a returned instance has every reference filled. The constructor is
 * private, so bind is the only way to get an instance, and the references stay fixed for its
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetra.shop.R;
import com.pelbetra.shop.ui.view.OrderStatusView;

public final class MineFragmentBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, typed as LinearLayout to match the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * bind only checks that a view exists under each status id. Because the lookup result is
     * assigned to an OrderStatusView local, a view of another class under that id fails with
     * ClassCastException at the assignment.
     */
    @NonNull
    public final OrderStatusView pendingPayStatus;

    @NonNull
    public final OrderStatusView pendingShipStatus;

    @NonNull
    public final OrderStatusView pendingReceiveStatus;

    @NonNull
    public final OrderStatusView pendingReviewStatus;

    @NonNull
    public final RelativeLayout orderLayout;

    @NonNull
    public final RelativeLayout payLayout;

    @NonNull
    public final RelativeLayout shipLayout;

    @NonNull
    public final RelativeLayout receiveLayout;

    @NonNull
    public final RelativeLayout reviewLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView pointsText;

    /**
     * Private, so only bind can create an instance, and only after checking every child; the
     * argument order must match the call in bind.
     */
    private MineFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
            @NonNull OrderStatusView pendingPayStatus, @NonNull OrderStatusView pendingShipStatus,
            @NonNull OrderStatusView pendingReceiveStatus,
            @NonNull OrderStatusView pendingReviewStatus, @NonNull RelativeLayout orderLayout,
            @NonNull RelativeLayout payLayout, @NonNull RelativeLayout shipLayout,
            @NonNull RelativeLayout receiveLayout, @NonNull RelativeLayout reviewLayout,
            @NonNull TextView nameText, @NonNull TextView levelText,
            @NonNull TextView pointsText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.pendingPayStatus = pendingPayStatus;
        this.pendingShipStatus = pendingShipStatus;
        this.pendingReceiveStatus = pendingReceiveStatus;
        this.pendingReviewStatus = pendingReviewStatus;
        this.orderLayout = orderLayout;
        this.payLayout = payLayout;
        this.shipLayout = shipLayout;
        this.receiveLayout = receiveLayout;
        this.reviewLayout = reviewLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.pointsText = pointsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root's layout params are
        // not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and attaching is done by hand below, so the parent only
        // supplies layout params here. Passing attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // With thirteen lookups in sequence, the order decides which id is reported. If
        // avatarImage through orderLayout are found but payLayout is not, id is R.id.payLayout
        // when control leaves the block, and shipLayout onward are never looked up.
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.pendingPayStatus;
            OrderStatusView pendingPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (pendingPayStatus == null) {
                break missingId;
            }

            id = R.id.pendingShipStatus;
            OrderStatusView pendingShipStatus = ViewBindings.findChildViewById(rootView, id);
            if (pendingShipStatus == null) {
                break missingId;
            }

            id = R.id.pendingReceiveStatus;
            OrderStatusView pendingReceiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (pendingReceiveStatus == null) {
                break missingId;
            }

            id = R.id.pendingReviewStatus;
            OrderStatusView pendingReviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (pendingReviewStatus == null) {
                break missingId;
            }

            id = R.id.orderLayout;
            RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.payLayout;
            RelativeLayout payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.shipLayout;
            RelativeLayout shipLayout = ViewBindings.findChildViewById(rootView, id);
            if (shipLayout == null) {
                break missingId;
            }

            id = R.id.receiveLayout;
            RelativeLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveLayout == null) {
                break missingId;
            }

            id = R.id.reviewLayout;
            RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewLayout == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.pointsText;
            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new MineFragmentBinding((LinearLayout) rootView, avatarImage, pendingPayStatus,
                    pendingShipStatus, pendingReceiveStatus, pendingReviewStatus, orderLayout,
                    payLayout, shipLayout, receiveLayout, reviewLayout, nameText, levelText,
                    pointsText);
        }
        // Only a break reaches this line, so id is always the first missing child's id, and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
