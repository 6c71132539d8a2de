// Stand-in for ClassGemCore's BuffTargetHelper: players of one team (or both on none) buff each other.
package com.talvevio.classgemcore.util;

import java.util.Objects;

import net.minecraft.world.entity.player.Player;

public class BuffTargetHelper {

    public static boolean isBuffEligible(Player source, Player target) {
        return Objects.equals(source.team, target.team);
    }
}
