/*
 * Supplies the icon lists offered as sharing choices and picks the MIME type used when sharing a
 * file. videoPlayers and shareTargets pair a drawable with a package name string. resolveMimeType
 * checks the title's extension first and only then the stored mimeType.
 */
package app.sharing;

import devs.noise_reducer.audio_video.R;

import converter.ShareOptionModel;

import model.FileModel;

import text.search.StringUtils;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ShareTargets {
    public static final ShareTargets instance = new ShareTargets();

    /**
     * Video player apps; the second entry's string holds two dotted names separated by a space,
     * kept as one value.
     */
    public static final List<ShareOptionModel> videoPlayers = CollectionsKt.listOf(new ShareOptionModel[]{

            new ShareOptionModel(
                    R.drawable.ic_vlc_player, null, "org.videolan.vlc", null, 10),

            new ShareOptionModel(

                    R.drawable.mx_player, null, "com.mxtech.videoplayer.pro com.mxtech.videoplayer.ad", null, 10),

            new ShareOptionModel(

                    R.drawable.all_player, null, "video.player.videoplayer", null, 10)
    });

    /**
     * The first entry has a null package, unlike the others, which each name one app.
     */
    public static final List<ShareOptionModel> shareTargets = CollectionsKt.listOf(new ShareOptionModel[]{

            new ShareOptionModel(

                    R.drawable.ic_share, null, null, null, 10),

            new ShareOptionModel(

                    R.drawable.ic_whatsapp, null, "com.whatsapp", null, 10),
            new ShareOptionModel(

                    R.drawable.ic_gmail, null, "com.google.android.gm", null, 10),

            new ShareOptionModel(
                    R.drawable.ic_messenger, null, "com.facebook.orca", null, 10),

            new ShareOptionModel(

                    R.drawable.ic_instagram, null,
                    "com.instagram.android", null, 10),

            new ShareOptionModel(

                    R.drawable.ic_facebook, null,
                    "com.facebook.katana", null, 10),

            new ShareOptionModel(

                    R.drawable.ic_twitter, null, "com.twitter.android", null, 10),

            new ShareOptionModel(

                    R.drawable.ic_linkedin, null, "com.linkedin.android", null, 10)
            
    });

    /**
     * Title suffixes win over mimeType: .aac gives audio/aac, while .mp3, .m4a and .opus give
     * audio/mp3, and .mp4 gives video/mp4.
     */
    public final String resolveMimeType(FileModel file) {
        if (StringUtils.endsWith(

                file.title, ".aac", false, 2)) {

            return "audio/aac";
        }

        if (StringUtils.endsWith(

                file.title, ".mp3", false, 2)) {

            return "audio/mp3";
        }


        if (StringUtils.endsWith(

                file.title, ".m4a", false, 2)) {

            return "audio/mp3";
        }

        if (StringUtils.endsWith(

                file.title, ".opus", false, 2)) {

            return "audio/mp3";
        }


        if (StringUtils.endsWith(

                file.title, ".mp4", false, 2)) {
            return "video/mp4";
        }


        // For example, a title clip.mkv with mimeType video/x-matroska returns video/mp4, because
        // any type starting with video maps there.
        if (StringUtils.startsWith(

                file.mimeType, "video", false, 2)) {

            return "video/mp4";
        }

        // An empty mimeType also falls back to video/mp4; otherwise the stored type, such as
        // audio/wav for note.wav, is returned unchanged.
        if (file.mimeType.length() == 0) {
            return "video/mp4";
        }

        return file.mimeType;
    }
}
