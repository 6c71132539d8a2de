// Stand-in for Minecraft's LootItem: a loot entry of one item, with its weight.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class LootItem {

    private final Item item;
    private int weight = 1;

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem m_79579_(ItemLike item) {
        return new LootItem(item.m_5456_());
    }

    public LootItem m_79707_(int weight) {
        this.weight = weight;
        return this;
    }

    public Item getItem() { return item; }
    public int getWeight() { return weight; }
}
