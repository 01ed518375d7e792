/*
 * Binds the prompt_dialog layout, a LinearLayout root holding one EditText and one TextView, into
 * final fields. inflate builds the hierarchy and passes it to bind, which looks up both children
 * and throws with the missing id's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbetra.shop.R;

public final class PromptDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.prompt_input_field; error messages name that id, not this field.
     */
    @NonNull
    public final EditText promptInput;

    /**
     * Bound from R.id.prompt_message_text.
     */
    @NonNull
    public final TextView promptMessage;

    private PromptDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText promptInput,
            @NonNull TextView promptMessage) {
        this.rootView = rootView;
        this.promptInput = promptInput;
        this.promptMessage = promptMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it after
        // inflating detached.
        View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The input field is checked first, so when both views are missing only prompt_input_field
        // appears in the message.
        missingId: {
            id = R.id.prompt_input_field;
            EditText promptInput = ViewBindings.findChildViewById(rootView, id);
            if (promptInput == null) {
                break missingId;
            }

            id = R.id.prompt_message_text;
            TextView promptMessage = ViewBindings.findChildViewById(rootView, id);
            if (promptMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PromptDialogBinding((LinearLayout) rootView, promptInput, promptMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
