package com.sk89q.worldedit.schematic;

import java.io.File;
import java.io.IOException;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.world.DataException;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

/** Stand-in for WorldEdit 6's MCEdit schematic format: reads a gzipped NBT .schematic. Not the real thing. */
public class MCEditSchematicFormat {

	public static MCEditSchematicFormat getFormat(File file) {
		return new MCEditSchematicFormat();
	}

	/** A missing file is an IOException; sizes that the Blocks do not fill are a DataException. */
	public CuboidClipboard load(File file) throws IOException, DataException {
		CompoundBinaryTag tag = BinaryTagIO.reader().read(file.toPath(), BinaryTagIO.Compression.GZIP);
		int width = tag.getShort("Width"), height = tag.getShort("Height"), length = tag.getShort("Length");
		byte[] blocks = tag.getByteArray("Blocks");
		if (blocks.length < width * height * length) {
			throw new DataException("Blocks holds " + blocks.length + " of " + width * height * length + " blocks");
		}
		return new CuboidClipboard(width, height, length, blocks);
	}
}
