package com.newland.yirongshe.mvp.ui.widget;

import cn.jzvd.JZMediaSystem;

/**
 * The media engine of the quiz video player. ijkplayer is served by no registry in a usable form
 * (its Java part is not on Maven Central, its player is native), so the video plays through the
 * platform MediaPlayer engine that JiaoZiVideoPlayer brings.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
