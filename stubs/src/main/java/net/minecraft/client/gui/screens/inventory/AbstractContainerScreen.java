// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a menu's panel with its slots, labels and tooltips.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97728_, f_97729_, f_97730_, f_97731_;
	protected final T f_97732_;
	protected final Component playerInventoryTitle;
	protected int f_97735_, f_97736_;
	@Nullable protected Slot hoveredSlot;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
		this.playerInventoryTitle = Component.m_237115_("container.inventory");
		this.f_97728_ = 8;
		this.f_97729_ = 6;
		this.f_97730_ = 8;
		this.f_97731_ = f_97727_ - 94;
	}

	@Override
	protected void m_7856_() {
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(graphics, partialTick, mouseX, mouseY);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		PoseStack pose = graphics.m_280168_();
		pose.m_85836_();
		pose.m_252880_(f_97735_, f_97736_, 0.0F);
		hoveredSlot = null;
		// Every slot is drawn, without the isActive check that Minecraft makes first.
		for (Slot slot : f_97732_.f_38839_) {
			graphics.renderItem(slot.m_7993_(), slot.x, slot.y);
			graphics.renderItemDecorations(f_96547_, slot.m_7993_(), slot.x, slot.y, null);
			// Only hoveredSlot is set, and no hover highlight is drawn as Minecraft does.
			if (m_6774_(slot.x, slot.y, 16, 16, mouseX, mouseY)) hoveredSlot = slot;
		}
		m_280003_(graphics, mouseX, mouseY);
		ItemStack carried = f_97732_.m_142621_();
		if (!carried.m_41619_()) {
			graphics.renderItem(carried, mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
			graphics.renderItemDecorations(f_96547_, carried, mouseX - f_97735_ - 8, mouseY - f_97736_ - 8, null);
		}
		pose.m_85849_();
	}

	protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
		graphics.m_280614_(f_96547_, playerInventoryTitle, f_97730_, f_97731_, 0x404040, false);
	}

	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
		if (f_97732_.m_142621_().m_41619_() && hoveredSlot != null && hoveredSlot.m_6657_())
			graphics.m_280666_(f_96547_, hoveredSlot.m_7993_().getTooltipLines(f_96541_.f_91074_, TooltipFlag.NORMAL), mouseX, mouseY);
	}

	protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
		double mx = mouseX - f_97735_, my = mouseY - f_97736_;
		return mx >= x - 1 && mx < x + width + 1 && my >= y - 1 && my < y + height + 1;
	}

	@Override
	public void tick() { m_181908_(); }

	protected void m_181908_() {}

	@Override
	public void onClose() {
		f_96541_.f_91074_.closeContainer();
		super.onClose();
	}
}
