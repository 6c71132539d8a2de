// Stand-in for ClassGemCore's ClassGemTooltipRegistry: item tags mapped to the tooltip key shown on their items.
package com.talvevio.classgemcore.api;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public interface ClassGemTooltipRegistry {
    Map<TagKey<Item>, String> getTooltipMappings();
}
