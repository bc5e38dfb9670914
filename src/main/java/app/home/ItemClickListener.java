/*
 * Tap handler for an item in the media selection list. It removes the selection fragment through
 * its parent fragment manager, then reports the tapped file to every registered listener.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import model.FileModel;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaSelectionFragment.MediaAdapter adapter;
    public final FileModel file;

    public ItemClickListener(MediaSelectionFragment.MediaAdapter adapter, FileModel file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        MediaSelectionFragment fragment = this.adapter.fragment;
        FileModel fileModel = this.file;
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commit only schedules the removal, so the listeners below run before the fragment is
        // actually removed.
        transaction.commit();
        for (MediaSelectionFragment.Listener listener : fragment.listeners) {
            // A null entry in the listener list throws here, and listeners after it are not
            // notified.
            Intrinsics.checkNotNullParameter(listener, "it");
            listener.onMediaSelected(fileModel);
        }
    }
}
