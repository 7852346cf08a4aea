package com.q42.android.scrollingimageview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int initialState = 0x7f040199;
    public static final int randomness = 0x7f040291;
    public static final int sceneLength = 0x7f0402ae;
    public static final int speed = 0x7f0402c9;
    public static final int src = 0x7f0402ce;
  }

  public static final class id_2 {
    private id_2() {}

    public static final int started = 0x7f090669;
    public static final int stopped = 0x7f090676;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ParallaxView = { 0x7f040199, 0x7f040291, 0x7f0402ae, 0x7f0402c9, 0x7f0402ce };
    public static final int ParallaxView_initialState = 0;
    public static final int ParallaxView_randomness = 1;
    public static final int ParallaxView_sceneLength = 2;
    public static final int ParallaxView_speed = 3;
    public static final int ParallaxView_src = 4;
  }
}
