// Small stand-in for the WEBPlayer video player library (WEBPlayerStd view), written from the app's calls.
package net.webilisim.webplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public class WEBPlayerStd extends WEBPlayer {

    public WEBPlayerStd(Context context) {
        this(context, null);
    }

    public WEBPlayerStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        releaseAllVideos();
        removeAllViews();
        current = new ExoPlayer.Builder(getContext()).build();
        current.setMediaItem(MediaItem.fromUri(url));
        current.prepare();
        PlayerView playerView = new PlayerView(getContext());
        playerView.setPlayer(current);
        addView(playerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(16, 16, 16, 16);
        addView(titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
