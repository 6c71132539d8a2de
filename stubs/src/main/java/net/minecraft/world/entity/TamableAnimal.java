// Stand-in for Minecraft's TamableAnimal: an animal with an owner.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {

    private UUID owner;

    public TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Only stores the owner's id; Minecraft's also marks the animal tame.
     */
    public void tame(LivingEntity owner) {
        this.owner = owner.m_20148_();
    }

    public boolean m_21830_(LivingEntity entity) {
        return entity.m_20148_().equals(owner);
    }
}
