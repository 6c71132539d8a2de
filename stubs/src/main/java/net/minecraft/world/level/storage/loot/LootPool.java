// Stand-in for Minecraft's LootPool: a number of rolls over weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPool(ConstantValue rolls, List<LootItem> entries) {

    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private ConstantValue rolls = ConstantValue.m_165692_(1.0f);
        private final List<LootItem> entries = new ArrayList<>();

        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootItem entry) {
            entries.add(entry);
            return this;
        }

        /**
         * Only rolls and item entries are kept; Minecraft's pools also hold bonus rolls,
         * conditions and functions.
         */
        public LootPool m_79082_() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
