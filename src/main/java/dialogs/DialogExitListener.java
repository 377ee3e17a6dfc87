/*
 * Click handler that finishes the activity given at construction and does nothing else, so the
 * button closes that screen.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

public final class DialogExitListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public DialogExitListener(Activity activity) {
        this.activity = activity;
    }
}
