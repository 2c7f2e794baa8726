/*
 * Loads a name=value settings file, keeps only the names listed in opts, and runs each value
 * through its Option to build the config map that the getters read. The constructor reads the
 * file, then validateConfig replaces config with exactly one entry per name in opts. configure and
 * revertToDefualt rebuild that map, and only saveFile writes it back to disk. The opts list fixes
 * both which names exist and the order of the lines written, and every name in it needs an entry
 * in the Option map.
 */
package config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class UserConfig {
	private String configFile;
	/**
	 * Validated values, replaced whole on each change rather than edited in place.
	 */
	private HashMap<String, String> config = new HashMap<String, String>();
	private HashMap<String, Option> ConfigOpts = new HashMap<String, Option>(0);
	private ArrayList<String> opts = new ArrayList<String>();
	public UserConfig(String filepath, ArrayList<String> op, HashMap<String, Option> cop)
	{
		configFile = filepath;
		opts = op;
		ConfigOpts = cop;
		HashMap<String, String> tempConfig = new HashMap<String, String>(0);
		ArrayList<String> file = getConfigFile(filepath);
		for (int x= 0; x< file.size(); x++)
		{
			// "a=b=c" splits into three parts, and "a=" into one part because the trailing empty
			// part is dropped, so both reach the else branch with an empty value.
			String[] line = file.get(x).split("=");
			if (line.length == 2)
			{
				if(opts.contains(line[0]))
				{
					// When a name appears on several lines, the last one wins.
					tempConfig.put(line[0], line[1]);
				}
			}
			else {
				// Names that are not in opts are dropped here, so they are lost when saveFile
				// writes.
				if(opts.contains(line[0]))
				{
				tempConfig.put(line[0], "");
				}
			}
		}
		validateConfig(tempConfig);
	}
	
	private void validateConfig(HashMap<String, String> inFile)
	{
		HashMap<String, String> ValidConfig = new HashMap<String, String>(0);
		for (int x=0; x < opts.size(); x++)
		{
			String val;
			String optName = opts.get(x);
			// A name missing from the file reaches its validator as null, and each typed validator
			// turns null into its default.
			if(ConfigOpts.get(optName) instanceof IntOption)
			{
				val = ((IntOption) ConfigOpts.get(optName)).validate(inFile.get(optName));
			}
			else if (ConfigOpts.get(optName) instanceof DoubleOpt)
			{
				val = ((DoubleOpt) ConfigOpts.get(optName)).validate(inFile.get(optName));
			}
			else if (ConfigOpts.get(optName) instanceof  BoolOpt)
			{
				val = ((BoolOpt) ConfigOpts.get(optName)).validate(inFile.get(optName));
			}
			else if (ConfigOpts.get(optName) instanceof EnumOpt)
			{
				val = ((EnumOpt) ConfigOpts.get(optName)).validate(inFile.get(optName));
			}
			else{
				// Plain Option values pass unchecked; a missing or empty value falls back to the
				// default.
				if(inFile.get(optName) != null && !inFile.get(optName).isEmpty())
				{
					val = inFile.get(optName);
				}
				else{
				// This needs an Option for the name in ConfigOpts; otherwise the call is made on
				// null.
				val = ConfigOpts.get(optName).getDefaultSetting();
				}
			}
			ValidConfig.put(optName, val);
		}
		config = ValidConfig;
	}
	public void saveFile()
	{
		// The lines are built before the old file is deleted and recreated; each I/O error below
		// is printed rather than thrown.
		ArrayList<String> fileLines = makeFileLines();
		deleteOldConfig();
		File file = new File(configFile);
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
			try {
				for (int i = 0; i < fileLines.size(); i++){
					bw.write(fileLines.get(i));
					bw.newLine();
				}
				bw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Copies the whole map, replaces one value and revalidates everything, so an invalid val sets
	 * that option to its default rather than its prior value, and a name outside opts is dropped.
	 */
	public void configure(String opt, String val)
	{
		HashMap<String, String> tempConfig = new HashMap<String, String>(0);
		for (int x = 0; x < opts.size(); x++)
		{
			tempConfig.put(opts.get(x), config.get(opts.get(x)));
		}
		tempConfig.remove(opt);
		tempConfig.put(opt, val);
		validateConfig(tempConfig);
	}
	/**
	 * Resets only the in-memory map; saveFile must follow for the file to change.
	 */
	public void revertToDefualt()
	{
		HashMap<String, String> defualtConfig = new HashMap<String, String>(0);
		for(int x= 0;  x < opts.size(); x++)
		{
			String optName = opts.get(x);
			defualtConfig.put(optName, ConfigOpts.get(optName).getDefaultSetting());
		}
		config = defualtConfig;
	}
	private void deleteOldConfig()
	{
		File file = new File(configFile);
		file.delete();
	}
	private ArrayList<String> makeFileLines() {
		ArrayList<String> lines = new ArrayList<String>(0);
		for(int x =0; x < opts.size(); x++)
		{
			String opt = opts.get(x);
			String line = opt + "=" + config.get(opt);
			lines.add(line);
		}
		return lines;
	}

	/**
	 * A missing file prints a stack trace and yields an empty list, so every option takes its
	 * default.
	 */
	private  ArrayList<String> getConfigFile(String filepath) {
		ArrayList<String> gamefileLines = new ArrayList<String>(0);
		File file = new File(filepath);
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			BufferedReader br = new BufferedReader(new InputStreamReader(fis));
			String line = null;
			try {
				while ((line = br.readLine()) != null) {
				    gamefileLines.add(line);
				}
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return gamefileLines;
		
		
	}
	/**
	 * Returns null for a name outside opts.
	 */
	public String getValue(String key)
	{
		return config.get(key);
		
	}
	
	/**
	 * Prints a message and returns 0 when the key's Option is not an IntOption, including a key
	 * absent from ConfigOpts, or when the stored text does not parse.
	 */
	public int getIntValue(String key)
	{
		try{
			if(ConfigOpts.get(key) instanceof IntOption)
			{
				return Integer.parseInt(config.get(key));
			}
			else{
				throw new Exception();
			}
		}
		catch(Exception e)
		{
			System.out.print("Function Called on Invaild option type!");
			return 0;
		}
		
		
		
	}
	public double getDoubleValue(String key)
	{
		try{
			if(ConfigOpts.get(key) instanceof DoubleOpt)
			{
				return Double.parseDouble(config.get(key));
			}
			else{
				throw new Exception();
			}
		}
		catch(Exception e)
		{
			System.out.print("Function Called on Invaild option type!");
			return 0;
		}
		
	}
	/**
	 * Boolean.valueOf gives true only for "true" in any letter case; a key that is not a BoolOpt
	 * prints a message and gives false.
	 */
	public boolean getBoolValue(String key)
	{
		try{
			if ( ConfigOpts.get(key) instanceof BoolOpt)
			{
				return Boolean.valueOf(config.get(key));
			}
			else{
				throw new Exception();
			}
		}
		catch(Exception e)
		{
			System.out.print("Function Called on Invaild option type!");
			return false;
		}
		
	}
}
