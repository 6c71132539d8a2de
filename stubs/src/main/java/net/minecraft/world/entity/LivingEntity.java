// Stand-in for Minecraft's LivingEntity: id, world, tick count, position and box, health, attributes,
// effects, held items and the rider that controls it.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LivingEntity {

    private UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public int f_19797_;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    private double x, y, z;
    private float health;
    private LivingEntity passenger;

    /** Makes the entity and adds it to the world. */
    public LivingEntity(Level level) {
        this.level = level;
        this.health = getMaxHealth();
        // The game's constructor does not do this. There the caller adds the entity to the level.
        level.addFreshEntity(this);
    }

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public LivingEntity m_6688_() { return passenger; }
    public boolean m_6084_() { return health > 0; }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public void startRiding(LivingEntity vehicle) {
        vehicle.passenger = this;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public float getMaxHealth() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public void m_5634_(float amount) {
        if (m_6084_()) setHealth(health + amount);
    }

    /** Keeps the instance it is given, as the game does, and ticks it down with this entity. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces an effect of the same kind outright. The game merges the two by amplifier and
        // duration.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /** One game tick: the tick count goes up and the effects run down. */
    public void tick() {
        f_19797_++;
        effects.values().removeIf(effect -> !effect.tick());
    }
}
