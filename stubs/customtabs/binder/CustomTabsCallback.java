package customtabs.binder;

import android.os.Binder;
import android.os.IInterface;

/** Stand-in for the Custom Tabs AIDL callback ICustomTabsCallback (not served): type only. */
public interface CustomTabsCallback extends IInterface {
    abstract class Stub extends Binder implements CustomTabsCallback {
    }
}
