/*
 * Long-press handler for a file row in the home list. It resolves the adapter's fragment to its
 * host activity and starts PlayerActivity with the file's uri and title.
 */
package app.home;

import android.view.View;

import com.calverix.mediaplayer.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import model.FileModel;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final HomeFragment.FileAdapter adapter;
    public final FileModel file;

    public FileLongClickListener(HomeFragment.FileAdapter adapter, FileModel file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.adapter.fragment.getActivity();
        // Throws if the fragment is no longer attached to an activity at the moment of the long
        // press.
        Intrinsics.checkNotNull(activity);
        FileModel fileModel = this.file;
        PlayerActivity.start(activity, fileModel.uri, fileModel.title);
        return true;
    }
}
