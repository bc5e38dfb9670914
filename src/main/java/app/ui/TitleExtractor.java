/*
 * Returns the view model's media title cut at its first dot, as a one-argument function whose
 * argument is only null-checked.
 */
package app.ui;

import com.devs.media_processor.models.MediaInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;


public final class TitleExtractor extends Lambda implements Function1 {
    public final MainActivityViewModel viewModel;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MediaInfo mediaInfo = this.viewModel.mediaInfo;
        if (mediaInfo != null) {
            String title = mediaInfo.getTitle();
            if (title != null) {
                // A limit of 0 splits on every dot and the first piece is kept: "clip.final.mp4"
                // gives "clip", a title without dots comes back whole, and ".mp4" gives an empty
                // string.
                return (String) CollectionsKt.first(kotlin.text.StringsKt.split(title, new String[]{"."}, false, 0));
            }
        }

        return null;
    }

    public TitleExtractor(app.ui.MainActivityViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
