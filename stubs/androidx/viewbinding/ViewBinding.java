package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.viewbinding (not on Maven Central): a generated binding's root view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
