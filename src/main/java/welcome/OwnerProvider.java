package welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Hands a fragment's view models to its activity, as activityViewModels() does: kind 12 gives the
 * activity's ViewModelStore, any other kind its default CreationExtras.
 */
public final class OwnerProvider implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public OwnerProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Throws IllegalStateException if the fragment is not attached, so this may only run after
        // attach.
        FragmentActivity activity = fragment.requireActivity();
        // Only exactly 12 selects the store. Every other kind gets the extras.
        return kind == 12 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }
}
