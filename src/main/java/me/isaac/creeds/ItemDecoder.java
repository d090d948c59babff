package me.isaac.creeds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stores a stack as one readable lore line, "- TYPE:damage xamount | name | lore line | ...", and reads it back.
 */
public class ItemDecoder {

	private static final String SEPARATOR = " | ";
	private static final Pattern STACK = Pattern.compile("- (\\w+):(-?\\d+) x(\\d+)");

	public static String itemToString(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String line = "- " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + SEPARATOR
				+ (meta.hasDisplayName() ? meta.getDisplayName() : "");
		if(meta.hasLore()) {
			line += SEPARATOR + String.join(SEPARATOR, meta.getLore());
		}
		return line;
	}

	/** The stack stored in the line, or null for a line that holds none. */
	public static ItemStack stringToItem(String line) {
		List<String> parts = Arrays.asList(line.split(Pattern.quote(SEPARATOR), -1));
		Matcher stack = STACK.matcher(parts.get(0));
		if(parts.size() < 2 || !stack.matches() || Material.getMaterial(stack.group(1)) == null) {
			return null;
		}
		ItemStack item = new ItemStack(Material.getMaterial(stack.group(1)), Integer.parseInt(stack.group(3)), Short.parseShort(stack.group(2)));
		ItemMeta meta = item.getItemMeta();
		if(!parts.get(1).isEmpty()) {
			meta.setDisplayName(parts.get(1));
		}
		if(parts.size() > 2) {
			meta.setLore(new ArrayList<>(parts.subList(2, parts.size())));
		}
		item.setItemMeta(meta);
		return item;
	}
}
