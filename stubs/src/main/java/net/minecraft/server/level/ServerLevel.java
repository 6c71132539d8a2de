// Stand-in for Minecraft's ServerLevel: the server side of a world; counts the particles it sends.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public int particlesSent;

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(ParticleTypes type, double x, double y, double z, int count,
                       double xOffset, double yOffset, double zOffset, double speed) {
        particlesSent += count;
        return count;
    }
}
