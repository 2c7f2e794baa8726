/*
 * Writes a settings file into a fresh temporary directory and opens it through UserConfig with
 * five typed options. The tests then check the values after loading, configure, revert and save.
 * Each test builds its own file with write() and compares all five values in name order with
 * assertValues.
 */
package config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class UserConfigTest {

	enum Mode { EASY, HARD }

	/**
	 * JUnit supplies a new empty directory per test, so no file carries over between tests.
	 */
	@TempDir
	Path dir;

	private final ArrayList<String> names = new ArrayList<String>(
			Arrays.asList("count", "ratio", "flag", "mode", "title"));

	/**
	 * The defaults are count 3 (range 1..10), ratio 0.5 (range 0..1), flag true, mode EASY and
	 * title "untitled". Each call constructs a new UserConfig that reads the file.
	 */
	private UserConfig open(Path file)
	{
		HashMap<String, Option> options = new HashMap<String, Option>();
		options.put("count", new IntOption("10", "1", "3"));
		options.put("ratio", new DoubleOpt("1", "0", "0.5"));
		options.put("flag", new BoolOpt("true"));
		options.put("mode", new EnumOpt(Mode.class, 0));
		options.put("title", new Option("untitled"));
		return new UserConfig(file.toString(), names, options);
	}

	private Path write(String... lines) throws IOException
	{
		Path file = dir.resolve("settings.conf");
		Files.write(file, Arrays.asList(lines), Charset.defaultCharset());
		return file;
	}

	private void assertValues(UserConfig config, String... values)
	{
		for (int x = 0; x < names.size(); x++)
		{
			// The option name is passed as the failure message, so a mismatch shows which option
			// differed.
			assertEquals(values[x], config.getValue(names.get(x)), names.get(x));
		}
	}

	@Test
	public void loadsValidatedValuesFromFile() throws IOException
	{
		UserConfig config = open(write("count=7", "ratio=0.25", "flag=false", "mode=HARD",
				"title=Hello", "other=1"));
		assertValues(config, "7", "0.25", "false", "HARD", "Hello");
		// A file key that is not among the configured names is not kept, so reading it returns
		// null.
		assertNull(config.getValue("other"));
	}

	@Test
	public void loadGivesDefaultsForInvalidEmptyAndDoubleEquals() throws IOException
	{
		// Here 99 exceeds the upper bound of 10, a line with two '=' signs is rejected, and empty
		// values fall back to defaults, even for the untyped title.
		UserConfig config = open(write("count=99", "ratio=", "flag=a=b", "mode=NORMAL", "title="));
		assertValues(config, "3", "0.5", "true", "EASY", "untitled");
	}

	@Test
	public void missingFileLeavesOptionsAtDefaults()
	{
		// A missing file raises no error, and every option keeps its default.
		UserConfig config = open(dir.resolve("missing.conf"));
		assertEquals("3", config.getValue("count"));
		assertEquals("0.5", config.getValue("ratio"));
		assertEquals("true", config.getValue("flag"));
		assertEquals("EASY", config.getValue("mode"));
		assertEquals("untitled", config.getValue("title"));
	}

	@Test
	public void typedGettersReadOwnTypeOnly() throws IOException
	{
		UserConfig config = open(write("count=7", "ratio=0.25", "flag=true"));
		assertEquals(7, config.getIntValue("count"));
		assertEquals(0.25, config.getDoubleValue("ratio"));
		assertTrue(config.getBoolValue("flag"));
		// Reading through another type's getter yields 0, 0.0 or false instead of parsing "0.25"
		// or "7".
		assertEquals(0, config.getIntValue("ratio"));
		assertEquals(0.0, config.getDoubleValue("count"));
		assertFalse(config.getBoolValue("mode"));
	}

	@Test
	public void configureKeepsValidValuesAndDefaultsInvalidOnes() throws IOException
	{
		UserConfig config = open(write("count=7", "ratio=0.25"));
		config.configure("mode", "HARD");
		config.configure("title", "New");
		// The value 0 is below the lower bound of 1, so count resets to 3 and the loaded 7 is
		// lost.
		config.configure("count", "0");
		config.configure("other", "1");
		assertValues(config, "3", "0.25", "true", "HARD", "New");
		config.configure("title", new String());
		assertEquals("untitled", config.getValue("title"));
		assertNull(config.getValue("other"));
	}

	@Test
	public void revertSetsDefaultsInMemoryOnly() throws IOException
	{
		Path file = write("count=7", "ratio=0.25", "flag=false", "mode=HARD", "title=Hello");
		List<String> before = Files.readAllLines(file, Charset.defaultCharset());
		UserConfig config = open(file);
		// Reverting changes only memory, and the file lines must stay identical.
		config.revertToDefualt();
		assertValues(config, "3", "0.5", "true", "EASY", "untitled");
		assertEquals(before, Files.readAllLines(file, Charset.defaultCharset()));
	}

	@Test
	public void saveWritesOneLinePerOptionInOrderAndReloads() throws IOException
	{
		// The file is out of order and holds an unknown key and a line without '='. Saving
		// rewrites it in the order of names and drops both, while the absent flag is written as
		// its default.
		Path file = write("title=Hello", "mode=HARD", "stale=line", "extra", "count=7");
		UserConfig config = open(file);
		config.configure("ratio", "1");
		config.saveFile();
		assertEquals(Arrays.asList("count=7", "ratio=1", "flag=true", "mode=HARD", "title=Hello"),
				Files.readAllLines(file, Charset.defaultCharset()));
		assertValues(open(file), "7", "1", "true", "HARD", "Hello");
	}
}
