// Stand-in for Minecraft's EntityPlayerMP.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayerMP implements ICommandSender {
	public World field_70170_p;
	private final String name;
	private final NBTTagCompound entityData = new NBTTagCompound();

	public EntityPlayerMP(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
	}

	public String func_70005_c_() {
		return name;
	}

	public UUID func_110124_au() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public NBTTagCompound getEntityData() {
		return entityData;
	}

	public void func_146105_b(ChatComponentText message) {
		// Prints to standard output, where Minecraft sends the message to the player's client.
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public void func_145747_a(ChatComponentText message) {
		func_146105_b(message);
	}

	@Override
	public EntityPlayerMP func_174793_f() {
		return this;
	}

	@Override
	public World func_130014_f_() {
		return field_70170_p;
	}
}
