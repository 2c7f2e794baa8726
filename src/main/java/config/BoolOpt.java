/*
 * Accepts only the exact strings "true" and "false" and returns the default for anything else; a
 * default outside these becomes "true".
 */
package config;

public class BoolOpt extends Option {

	public BoolOpt(String d)
	{
		if (!"true".equals(d) && !"false".equals(d))
		{
			defaultSetting = "true";
		}
		else 
		{
		defaultSetting = d;
		}
	}

	public String validate(String val) {
		if (!"true".equals(val) && !"false".equals(val))
		{
			return defaultSetting;
		}
		else return val ;
	}

}
