/*
 * Plays one DASH stream from a fixed address in a Media3 player view. onCreate binds the layout
 * and calls initializePlayer, which builds an ExoPlayer and attaches it to the view. It then sets
 * the media item with the MPD mime type and prepares the player without starting playback. The
 * player is released in onDestroy.
 */
package com.selrivan.flowd;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.selrivan.flowd.databinding.ActivityExoBinding;

public class ExoActivity extends AppCompatActivity {
    private ActivityExoBinding binding;
    private PlayerView playerView;
    private ExoPlayer exoPlayer;

    /**
     * Address of the DASH manifest played by this screen.
     */
    private final String vidUrl =
            "https://player.vimeo.com/external/887894849.mpd?s=VIMEO_SIGNATURE_PLACEHOLDER" +
                    "&logging=false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityExoBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        playerView = binding.playerView;
        initializePlayer();
    }

    private void initializePlayer() {
        // Create a player instance.
        exoPlayer = new ExoPlayer.Builder(this).build();

        playerView.setPlayer(exoPlayer);

        // Setting the mime type explicitly makes the player treat the URI as DASH instead of
        // inferring the format.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(vidUrl))
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .build();

        // Rebuilds the track selection parameters without changes, so the default selection stays
        // in effect.
        exoPlayer.setTrackSelectionParameters(
                exoPlayer.getTrackSelectionParameters()
                        .buildUpon()
                        .build());

        exoPlayer.setMediaItem(mediaItem);
        // Preparation buffers the media, but playback waits until the user presses play.
        exoPlayer.setPlayWhenReady(false);
        exoPlayer.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the decoders and network resources the player holds.
        exoPlayer.release();
    }
}
