/*
 * Long-press handler for an item in the media selection list. It starts PlayerActivity with the
 * item's uri and title from the fragment's host activity. It returns true, so the press is
 * consumed and the tap handler does not also fire.
 */
package app.home;

import android.view.View;

import com.calverix.mediaplayer.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import model.FileModel;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaSelectionFragment.MediaAdapter adapter;
    public final FileModel file;

    public ItemLongClickListener(MediaSelectionFragment.MediaAdapter adapter, FileModel file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final boolean onLongClick(View view) {
        androidx.fragment.app.FragmentActivity activity = this.adapter.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        FileModel fileModel = this.file;
        PlayerActivity.start(activity, fileModel.uri, fileModel.title);
        return true;
    }
}
