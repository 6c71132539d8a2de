// Stand-in for Minecraft's Item: an item type with its properties and tooltip.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {

    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public static class Properties {
        public int maxStackSize = 64;
        public int maxDamage;
        public Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /**
         * Only the durability is set here; the game also limits the stack size to one.
         */
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
