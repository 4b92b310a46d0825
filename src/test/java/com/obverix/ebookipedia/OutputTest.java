/*
 * Checks that Output.url writes the given name as the text of out/<name>, and throws
 * IllegalArgumentException for empty or parent-escaping names.
 */
package com.obverix.ebookipedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class OutputTest {
	@Test
	public void writesNameAsContentTruncating() throws Exception {
		String name = "sub/a.json";
		Output.url(name);
		// Repeating the call proves the file is overwritten, not appended.
		Output.url(name);
		assertEquals(name, Files.readString(Path.of("out", name)));
	}

	@Test
	public void rejectsNamesOutsideOut() {
		for (String name : new String[] {"", "../outx"}) {
			assertThrows(IllegalArgumentException.class, () -> Output.url(name));
		}
	}
}
