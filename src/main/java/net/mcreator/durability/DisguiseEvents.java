package net.mcreator.durability;

import net.mcreator.durability.init.DurabilityModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side listener on the Forge bus that tells clients about cloak-helmet name disguises.
 */
@Mod.EventBusSubscriber(modid = "durability")
public class DisguiseEvents {

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Only head-slot changes on server players matter; every other slot and entity is ignored.
        if (event.getSlot() != EquipmentSlot.HEAD) return;

        ItemStack newItem = event.getTo();
        // Stays empty unless the new head item is a named cloak helmet, so taking it off still
        // sends a packet with an empty name.
        String disguise = "";

        // Check for cloak helmet and custom name
        if (newItem.m_150930_(DurabilityModItems.CLOAK_HELMET.get()) && newItem.m_41788_()) {
            // Surrounding spaces are trimmed; a name made only of spaces becomes empty.
            // The custom name is taken as the username to disguise as
            disguise = newItem.m_41786_().getString().trim();
        }

        // Send to client for rendering (with self for personal view)
        DisguiseNetworking.CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new SyncDisguisePacket(player.m_20148_(), disguise)
        );
    }
}
