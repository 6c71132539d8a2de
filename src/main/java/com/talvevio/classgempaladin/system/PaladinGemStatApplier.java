package com.talvevio.classgempaladin.system;

import com.talvevio.classgempaladin.items.GemItem;
import com.talvevio.classgempaladin.items.StatModifier;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Applies the stat modifiers of the equipped gem and reports its tier and type.
 */
public class PaladinGemStatApplier {

    // Aplica los modificadores de atributo del GemItem equipado
    public static void apply(ServerPlayer player) {
        // Only the first gem found is applied. Nothing changes without a curios inventory or an
        // equipped gem.
        getEquippedGem(player).ifPresent(gem -> {
            for (StatModifier statMod : gem.getModifiers()) {
                // Incomplete entries are skipped so one bad modifier doesn't stop the rest from
                // applying.
                if (statMod == null || statMod.attribute() == null || statMod.modifier() == null) continue;

                AttributeInstance attr = player.m_21051_(statMod.attribute());
                if (attr != null) {
                    AttributeModifier modifier = statMod.modifier();
                    // The removal must precede the add, so calling apply again leaves one copy of
                    // each modifier.
                    attr.m_22120_(modifier.m_22209_());  // Elimina si ya estaba
                    attr.m_22118_(modifier);    // Lo vuelve a aplicar (no persistente)
                }
            }
        });
    }

    // Devuelve la gema equipada si existe
    public static Optional<GemItem> getEquippedGem(Player player) {
        // With several gems equipped, the first match from findCurios wins.
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findCurios(stack -> stack.m_41720_() instanceof GemItem))
                .filter(curios -> !curios.isEmpty())
                .map(curios -> curios.get(0).stack().m_41720_())
                .filter(item -> item instanceof GemItem)
                .map(item -> (GemItem) item);
    }

    // Devuelve el Tier de la gema equipada o el predeterminado TIER1 si no hay gema
    public static GemItem.GemTier getEquippedGemTier(Player player) {
        // Callers can't tell a TIER1 gem from no gem at all.
        return getEquippedGem(player)
                .map(GemItem::getTier)
                .orElse(GemItem.GemTier.TIER1); // Tier por defecto si no hay gema
    }

    // Devuelve el tipo de la gema equipada o el predeterminado SUPPORT si no hay gema
    public static GemItem.GemType getEquippedGemType(Player player) {
        return getEquippedGem(player)
                .map(GemItem::getType)
                .orElse(GemItem.GemType.SUPPORT); // Tipo por defecto si no hay gema
    }
}
