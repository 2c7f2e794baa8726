/*
 * Accepts only the toString names of an enum's constants, matched exactly; the default is the
 * constant at the given position, and an out-of-range position throws.
 */
package config;

import java.util.ArrayList;

public class EnumOpt extends Option {

	public ArrayList<String> values = new ArrayList<String>(0);
	public <E extends Enum<E>> EnumOpt(Class<E> enumData, int defualtEnumPosition)
	{
		for (E enumVal : enumData.getEnumConstants() )
		{
		values.add(enumVal.toString());
		}
		
		defaultSetting = values.get(defualtEnumPosition);
	}
	
	
	public String validate(String configVal) {
		if (values.contains(configVal))
		{
			return configVal;
		}
		else 
		{
			return defaultSetting;
		}
	}

}
