// Stands in for androidx.viewbinding.ViewBinding (the viewbinding library is not served).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
