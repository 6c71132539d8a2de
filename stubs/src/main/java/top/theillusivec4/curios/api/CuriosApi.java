// Stand-in for Curios' CuriosApi: each entity's curios inventory.
package top.theillusivec4.curios.api;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import top.theillusivec4.curios.api.event.CurioUnequipEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {

    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Any entity gets an inventory on first ask here. In Curios, only entities carrying its
        // inventory capability have one.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, Inventory::new));
    }

    private static class Inventory implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final List<SlotResult> worn = new ArrayList<>();

        Inventory(LivingEntity entity) {
            this.entity = entity;
        }

        @Override
        public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
            return worn.stream().filter(result -> filter.test(result.stack())).toList();
        }

        @Override
        public void equip(ItemStack stack) {
            // Every stack takes a "gem" slot at the next index here, with no slot limit or
            // validity check as Curios has.
            SlotContext slot = new SlotContext("gem", entity, worn.size());
            worn.add(new SlotResult(slot, stack));
            modifiers(slot, stack).forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22118_(modifier));
        }

        @Override
        public void unequip(ItemStack stack) {
            SlotResult result = worn.stream().filter(r -> r.stack() == stack).findFirst().orElseThrow();
            MinecraftForge.EVENT_BUS.post(new CurioUnequipEvent(entity, stack));
            worn.remove(result);
            modifiers(result.slotContext(), stack)
                    .forEach((attribute, modifier) -> entity.m_21051_(attribute).m_22120_(modifier.m_22209_()));
        }

        private static Multimap<Attribute, AttributeModifier> modifiers(SlotContext slot, ItemStack stack) {
            if (!(stack.m_41720_() instanceof ICurioItem curio)) return HashMultimap.create();
            UUID uuid = UUID.nameUUIDFromBytes((slot.identifier() + slot.index()).getBytes());
            return curio.getAttributeModifiers(slot, uuid, stack);
        }
    }
}
