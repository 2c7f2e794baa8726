/*
 * Builds five typed options keyed by name, plus a list that fixes their order, and hands both to
 * UserConfig together with the file path. The remaining arguments are applied left to right. The
 * values are then printed both as strings and through the typed getters.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import config.BoolOpt;
import config.DoubleOpt;
import config.EnumOpt;
import config.IntOption;
import config.Option;
import config.UserConfig;

/**
 * Opens the settings file named first, applies each further argument (name=value, or
 * "defaults"), saves the file and prints the settings.
 */
public class ConfigExample {

	enum Quality { LOW, MEDIUM, HIGH }

	public static void main(String[] args)
	{
		HashMap<String, Option> options = new HashMap<String, Option>();
		// The arguments are upper bound, lower bound and default, as the tests show, so volume
		// stays in 0..10 and falls back to 5.
		options.put("volume", new IntOption("10", "0", "5"));
		options.put("speed", new DoubleOpt("2.0", "0.5", "1.0"));
		options.put("fullscreen", new BoolOpt("false"));
		// The index picks the default constant by position, so 1 gives MEDIUM.
		options.put("quality", new EnumOpt(Quality.class, 1));
		options.put("player", new Option("guest"));
		ArrayList<String> names = new ArrayList<String>(
				Arrays.asList("volume", "speed", "fullscreen", "quality", "player"));

		UserConfig config = new UserConfig(args[0], names, options);
		for (int x = 1; x < args.length; x++)
		{
			if (args[x].equals("defaults"))
			{
				// Reverting happens where the argument appears, so "volume=7 defaults" ends at 5,
				// while "defaults volume=7" ends at 7.
				config.revertToDefualt();
			}
			else
			{
				// The split is at the first '=', so "volume=7" gives the name "volume" and the
				// value "7".
				int eq = args[x].indexOf('=');
				config.configure(args[x].substring(0, eq), args[x].substring(eq + 1));
			}
		}
		config.saveFile();

		for (String name : names)
		{
			System.out.println(name + "=" + config.getValue(name));
		}
		System.out.println("volume as int: " + config.getIntValue("volume"));
		System.out.println("speed as double: " + config.getDoubleValue("speed"));
		System.out.println("fullscreen as boolean: " + config.getBoolValue("fullscreen"));
	}
}
