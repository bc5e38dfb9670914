/*
 * Holds one process-wide LiveData for storage permission, starting as Result.Idle until
 * StoragePermissionCheck posts a success.
 */
package app.sharing;

import androidx.lifecycle.MutableLiveData;

import result.Result;

public final class PermissionState {
    public static final PermissionState instance = new PermissionState();
    static {
        storagePermissionState = new MutableLiveData<>(Result.Idle.INSTANCE);
    }
    public static final MutableLiveData<Result<Boolean>> storagePermissionState;
}
