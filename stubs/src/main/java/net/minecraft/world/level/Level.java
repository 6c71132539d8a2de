// Stand-in for Minecraft's Level: a world side (client or server) and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Level {

    public final boolean f_46443_;
    private final List<LivingEntity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /**
     * Only appends to the list, whereas Minecraft's addFreshEntity returns a boolean and can
     * refuse the entity.
     */
    public void addFreshEntity(LivingEntity entity) {
        entities.add(entity);
    }

    public List<LivingEntity> getEntities() {
        return entities;
    }

    public <T extends LivingEntity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream()
                .filter(type::isInstance)
                .map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity))
                .toList();
    }
}
