// Stand-in for ClassGemCore's GemPassiveHandler: whether a player wears a gem of a passive.
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.CuriosApi;

public class GemPassiveHandler {

    public static boolean hasGemEquipped(Player player, GemPassive passive) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> !handler.findCurios(
                        stack -> passive.appliesTo(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))).isEmpty())
                .orElse(false);
    }
}
