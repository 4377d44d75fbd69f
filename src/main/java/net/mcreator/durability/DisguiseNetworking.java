/*
 * Sets up the mod's network channel and registers its disguise-sync and option-enchantment packets
 * on it.
 */
package net.mcreator.durability;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class DisguiseNetworking {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides report version "1" and accept only "1", so a peer with any other version is
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("durability", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Message ids follow call order, so both sides must register the packets in the same
        // order.
        int id = 0;

        CHANNEL.registerMessage(
                id++,
                SyncDisguisePacket.class,
                SyncDisguisePacket::encode,
                SyncDisguisePacket::decode,
                SyncDisguisePacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                SyncOptionEnchantmentsPacket.class,
                SyncOptionEnchantmentsPacket::encode,
                SyncOptionEnchantmentsPacket::decode,
                SyncOptionEnchantmentsPacket::handle
        );

    }
}
