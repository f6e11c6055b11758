package androidx.transition;

import support.IntConstant;

/**
 * Five int constants, 3 through 7, plus a callback taking a listener, its transition and a flag.
 */
public interface y_2 {

    public static final IntConstant a = new IntConstant(3);

    public static final IntConstant b = new IntConstant(4);

    public static final IntConstant c = new IntConstant(5);

    public static final IntConstant d = new IntConstant(6);

    public static final IntConstant e = new IntConstant(7);

    void a(Transition.TransitionListener transitionListener, Transition transition, boolean z);
}
