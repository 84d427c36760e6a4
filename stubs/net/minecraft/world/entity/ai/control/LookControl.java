// Stand-in for Minecraft's LookControl; head turns only show when rendered.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {

    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { }
}
