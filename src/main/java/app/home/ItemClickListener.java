package app.home;

import android.view.View;

import androidx.fragment.app.d0_2;

import helpers.Checks;

import model.FileModel;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaSelectionFragment.MediaAdapter outer;
    public final FileModel file;

    public ItemClickListener(MediaSelectionFragment.MediaAdapter adapter, FileModel file) {
        this.outer = adapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        MediaSelectionFragment fragment = this.outer.this$0;
        FileModel fileModel = this.file;
        int i2 = MediaSelectionFragment.DEFAULT_FLAG;
        d0_2 G = fragment.G();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(G);
        transaction.m(fragment);
        transaction.i();
        // Each registered listener gets the same file in iteration order. With no listeners, only
        // the transaction happens.
        for (MediaSelectionFragment.OnMediaSelectedListener listener : fragment.listeners) {
            Checks.checkNotNullParameter(listener, "it");
            listener.onMediaSelected(fileModel);
        }
    }
}
