package androidx.work;

import android.view.View;

/**
 * The player's quiz level and the view lookup of the bindings.
 */
public final class A_2 {

    // The player's level, "Rookie" to "Out of this world"; read from preferences when the quiz opens.
    public static String a_3 = "Rookie";

    // The child of root with the given ID, or null when there is none.
    public static View j(int id, View root) {
        return root.findViewById(id);
    }
}
