/*
 * Checks a setting as an int within optional inclusive bounds, returning the original text when it
 * fits and the default otherwise. The three-argument constructor keeps a bound only when
 * Integer.parseInt accepts it, and otherwise leaves "null", which means unbounded. A default that
 * fails to parse prints a stack trace and keeps Option's value.
 */
package config;

public class IntOption extends Option{

	// "null" marks a bound that is not set
	String min;
	String max;
	public IntOption(String h, String l, String d)
	{
		intial(h,l,d);
	}
	public IntOption(String d)
	{
		max = "null";
		min = "null";
		intial(d);
	}
	private void intial(String h, String l, String d)
	{
		try{
			this.setMax(h);
		}
		catch(NumberFormatException e)
		{
			max="null";
		}
		
		try{
			this.setMin(l);
		}
		catch(NumberFormatException e)
		{
			min="null";
		}
		try{
			this.setDefualt(d);
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
	}
	private void intial(String d)
	{
		try{
			this.setDefualt(d);
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
	}
	
	private void setDefualt(String d) throws NumberFormatException
	{
		Integer.parseInt(d);
		defaultSetting=d;
	}
	private void setMin(String l)throws NumberFormatException
	{
		Integer.parseInt(l);
		min = l;
	}
	private void setMax(String h)throws NumberFormatException
	{
		Integer.parseInt(h);
		max = h;
	}
	
	/**
	 * Text such as "3.5", or a number past the int range, fails to parse and gives the default;
	 * with max "10", "11" gives the default as well.
	 */
	public String validate(String val) {
		int value;
		try{
			value = Integer.parseInt(val);
		}
		catch (NumberFormatException e)
		{
			return defaultSetting;
		}
		if(min != "null")
		{
			int minVal = Integer.parseInt(min);
			if (value < minVal)
			{
				return defaultSetting;
			}
		}
		if(max != "null")
		{
			int maxVal = Integer.parseInt(max);
			if (value > maxVal)
			{
				return defaultSetting;
			}
		}
		
		return val;
	}
	
}
