// Stand-in for ClassGemCore's GemHealthUtils: health brought down once a max health modifier is gone.
package com.talvevio.classgemcore.util;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class GemHealthUtils {

    public static void adjustHealthIfModifierRemoved(Player player, UUID modifierId) {
        if (player.m_21051_(Attributes.f_22276_).hasModifier(modifierId)) return;
        if (player.getHealth() > player.getMaxHealth()) player.setHealth(player.getMaxHealth());
    }
}
