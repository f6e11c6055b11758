/*
 * Coroutine body that, once invoked, passes the level held by its LevelUpdate to the view model's
 * saveLevel and completes at once with Unit, so the launching coroutine does not suspend here.
 */
package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import levels.LevelUpdate;

/**
 * The coroutine block that saves the level reached on the score screen.
 */
public final class SaveLevelTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel viewModel;
    public final LevelUpdate levelUpdate;

    public SaveLevelTask(MainViewModel viewModel, LevelUpdate levelUpdate, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.levelUpdate = levelUpdate;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The level is read when the block runs, not when it is built.
        viewModel.saveLevel(levelUpdate.level);
        return Unit.INSTANCE;
    }
}
