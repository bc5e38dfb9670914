package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): a callback that does nothing. */
public class ResultCallback implements com.google.common.util.concurrent.FutureCallback<Object> {
    public ResultCallback() {
    }

    public ResultCallback(ResultHolder holder, int kind) {
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable error) {
    }
}
