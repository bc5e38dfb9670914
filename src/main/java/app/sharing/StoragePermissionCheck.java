/*
 * Checks that both external storage read and write permissions are granted for the activity and,
 * if so, marks PermissionState.storagePermissionState as Result.Success(true). It only ever moves
 * the state toward success.
 */
package app.sharing;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import androidx.core.content.ContextCompat;

import result.Result;

public final class StoragePermissionCheck implements Runnable {

    public final Activity activity;

    public StoragePermissionCheck(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both storage permissions must be granted; otherwise, the state is not changed.
        if (ContextCompat.checkSelfPermission(this.activity,
                "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this.activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {

            MutableLiveData<Result<Boolean>> storagePermissionState = PermissionState.storagePermissionState;
            // Skips the post when the value is already a Success, so observers are not notified
            // again. postValue hands the value to the main thread, so run may execute on any
            // thread.
            if (!(storagePermissionState.getValue() instanceof Result.Success)) {
                storagePermissionState.postValue(
                        new Result.Success<>(true));
            }

        }
    }
}
