/*
 * Coroutine body that looks up one verse by its number in the whole Bible and replaces the
 * adapter's contents with a list of zero or one verse. The lookup uses VersesViewModel's static
 * verse list, which is read from assets once and then shared.
 */
package welcome;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.obtarel.atesobible.WelcomeFragment;

import settings.VerseAdapter;
import viewmodel.VersesViewModel;

/**
 * The coroutine block that loads verse verseNo from the Bible data into the home screen's list.
 */
public final class LoadVersesAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WelcomeFragment fragment;
    public final int verseNo;
    public final VerseAdapter adapter;

    public LoadVersesAction(WelcomeFragment fragment, int verseNo, VerseAdapter adapter, Continuation<? super Unit> continuation) {
        this.fragment = fragment;
        this.verseNo = verseNo;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // requireContext throws if the fragment is detached when the block runs.
        String[] verse = VersesViewModel.getVerse(fragment.requireContext(), verseNo);
        // A number with no matching line gives an empty list, which clears any verse shown before.
        adapter.setVerses(verse == null ? Collections.emptyList() : Collections.singletonList(verse));
        return Unit.INSTANCE;
    }
}
