/*
 * Supplies the codec of the first video stream in the view model's current media info, as a
 * one-argument function whose argument is only checked for null and otherwise ignored.
 */
package app.ui;

import com.devs.media_processor.models.MediaInfo;
import com.devs.media_processor.models.VideoStream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;


import java.util.List;

public final class CodecSelector extends Lambda implements Function1 {
    public final MainActivityViewModel viewModel;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MediaInfo mediaInfo = this.viewModel.mediaInfo;
        if (mediaInfo != null) {
            List<VideoStream> videoStreams = mediaInfo.getVideoStreams();
            if (videoStreams != null) {
                // firstOrNull gives null for an empty list, so no media info, no stream list or no
                // streams all end in the null below.
                VideoStream videoStream = kotlin.collections.CollectionsKt.firstOrNull(videoStreams);
                if (videoStream != null) {
                    return videoStream.getCodec();
                }
            }
        }

        return null;
    }

    public CodecSelector(app.ui.MainActivityViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
