// Stand-in for Minecraft's BuiltInLootTables: the chest tables the mod names.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/**
 * Only these ten chest tables are defined here, while Minecraft's class names many more.
 */
public class BuiltInLootTables {
    public static final ResourceLocation f_78686_ = new ResourceLocation("minecraft:chests/abandoned_mineshaft");
    public static final ResourceLocation f_78689_ = new ResourceLocation("minecraft:chests/bastion_treasure");
    public static final ResourceLocation f_78692_ = new ResourceLocation("minecraft:chests/desert_pyramid");
    public static final ResourceLocation f_78695_ = new ResourceLocation("minecraft:chests/end_city_treasure");
    public static final ResourceLocation f_78696_ = new ResourceLocation("minecraft:chests/jungle_temple");
    public static final ResourceLocation f_78742_ = new ResourceLocation("minecraft:chests/simple_dungeon");
    public static final ResourceLocation f_78759_ = new ResourceLocation("minecraft:chests/stronghold_corridor");
    public static final ResourceLocation f_78761_ = new ResourceLocation("minecraft:chests/nether_bridge");
    public static final ResourceLocation f_78763_ = new ResourceLocation("minecraft:chests/woodland_mansion");
    public static final ResourceLocation f_78764_ = new ResourceLocation("minecraft:chests/ancient_city");
}
