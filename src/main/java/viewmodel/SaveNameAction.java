/*
 * Coroutine body that, once invoked, passes the captured UserName's name to the view model's
 * saveLevel and completes at once with Unit, without suspending.
 */
package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import welcome.UserName;

/**
 * The coroutine block that saves the home screen's chosen name as the player's level.
 */
public final class SaveNameAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WelcomeViewModel viewModel;
    public final UserName userName;

    public SaveNameAction(WelcomeViewModel viewModel, UserName userName, Continuation<? super Unit> continuation) {
        this.viewModel = viewModel;
        this.userName = userName;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The name string goes to saveLevel as is, with no check, so a null name is passed on.
        viewModel.saveLevel(userName.name);
        return Unit.INSTANCE;
    }
}
