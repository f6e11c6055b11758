/*
 * Five notification codes, wrapped as IntConstant values 3 to 7, sit beside one method that hands
 * a listener, a transition and a reverse flag to whatever implements it.
 */
package androidx.transition;

import support.IntConstant;

public interface TransitionNotification {

    public static final IntConstant ON_START = new IntConstant(3);

    public static final IntConstant ON_END = new IntConstant(4);

    public static final IntConstant ON_CANCEL = new IntConstant(5);

    public static final IntConstant ON_PAUSE = new IntConstant(6);

    public static final IntConstant ON_RESUME = new IntConstant(7);

    void notifyListener(Transition.TransitionListener transitionListener, Transition transition, boolean isReverse);
}
