// Stand-in for Minecraft's ParticleTypes: the particle types the mod sends.
package net.minecraft.core.particles;

public enum ParticleTypes {
    f_123750_, f_123809_, f_175827_
}
