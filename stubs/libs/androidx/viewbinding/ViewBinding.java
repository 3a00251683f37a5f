/*
 * Replacement for androidx.viewbinding (androidx.databinding:viewbinding, not served), needed by
 * PermissionX's generated dialog bindings: a binding exposes its root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
