/*
 * Hosts a player view for a URI passed in the starting intent, and answers that view's callbacks
 * for back, share, external play, rotation and video orientation. start() packs the URI and title
 * into extras, and onCreate reads them back, hands the title and media to playerView and registers
 * the activity as its listener. Rotation requests from the view and the rotate button both go
 * through rotateScreen, which records isPortrait, tells playerView, and asks the system for a new
 * orientation only when it differs. Sharing and external play turn absolute paths into
 * FileProvider content URIs with read grants. Pause and destroy are forwarded to playerView.
 */
package com.calverix.mediaplayer;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;

import com.calverix.mediaplayer.mPlayer.PlayerView;

import devs.noise_reducer.audio_video.R;

import java.io.File;
import java.util.ArrayList;

import app.player.PlayerViewCallback;

	@SuppressWarnings("all")

	public final class PlayerActivity extends AppCompatActivity
	implements PlayerViewCallback  {

/**
 * Holds the orientation last passed to rotateScreen, starting as portrait; onRotateClicked flips
 * this value, so it must stay in step with rotateScreen.
 */
public boolean isPortrait= true;
		public PlayerView playerView;

/**
 * Set only when onCreate finds an extra.uri; otherwise it stays null.
 */
public String currentUri;
		@Override
		public void onShareClicked(@Nullable String path,  boolean isVideo) {
				if(path == null) return;

				final Intent sharingIntent=new Intent().setAction(Intent.ACTION_SEND);
				// The calling package goes under both the AndroidX and the older support key, so a
				// receiver reading either key finds it.
				sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
				sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

				Context ctx = PlayerActivity.this;
				Activity activity = null;
				// Walks the getBaseContext() chain until an Activity turns up; since ctx starts as
				// this activity, the first check already matches.
				while (ctx instanceof ContextWrapper) {
						if (ctx instanceof Activity){
								activity = ((Activity) ctx);
								break;
						}
						ctx = ((ContextWrapper)ctx).getBaseContext();
				}
				if(activity != null) {
						ComponentName componentName = activity.getComponentName();
						sharingIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
						sharingIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
				}


				final Uri uri = contentUri(path);
				ArrayList<Uri> streams = new ArrayList<>();
				streams.add(uri);

				sharingIntent.setType(isVideo ? "video/mp4" : "audio/mp3");
				// One stream gives ACTION_SEND with a single EXTRA_STREAM, and more give
				// ACTION_SEND_MULTIPLE with the list. With none, the stream extra, the clip data
				// and the read grant are all removed.
				if (streams.size() <= 1) {
						sharingIntent.setAction(Intent.ACTION_SEND);
						if (streams.isEmpty()) {
								sharingIntent.removeExtra(Intent.EXTRA_STREAM);
								sharingIntent.setClipData(null);
								sharingIntent.setFlags(sharingIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
						} else {
								sharingIntent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
								// setType already ran, so migrateStreams can copy the MIME type
								// into the ClipData.
								migrateStreams(sharingIntent, streams);
						}
				} else {
						sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
						sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
						migrateStreams(sharingIntent, streams);
				}
				startActivity(Intent.createChooser(sharingIntent,"Share video..."));
		}

	@Override
		public void onBackClicked() {getOnBackPressedDispatcher().onBackPressed();}

		/**
		 * The two extra keys must match the ones onCreate reads.
		 */
		public static final void start(Activity activity, String uri, String title) {
				Intent starter = new Intent(activity, PlayerActivity.class);
				starter.putExtra("extra.uri", uri);
				starter.putExtra("extra.title", title);
				activity.startActivity(starter);
		}

		public final void rotateScreen(boolean isPortrait) {
				this.isPortrait = isPortrait;
				// The sensor variants still let the device flip between the two directions of the
				// chosen orientation.
				int newOrientationMode = isPortrait ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
				playerView.onOrientationUpdate(isPortrait);
			Log.d("PlayerActivityLog", "rotateScreen() called with: isPotraint = " + isPortrait);
				// Equal modes are skipped, so no repeat request reaches the system.
				if (newOrientationMode != getRequestedOrientation()) {
						setRequestedOrientation(newOrientationMode);
				}
		}

		@Override
		public void onExternalPlayClicked(@Nullable String path) {
				if (path == null) return;
				try {
						//noinspection ConstantConditions
						Intent intent = new Intent(Intent.ACTION_VIEW, contentUri(path));
						String type = "video/mp4";
						// setDataAndType replaces the data from the constructor, and the type is
						// always video/mp4. Any failure, such as no app for the intent or a path
						// outside the FileProvider roots, ends in the toast.
						intent.setDataAndType(contentUri(path), type);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivity(intent);
				} catch (Exception e) {
						Toast.makeText(this, "Unable to Open Player", Toast.LENGTH_SHORT).show();
				}
		}

		@Override
		public void onConfigurationChanged(@NonNull Configuration newConfig) {
				super.onConfigurationChanged(newConfig);

			Log.d("PlayerActivityLog", "onConfigurationChanged: "+newConfig.orientation);
				View decorView = getWindow().getDecorView();
				// Landscape hides the navigation bar in sticky immersive mode and goes fullscreen.
				// Every other orientation clears those flags and fullscreen.
				if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
						decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				} else {
						// Only the two immersive bits are cleared, so other flags, such as those
						// set in onCreate, stay on.
						decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);

				// Lets the content lay out behind the system bars.
				WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

				View decorView = getWindow().getDecorView();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
				.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);

				setContentView(R.layout.activity_player);

				playerView = findViewById(R.id.playerView);
				Intent intent = getIntent();
				// With no intent or no extra.uri, setup stops here with no media in playerView.
				if (intent == null) return;
				String uri = intent.getStringExtra("extra.uri");
				if (uri == null) return;
				currentUri = uri;

				// The call receives 8000.
				playerView.setBitmapThumbCallbackDelay(8*1000);

				ImageView vibrantBg = findViewById(R.id.vibrantBg);

				// This is the same launch intent, already checked non-null above; the title is
				// null when the extra is absent.
				Intent titleIntent = getIntent();
				playerView.setTitle(titleIntent != null ? titleIntent.getStringExtra("extra.title") : null);
				playerView.setMedia(currentUri);

				// The listener is registered only after the title and media are set.
				playerView.setListener(this);
		}

	@Override
		public void onDestroy() {
				super.onDestroy();
				// playerView is assigned before onCreate's early returns, so it is present here
				// even when no URI was given.
				playerView.shutdownPlayback();
		}

		@Override
		public void onPause() {
				super.onPause();
				playerView.pausePlayback();
		}

		@Override
		public void onVideoOrientationChanged(boolean isPortrait) {
			Log.d("PlayerActivityLog", "onOrientationUpdate: "+isPortrait);
				// A video orientation reported by the view follows the same path as a manual
				// rotation.
				rotateScreen(isPortrait);
		}

		@Override
		public void onRotateClicked() {
				rotateScreen(!isPortrait);
		}

		/**
		 * A file path becomes a content URI of the app's FileProvider, so the receiving app can
		 * read it; content and other URIs are kept.
		 */
		private Uri contentUri(String path) {
				// Any string not starting with "/" is treated as a URI already.
				if (!path.startsWith("/")) return Uri.parse(path);
				return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
		}

		/** Puts the streams into the ClipData too and grants the receiver read access to them. */
		private static void migrateStreams(Intent intent, ArrayList<Uri> streams) {
				// The ClipData takes its MIME type from intent.getType(), so the type must be set
				// before this call.
				ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(streams.get(0)));
				for (int i = 1; i < streams.size(); i++) clipData.addItem(new ClipData.Item(streams.get(i)));
				intent.setClipData(clipData);
				// This grant applies to the ClipData URIs, so the receiver can read them.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
}
