/*
 * Cancels the dialog whose button was tapped; both branches do the same thing, so kind does not
 * change the result.
 */
package quiz.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Stored only to select a branch; every value leads to cancel.
     */
    public final int kind;

    public DialogCancelListener(int k) {
        kind = k;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (kind) {
            case 0: {
                dialog.cancel();
                return;
            }
            default: {
                dialog.cancel();
            }
        }
    }
}
