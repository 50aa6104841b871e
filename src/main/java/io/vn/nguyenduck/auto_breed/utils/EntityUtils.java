/*
 * Collects entities of a type that pass a filter inside a box around a point, then groups them by
 * their exact runtime class.
 */
package io.vn.nguyenduck.auto_breed.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityUtils {

    public static <T extends Entity> HashMap<Class<T>, List<T>> getEntityMapByClass(ClientLevel level,
                                                                                    Class<T> tClass,
                                                                                    Vec3 centerLocation,
                                                                                    double range,
                                                                                    Predicate<T> filter) {
        // The box reaches range blocks each way horizontally but only half of range up and down.
        // For example, range 8 at y 64 spans y 60 to 68, and x and z plus or minus 8.
        Vec3 minCorner = centerLocation.subtract(range, range / 2, range);
        Vec3 maxCorner = centerLocation.add(range, range / 2, range);

        AABB box = new AABB(minCorner, maxCorner);

        HashMap<Class<T>, List<T>> entityMap = new HashMap<>();

        List<T> entities = level.getEntities(EntityTypeTest.forClass(tClass), box, filter);
        entities.forEach(e -> {
            //noinspection unchecked
            Class<T> eClass = (Class<T>) e.getClass();
            // A list is created only when its first entity arrives, so no list in the map is ever
            // empty.
            entityMap.computeIfAbsent(eClass, k -> new ArrayList<>()).add(e);
        });

        return entityMap;
    }
}
