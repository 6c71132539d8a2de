// Stand-in for ClassGemCore's CooldownTracker: per gem and player, the tick a cooldown ends.
package com.talvevio.classgemcore.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CooldownTracker {

    private static final Map<String, Integer> COOLDOWN_END = new HashMap<>();

    public static void setCooldown(String gemId, UUID playerId, int untilTick) {
        COOLDOWN_END.put(gemId + "/" + playerId, untilTick);
    }

    public static boolean isOnCooldown(String gemId, UUID playerId, int currentTick) {
        return getRemaining(gemId, playerId, currentTick) > 0;
    }

    public static long getRemaining(String gemId, UUID playerId, int currentTick) {
        return Math.max(0, COOLDOWN_END.getOrDefault(gemId + "/" + playerId, currentTick) - currentTick);
    }
}
