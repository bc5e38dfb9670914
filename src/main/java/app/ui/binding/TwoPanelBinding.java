/*
 * Binds a two-choice dialog: a LinearLayout root holding an audio panel and a video panel, each
 * with a card, icon and label. inflate() inflates dialog_import_type and looks up all eight
 * children with findViewById. An absent id therefore yields a null argument rather than an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {
    public final LinearLayout audio;
    public final LinearLayout root;
    public final LinearLayout video;

    public TwoPanelBinding(
            LinearLayout root,
            LinearLayout audio,
            MaterialCardView btn1Card,
            ImageView btn1Icon,
            TextView btn1Label,
            ImageView btn2Icon,
            TextView btn2Label,
            LinearLayout video,
            MaterialCardView btn2Card) {
        this.root = root;
        this.audio = audio;
        this.video = video;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates dialog_import_type (the import-type dialog). */
    public static TwoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(devs.noise_reducer.audio_video.R.layout.dialog_import_type, parent, attach);
        // Ids map onto constructor slots in this order: audio; audioBtn to btn1Card; audioIcon and
        // audioLabel to btn1Icon and btn1Label; videoIcon and videoLabel to btn2Icon and
        // btn2Label; video; and videoBtn to btn2Card last. So btn1 is the audio side and btn2 the
        // video side.
        return new TwoPanelBinding((LinearLayout) view,
                view.findViewById(devs.noise_reducer.audio_video.R.id.audio),
                view.findViewById(devs.noise_reducer.audio_video.R.id.audioBtn),
                view.findViewById(devs.noise_reducer.audio_video.R.id.audioIcon),
                view.findViewById(devs.noise_reducer.audio_video.R.id.audioLabel),
                view.findViewById(devs.noise_reducer.audio_video.R.id.videoIcon),
                view.findViewById(devs.noise_reducer.audio_video.R.id.videoLabel),
                view.findViewById(devs.noise_reducer.audio_video.R.id.video),
                view.findViewById(devs.noise_reducer.audio_video.R.id.videoBtn));
    }
}
