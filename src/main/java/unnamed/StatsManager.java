package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-uid stats of a call, one entry per tile: LocalStatsData for the local user, RemoteStatsData
 * for each remote one. Stats are always on.
 */
public class StatsManager {

    /**
     * Insertion order of uids is kept alongside the map.
     */
    private final List<Integer> uids = new ArrayList<>();
    private final Map<Integer, VideoStats> statsMap = new HashMap<>();
    private final boolean enabled = true;

    public void addUserStats(int uid, boolean ifLocal) {
        // A uid already in both the list and the map keeps its entry, so a repeated call does not
        // reset its figures.
        if (uids.contains(uid) && statsMap.containsKey(uid)) {
            return;
        }
        uids.add(uid);
        statsMap.put(uid, ifLocal ? new LocalStatsData() : new RemoteStatsData());
    }

    public void removeUserStats(int uid) {
        if (uids.contains(uid)) {
            // Boxing picks List.remove(Object); a bare int would call remove(int index) and drop
            // whatever sits at that position.
            uids.remove(Integer.valueOf(uid));
            statsMap.remove(uid);
        }
    }

    public VideoStats getStatsForUid(int uid) {
        return statsMap.get(uid);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void clearAllData() {
        uids.clear();
        statsMap.clear();
    }

    /** The engine's quality levels 0 (unknown) to 6 (down), as words. */
    public String qualityToString(int quality) {
        // 0 and any value outside 1 to 6 fall to "Unknown".
        switch (quality) {
            case 1:
                return "Excellent";
            case 2:
                return "Good";
            case 3:
                return "Poor";
            case 4:
                return "Bad";
            case 5:
                return "Very bad";
            case 6:
                return "Down";
            default:
                return "Unknown";
        }
    }
}
