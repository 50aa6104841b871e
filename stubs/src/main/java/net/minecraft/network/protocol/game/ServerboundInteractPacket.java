// Stand-in for Minecraft's interaction packet: the entity interacted with, the hand, and whether
// sneaking (the secondary action).
package net.minecraft.network.protocol.game;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;

public record ServerboundInteractPacket(int entityId, boolean usingSecondaryAction, InteractionHand hand) {
    public static ServerboundInteractPacket createInteractionPacket(Entity entity, boolean usingSecondaryAction, InteractionHand hand) {
        return new ServerboundInteractPacket(entity.getId(), usingSecondaryAction, hand);
    }
}
