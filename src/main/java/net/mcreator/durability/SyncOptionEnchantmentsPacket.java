/*
 * Record message that sends one slot's list of enchantment options for a given menu to the client.
 * Each entry is sent as the enchantment's registry id followed by its level and is read back in
 * the same order. handle passes the list to the open CustomEnchantmentMenu's
 * setClientOptionEnchantments.
 */
package net.mcreator.durability;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.network.NetworkEvent;

public record SyncOptionEnchantmentsPacket(int containerId, int slot, List<EnchantmentInstance> enchants) {
    public static void encode(SyncOptionEnchantmentsPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.containerId);
        buf.m_130130_(msg.slot);
        buf.m_236828_(msg.enchants, (b, e) -> {
            // Sends the numeric registry id instead of the object; decode maps it back with
            // m_7942_ on the same registry, so both sides must have matching registry ids.
            b.m_130130_(BuiltInRegistries.f_256876_.m_7447_(e.f_44947_));
            b.m_130130_(e.f_44948_);
        });
    }

    public static SyncOptionEnchantmentsPacket decode(FriendlyByteBuf buf) {
        int cId = buf.m_130242_();
        int slot = buf.m_130242_();
        List<EnchantmentInstance> list = buf.m_236845_(b -> {
            // Reads from buf, which is the same buffer passed in as b, so the id and level still
            // come in the order they were written.
            Enchantment ench = BuiltInRegistries.f_256876_.m_7942_(buf.m_130242_());
            int lvl = buf.m_130242_();
            return new EnchantmentInstance(ench, lvl);
        });
        return new SyncOptionEnchantmentsPacket(cId, slot, list);
    }

    public static void handle(SyncOptionEnchantmentsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // The container id check drops the list if a different menu is now open; for example,
            // a packet for id 5 does nothing while menu 6 is open.
            if (mc.f_91074_ != null && mc.f_91074_.f_36096_.f_38840_ == msg.containerId) {
                AbstractContainerMenu container = mc.f_91074_.f_36096_;
                if (container instanceof CustomEnchantmentMenu menu) {
                    menu.setClientOptionEnchantments(msg.slot, msg.enchants);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
