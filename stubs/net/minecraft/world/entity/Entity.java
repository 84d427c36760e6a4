// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    protected Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /**
     * A fixed offset; Minecraft adds each entity type's own eye height.
     */
    public double getEyeY() { return y + 1.74; }

    /** Facing only matters to rendering. */
    public void setYRot(float yRot) { }

    public void setXRot(float xRot) { }
}
