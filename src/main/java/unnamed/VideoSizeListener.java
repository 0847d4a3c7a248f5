/*
 * Callback reporting a video's new width, height and ExoPlayer Format.
 */
package unnamed;

import androidx.media2.exoplayer.external.Format;

public interface VideoSizeListener {

  void onVideoSizeChanged(
      long width, long height, Format format);
}
