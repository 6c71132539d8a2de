// Stand-in for Minecraft's MobEffectInstance: an effect with its duration (ticks) and amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {

    private final MobEffect effect;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        return effect.name() + " " + amplifier + " (" + duration + " ticks)";
    }
}
