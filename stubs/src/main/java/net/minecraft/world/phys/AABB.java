// Stand-in for Minecraft's AABB: the box from its lower corner to its upper one.
package net.minecraft.world.phys;

public class AABB {
    private final Vec3 from, to;

    public AABB(Vec3 from, Vec3 to) {
        this.from = from;
        this.to = to;
    }

    public boolean contains(Vec3 point) {
        return point.x >= from.x && point.x < to.x && point.y >= from.y && point.y < to.y && point.z >= from.z && point.z < to.z;
    }
}
