// Stand-in for Forge's ForgeRegistries: the item and attribute registries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

public class ForgeRegistries {

    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>();

    static {
        // Only these five attributes are registered here, where the game has many more.
        ATTRIBUTES.register(new ResourceLocation("generic.max_health"), Attributes.f_22276_);
        ATTRIBUTES.register(new ResourceLocation("generic.movement_speed"), Attributes.f_22279_);
        ATTRIBUTES.register(new ResourceLocation("generic.attack_damage"), Attributes.f_22281_);
        ATTRIBUTES.register(new ResourceLocation("generic.attack_speed"), Attributes.f_22283_);
        ATTRIBUTES.register(new ResourceLocation("generic.armor"), Attributes.f_22284_);
    }
}
