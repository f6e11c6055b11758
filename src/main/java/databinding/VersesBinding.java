/*
 * Finds the verses screen's views under the given root once, in bind, and keeps root itself so
 * callers can reach the whole layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.obtarel.atesobible.R;

/**
 * The views of the verses screen.
 */
public final class VersesBinding {
    public final View root;
    public final View bottomLayout;
    public final View saveButton;
    public final View linearLayout;
    public final TextView title;
    public final View backButton;
    public final View infoIcon;

    private VersesBinding(View root) {
        this.root = root;
        bottomLayout = root.findViewById(R.id.bottomLayout);
        saveButton = root.findViewById(R.id.saveButton);
        linearLayout = root.findViewById(R.id.linearLayout);
        title = root.findViewById(R.id.title);
        backButton = root.findViewById(R.id.backButton);
        infoIcon = root.findViewById(R.id.infoIcon);
    }

    /**
     * Each call builds a new binding; a view whose id is not under root is left null. Only title
     * is typed as TextView, the rest are plain Views.
     */
    public static VersesBinding bind(View root) {
        return new VersesBinding(root);
    }
}
