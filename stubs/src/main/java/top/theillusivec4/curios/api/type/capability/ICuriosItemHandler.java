// Stand-in for Curios' ICuriosItemHandler: an entity's worn curios.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {

    List<SlotResult> findCurios(Predicate<ItemStack> filter);

    /** Wears the stack in the next slot; an ICurioItem's modifiers go onto the entity. */
    void equip(ItemStack stack);

    /** Posts CurioUnequipEvent, then takes the stack off with its modifiers. */
    void unequip(ItemStack stack);
}
