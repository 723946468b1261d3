// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which is not served here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
