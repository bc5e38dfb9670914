/*
 * Shared click listener whose onClick does nothing, used to consume clicks.
 */
package devs.core;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
