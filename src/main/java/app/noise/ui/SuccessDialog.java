/*
 * Dialog shown after a successful noise reduction. It inflates its layout with a transparent
 * window background and, when OK is pressed, records that the success message was shown and then
 * dismisses itself.
 */
package app.noise.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.sharing.AppPreferences;
import devs.noise_reducer.audio_video.R;

public final class SuccessDialog extends Dialog {
    public SuccessDialog(Activity activity) {
        super(activity, R.style.DialogTheme);

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_denoise_success);
        Window window = getWindow();
        if (window != null) {
            // A transparent background, so only the layout draws and not the themed
            // window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // okBtn must exist in the layout, or findViewById returns null and this call throws.
        findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only the OK button stores the flag, and it does so before dismissing; closing
                // the dialog any other way leaves the flag unchanged.
                AppPreferences.instance.setSuccessShown(true);
                SuccessDialog.this.dismiss();
            }
        });
    }
}
