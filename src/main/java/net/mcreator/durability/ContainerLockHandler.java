/*
 * Lets a player seal any block entity that is a Container by right-clicking with honeycomb, and
 * unseal it with an axe, keeping the state as a boolean in the block entity's persistent data.
 * While sealed, any other right-click on it is cancelled on the server with an action-bar message.
 * Checks run in order, lock, then unlock, then block, so the lock and unlock clicks are handled
 * before the blocking branch sees them.
 */
package net.mcreator.durability;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "durability", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ContainerLockHandler {

    /**
     * The one key used to write, read and remove the lock state.
     */
    private static final String LOCK_TAG = "WaxedLock";

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        ItemStack held = player.m_21120_(event.getHand());

        // Only the server changes lock state and cancels clicks.
        if (level.f_46443_) return;

        BlockEntity be = level.m_7702_(pos);
        // Blocks whose entity is not a Container are left to normal handling.
        if (!(be instanceof Container)) return;

        CompoundTag beTag = be.getPersistentData();
        // A missing key reads as false, so containers start unlocked.
        boolean locked = beTag.m_128471_(LOCK_TAG);

        // Waxing (Honeycomb) - lock container
        if (held.m_41720_() == Items.f_42784_ && !locked) {
            beTag.m_128379_(LOCK_TAG, true);
            // Mark changed and send a block update
            be.m_6596_();
            // Old and new state are the same since only data changed; flag 3 asks for both a
            // client update and a neighbor update.
            level.m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);// notify

            // Play wax applied particle effect
            level.m_46796_(3003, pos, 0); // Wax applied effect

            // Honeycomb is used up only when the player is not in instant-build mode.
            if (!player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
            player.m_5661_(Component.m_237113_("Container locked."), true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            // Cancelling keeps the container from also opening on the locking click.
            event.setCanceled(true);
            return;
        }

        // Dewaxing (Axe) - unlock container
        if (held.m_41720_() instanceof AxeItem && locked) {
            // Removing the key makes the next read false, the same as never locked.
            beTag.m_128473_(LOCK_TAG);
            be.m_6596_();
            level.m_7260_(pos, be.m_58900_(), be.m_58900_(), 3);// notify

            // Play wax removed particle effect
            level.m_46796_(3004, pos, 0);

            player.m_5661_(Component.m_237113_("Container unlocked."), true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
            return;
        }

        // Block all container interactions if locked
        if (locked) {
            player.m_5661_(Component.m_237113_("This container is waxed shut!"), true);
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }
}
