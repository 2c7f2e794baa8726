/*
 * Checks a setting against a double range with optional inclusive bounds, returning the original
 * text when it fits and the default otherwise. The three-argument constructor stores each bound
 * only if it parses, and leaves "null" for a bound that is not set. A default that does not parse
 * prints a stack trace and keeps the value inherited from Option.
 */
package config;

public class DoubleOpt extends Option{

	// "null" marks a bound that is not set
	String min;
	String max;
	public DoubleOpt(String h, String l, String d)
	{
		intial(h,l,d);
	}
	public DoubleOpt(String d)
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
		Double.parseDouble(d);
		defaultSetting=d;
	}
	private void setMin(String l)throws NumberFormatException
	{
		Double.parseDouble(l);
		min = l;
	}
	private void setMax(String h)throws NumberFormatException
	{
		Double.parseDouble(h);
		max = h;
	}
	
	/**
	 * With min "0" and max "10", "12" returns the default, while "10" and "5.5" come back
	 * unchanged; null or unparsable input also gives the default.
	 */
	public String validate(String val) {
		double value;
		try{
			value = Double.parseDouble(val);
		}
		catch (NumberFormatException | NullPointerException e)
		{
			return defaultSetting;
		}
		if(min != "null")
		{
			double minVal = Double.parseDouble(min);
			if (value < minVal)
			{
				return defaultSetting;
			}
		}
		if(max != "null")
		{
			double maxVal = Double.parseDouble(max);
			if (value > maxVal)
			{
				return defaultSetting;
			}
		}
		
		return val;
	}
	
}
