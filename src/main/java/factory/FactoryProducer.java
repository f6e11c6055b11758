package factory;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The activity's default view model factory, for a fragment's activity-scoped view models.
 */
public final class FactoryProducer implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FactoryProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // requireActivity throws when the fragment is not attached, so this must be invoked only
        // while it is.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
