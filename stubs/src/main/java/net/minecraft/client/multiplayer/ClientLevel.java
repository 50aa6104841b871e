// Stand-in for Minecraft's client level: the entities that the host put in it and its game time.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

public class ClientLevel {
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    /** The entities standing inside the box that pass the type test and the predicate. */
    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            T cast = test.tryCast(entity);
            if (cast != null && box.contains(entity.position()) && predicate.test(cast)) found.add(cast);
        }
        return found;
    }
}
