// Stand-in for Curios' CurioUnequipEvent: posted on the Forge bus as a curio is taken off.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class CurioUnequipEvent extends Event {

    private final LivingEntity entity;
    private final ItemStack stack;

    public CurioUnequipEvent(LivingEntity entity, ItemStack stack) {
        this.entity = entity;
        this.stack = stack;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getStack() {
        return stack;
    }
}
