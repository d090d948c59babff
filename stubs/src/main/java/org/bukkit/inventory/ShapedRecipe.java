package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;

/** Stand-in for Bukkit's ShapedRecipe: equal by result, shape and ingredients. Not the real thing. */
public class ShapedRecipe {

	private final ItemStack result;
	private String[] shape = new String[0];
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return result.clone();
	}

	/** Whether a 3x3 grid, row by row with null for empty, holds the shape at some offset and nothing else. */
	public boolean matches(Material[] grid) {
		int width = Arrays.stream(shape).mapToInt(String::length).max().orElse(0);
		for (int top = 0; top + shape.length <= 3; top++) {
			for (int left = 0; left + width <= 3; left++) {
				boolean same = true;
				for (int cell = 0; cell < 9; cell++) {
					int row = cell / 3 - top, column = cell % 3 - left;
					boolean inside = row >= 0 && row < shape.length && column >= 0 && column < shape[row].length();
					same &= grid[cell] == (inside ? ingredients.get(shape[row].charAt(column)) : null);
				}
				if (same) {
					return true;
				}
			}
		}
		return false;
	}

	public boolean equals(Object other) {
		return other instanceof ShapedRecipe && result.equals(((ShapedRecipe) other).result)
				&& Arrays.equals(shape, ((ShapedRecipe) other).shape) && ingredients.equals(((ShapedRecipe) other).ingredients);
	}

	public int hashCode() {
		return Objects.hash(result, Arrays.hashCode(shape), ingredients);
	}
}
