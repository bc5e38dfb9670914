package j8;

import android.content.Context;

import app.core2.iz1;

/** Stand-in for a Mobile Ads SDK internal (not served): its task is a plain pending task. */
public final class u0_2 {
    public u0_2(Context context) {
    }

    public iz1 b() {
        return new iz1();
    }
}
