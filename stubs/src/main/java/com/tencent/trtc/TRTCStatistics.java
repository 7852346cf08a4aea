// Stand-in for Tencent TRTC's com.tencent.trtc.TRTCStatistics (network and stream statistics).
package com.tencent.trtc;

public class TRTCStatistics {
}
