// Stand-in (see README).
package net.minecraft.server.v1_8_R3;

// An entity's NBT data: e writes it into a compound, f reads it back from one.
public class Entity {

	private final NBTTagCompound nbt = new NBTTagCompound();

	public void e(NBTTagCompound compound) {
		compound.putAll(nbt);
	}

	public void f(NBTTagCompound compound) {
		nbt.clear();
		nbt.putAll(compound);
	}
}
