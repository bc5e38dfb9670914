/*
 * Inflates fragment_video_player and wraps it in a PlayerItemBinding, exposed as a three-argument
 * Kotlin function object that VideoPlayerFragment hands to its base class. invoke casts the
 * untyped arguments and delegates to f. f inflates without attaching, adds the root to the parent
 * only when asked, then looks up backBtn and playerView. A missing view throws a
 * NullPointerException naming that resource. A single shared instance is built in the static
 * initializer.
 */
package videoplayer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.ui.binding.PlayerItemBinding;

import devs.noise_reducer.audio_video.R;

public final class VideoPlayerBindingInflater 
extends  FunctionReferenceImpl implements Function3 {
	
	public static final VideoPlayerBindingInflater INSTANCE;
	@SuppressWarnings({"deprecation", "NullableProblems"})
	@Override
	public Object invoke(Object inflater, Object parent, Object attachToParent) {
		// Wrong argument types fail with a ClassCastException, and a null flag fails when unboxed.
		return this.f((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
	}

	@NonNull
	PlayerItemBinding f(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
		// Inflating with attach=false returns the layout root rather than the parent, which is
		// then added by hand if requested.
		View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
		if (attachToParent)
			 {parent.addView(root);}
		View view;
		int viewID;
		
		viewID = R.id.backBtn;
		view = ViewBindings.findChildViewById(root, R.id.backBtn);
		if (view == null)
		   {
			// viewID records the ID being looked up, so the message names the missing resource.
			String missingId = root.getResources().getResourceName(viewID);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// The back button view becomes the binding's poster field, which the fragment wires to
		// Back.
		final ImageView poster = (ImageView)view;
		
			viewID = R.id.playerView;
			view = ViewBindings.findChildViewById(root, R.id.playerView);
			if (view == null){
				final String missingId = root.getResources().getResourceName(viewID);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
			{
				final StyledPlayerView playerView = (StyledPlayerView)view;
				// The layout's root must be a RelativeLayout for this cast.
				return new PlayerItemBinding((RelativeLayout)root, poster, playerView);
			}
	}
	
	static {
		INSTANCE = new VideoPlayerBindingInflater();
	}
	
	public VideoPlayerBindingInflater() {
		// The arity of 3 matches invoke; the other arguments describe the referenced function to
		// Kotlin's reflection and toString.
		super(3, PlayerItemBinding.class,
				"inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)" +
		"Lvideoeditor/compressor/video/databinding/FragmentVideoPlayerBinding;", 0);
	}
}
