package videoplayer;

import a6.i1_2;
import a6.r;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.emoji2.text.m_2;

import app.ui.binding.PlayerItemBinding;

import devs.core.BaseFragment;

import app.util2.c_2;
import app.util2.j_2;

import util.Checks;

import z7.a_2;

public final class VideoPlayerFragment extends
		BaseFragment<PlayerItemBinding> {
	
	/**
	 * The player is built on the first getPlayer() call, and later calls return that same
	 * instance. Both builder fields are set to 10000 before a() builds it.
	 */
	@NonNull
	private final c_2 playerLazy = m_2.e(()->{
		r.b_2 builder = new r.b_2(n0());
		a_2.d(!builder.r);
		builder.m = 10000L;
		a_2.d(!builder.r);
		builder.n = 10000L;
		return builder.a();
	});
	public final r getPlayer() { return (r) this.playerLazy.getValue(); }

	
	public static final int INITIAL_POSITION = 0;

	public VideoPlayerFragment() {
		super(VideoPlayerBindingInflater.INSTANCE);
	}

	@Override
	public void onDestroyView() {
		// The player is stopped and released before the view drops it. super.onDestroyView() runs
		// last, so binding is still usable here.
		getPlayer().stop();
		getPlayer().a();
		binding.playerView.setPlayer(null);
		super.onDestroyView();
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
			// Building the player. It's lazy. It will only be initialised when it's first time accessed.
			binding.playerView.setPlayer(getPlayer());
			// Tapping the poster acts as Back. Nothing happens when z() returns null.
			binding.poster.setOnClickListener(v -> {
				ComponentActivity activity = z();
				if (activity != null) activity.onBackPressed();
			});
			
			Checks.execute(() -> {
				// Retrieving the content path from the arguments.
				Bundle arguments = getArguments();
				// With no arguments or no KEY_URI, null reaches Uri.parse, which throws inside the
				// block given to Checks.execute.
				i1_2 mediaItem = i1_2.c(Uri.parse(arguments != null ? arguments.getString("KEY_URI") : null));
				
				// Setting the media item on the player to start playback every time.
				getPlayer().l(true);
				getPlayer().a0(mediaItem);
				getPlayer().g();
				return j_2.a;
			});
	}
	
	// Fails for every input.
	public static final VideoPlayerFragment newInstance(String path) {
		Checks.checkNotNullParameter(null, "path");
		throw new NullPointerException();
	}
	
	
	@NonNull
	@Override
	public String getScreenName() {return "fragment_video_player";}
	
	
}
