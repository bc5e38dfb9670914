package vendor;

/** Stand-in for the Android form of the logger merged under executor.BaseExecutor. */
public class DalvikLogger extends JvmLogger {
    public DalvikLogger(String tag) {
        super(tag);
    }
}
