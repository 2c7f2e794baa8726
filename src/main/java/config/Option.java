/*
 * Holds the default text for a setting; subclasses add the validate method that UserConfig calls.
 */
package config;

public class Option {
	public String defaultSetting  = "";
	public Option()
	{
		
	}
	public Option(String d)
	{
		defaultSetting = d;
	}
	public String getDefaultSetting() {
		return defaultSetting;
	}
	public void setDefaultSetting(String defaultSetting) {
		this.defaultSetting = defaultSetting;
	}
}
