/*
 * Writes a string as UTF-8 to a file under the relative directory out. Canonical paths confirm the
 * target stays inside that directory. Missing parents are created, and I/O failures become
 * IllegalStateException.
 */
package com.obverix.ebookipedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Output {
	private Output() {
	}

	private static final File OUTPUT_DIR = new File("out");

	/**
	 * The same string serves as both the path relative to out and the bytes written.
	 */
	public static void url(String contentJson) {
		print(resolve(contentJson), contentJson);
	}

	private static File resolve(String name) {
		File file = new File(OUTPUT_DIR, name);
		try {
			// The trailing separator stops a sibling such as out2/x from matching the prefix. It
			// also rejects a name that resolves to out itself.
			String base = OUTPUT_DIR.getCanonicalPath() + File.separator;
			if (!file.getCanonicalPath().startsWith(base)) {
				throw new IllegalArgumentException("Output file outside of " + OUTPUT_DIR + ": " + name);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return file;
	}

	private static void print(File outputFile, String content) {
		File parent = outputFile.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		// An existing file is truncated and overwritten.
		try (OutputStream out = new FileOutputStream(outputFile)) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
