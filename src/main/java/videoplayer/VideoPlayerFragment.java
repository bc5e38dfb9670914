package videoplayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import app.ui.binding.PlayerItemBinding;

import devs.core.BaseFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import util.Checks;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerFragment extends
		BaseFragment<PlayerItemBinding> {
	
	/**
	 * The player is built on the first getPlayer() call, and later calls return that same
	 * instance. Both seek increments are set to 10000 before build().
	 */
	@NonNull
	private final Lazy playerLazy = LazyKt.lazy(()->{
		ExoPlayer.Builder builder = new ExoPlayer.Builder(requireContext());
		builder.setSeekBackIncrementMs(10000L);
		builder.setSeekForwardIncrementMs(10000L);
		return builder.build();
	});
	public final ExoPlayer getPlayer() { return (ExoPlayer) this.playerLazy.getValue(); }

	
	public VideoPlayerFragment() {
		super(VideoPlayerBindingInflater.INSTANCE);
	}

	@Override
	public void onDestroyView() {
		// The player is stopped before the view drops it and released with the fragment, so a view
		// made again from the back stack plays on it. super.onDestroyView() runs last, so binding
		// is still usable here.
		getPlayer().stop();
		binding.playerView.setPlayer(null);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (playerLazy.isInitialized()) getPlayer().release();
		super.onDestroy();
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
			// Building the player. It's lazy. It will only be initialised when it's first time accessed.
			binding.playerView.setPlayer(getPlayer());
			// Tapping the poster acts as Back. Nothing happens when getActivity() returns null.
			binding.poster.setOnClickListener(v -> {
				ComponentActivity activity = getActivity();
				if (activity != null) activity.onBackPressed();
			});
			
			Checks.execute(() -> {
				// Retrieving the content path from the arguments.
				Bundle arguments = getArguments();
				// With no arguments or no KEY_URI, null reaches Uri.parse, which throws inside the
				// block given to Checks.execute.
				MediaItem mediaItem = MediaItem.fromUri(Uri.parse(arguments != null ? arguments.getString("KEY_URI") : null));
				
				// Setting the media item on the player to start playback every time.
				getPlayer().setPlayWhenReady(true);
				getPlayer().setMediaItem(mediaItem);
				getPlayer().prepare();
				return Unit.INSTANCE;
			});
	}
	
	// The path goes to the arguments under KEY_URI, which onViewReady plays.
	public static final VideoPlayerFragment newInstance(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		VideoPlayerFragment fragment = new VideoPlayerFragment();
		Bundle arguments = new Bundle();
		arguments.putString("KEY_URI", path);
		fragment.setArguments(arguments);
		return fragment;
	}
	
	
	@NonNull
	@Override
	public String getScreenName() {return "fragment_video_player";}
	
	
}
