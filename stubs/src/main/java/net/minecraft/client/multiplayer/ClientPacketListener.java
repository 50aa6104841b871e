// Stand-in for Minecraft's connection to the server. No server is rebuilt: sent packets are kept.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;

public class ClientPacketListener {
    public final List<ServerboundInteractPacket> sent = new ArrayList<>();

    public void send(ServerboundInteractPacket packet) {
        sent.add(packet);
    }
}
