// Stand-in for Minecraft's EnumChatFormatting.
package net.minecraft.util;

public enum EnumChatFormatting {
	/**
	 * Only three of Minecraft's formatting codes.
	 */
	GREEN('a'), RED('c'), LIGHT_PURPLE('d');

	private final char code;

	EnumChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
