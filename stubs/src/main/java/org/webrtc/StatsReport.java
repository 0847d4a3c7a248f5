// Stand-in for WebRTC's StatsReport: the type of PeerConnectionEvents.onPeerConnectionStatsReady;
// this stand-in reports no stats.
package org.webrtc;

public class StatsReport {
}
