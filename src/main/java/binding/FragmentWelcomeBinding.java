/*
 * Holds four views given by its caller; unlike the other bindings it looks nothing up itself, and
 * its final fields keep the same views for the binding's whole life.
 */
package binding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the home screen that the fragment keeps.
 */
public final class FragmentWelcomeBinding {
    public final ConstraintLayout root;
    public final Button startButton;
    public final Button startPage;
    public final RecyclerView recyclerView;

    public FragmentWelcomeBinding(ConstraintLayout root, Button startButton, Button startPage,
            RecyclerView recyclerView, int kind) {
        this.root = root;
        this.startButton = startButton;
        this.startPage = startPage;
        this.recyclerView = recyclerView;
    }
}
