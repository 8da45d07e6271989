// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory of ExoPlayer 2.11 (removed by
// 2.14.2, the ExoPlayer served on Maven Central). Only newSimpleInstance(context, trackSelector),
// handed on to ExoPlayer 2.14.2's SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
