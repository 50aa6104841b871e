// Stand-in for Minecraft's Entity: an id, a position, and alive until killed.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    /**
     * Ids come from a plain static counter here, whereas Minecraft increments an AtomicInteger.
     */
    private final int id = ++nextId;
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean alive = true;

    public int getId() {
        return id;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = position.x - x, dy = position.y - y, dz = position.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isAlive() {
        return alive;
    }

    public void kill() {
        alive = false;
    }
}
