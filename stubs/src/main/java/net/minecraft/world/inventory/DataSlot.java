// Stand-in for Minecraft's net.minecraft.world.inventory.DataSlot: one int a menu syncs to the client.
package net.minecraft.world.inventory;

/**
 * Has no change tracking like vanilla's checkAndClearUpdateFlag, so no slot here is ever marked as
 * changed for syncing.
 */
public abstract class DataSlot {
	public abstract int m_6501_();

	public abstract void m_6422_(int value);

	public static DataSlot forContainer(ContainerData data, int index) {
		return new DataSlot() {
			public int m_6501_() { return data.m_6413_(index); }
			public void m_6422_(int value) { data.m_8050_(index, value); }
		};
	}

	public static DataSlot m_39406_(int[] data, int index) {
		return new DataSlot() {
			public int m_6501_() { return data[index]; }
			public void m_6422_(int value) { data[index] = value; }
		};
	}

	public static DataSlot m_39401_() {
		return new DataSlot() {
			private int value;
			public int m_6501_() { return value; }
			public void m_6422_(int value) { this.value = value; }
		};
	}
}
