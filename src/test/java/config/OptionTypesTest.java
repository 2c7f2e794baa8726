/*
 * Checks what each option type's validate returns for in-range, out-of-range, malformed and null
 * inputs. An accepted input comes back exactly as it was written, and anything else yields the
 * option's default.
 */
package config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class OptionTypesTest {

	enum Size { SMALL, MEDIUM, LARGE }

	@Test
	public void intOptionKeepsValuesInsideBoundsElseDefault()
	{
		IntOption opt = new IntOption("10", "0", "5");
		assertEquals("0", opt.validate("0"));
		assertEquals("10", opt.validate("10"));
		// The sign is kept because the input string itself is returned, not a reformatted number.
		assertEquals("+7", opt.validate("+7"));
		assertEquals("5", opt.validate("-1"));
		assertEquals("5", opt.validate("11"));
		assertEquals("5", opt.validate("abc"));
		assertEquals("5", opt.validate(null));
		// This is beyond int range, so it counts as unparseable rather than as too large.
		assertEquals("5", opt.validate("3000000000"));
	}

	@Test
	public void intOptionIgnoresUnparseableBound()
	{
		// An unparseable upper bound removes only that limit, and the lower bound of 0 still
		// applies.
		IntOption opt = new IntOption("x", "0", "5");
		assertEquals("999", opt.validate("999"));
		assertEquals("5", opt.validate("-1"));
		// With only a default given, no bounds exist, and even the smallest int is accepted.
		assertEquals("-2147483648", new IntOption("5").validate("-2147483648"));
	}

	@Test
	public void doubleOptKeepsValuesInsideBoundsElseDefault()
	{
		DoubleOpt opt = new DoubleOpt("10", "0", "2.5");
		assertEquals("10", opt.validate("10"));
		assertEquals("0.0", opt.validate("0.0"));
		assertEquals("2.5", opt.validate("10.5"));
		assertEquals("2.5", opt.validate("-0.1"));
		assertEquals("2.5", opt.validate("abc"));
		assertEquals("2.5", opt.validate(null));
		// Both bounds are unparseable here, so any parseable double passes.
		assertEquals("1e300", new DoubleOpt("max", "min", "2.5").validate("1e300"));
	}

	@Test
	public void boolOptTakesOnlyExactTrueOrFalse()
	{
		BoolOpt opt = new BoolOpt("false");
		assertEquals("true", opt.validate("true"));
		assertEquals("false", opt.validate("false"));
		// Matching is case-sensitive.
		assertEquals("false", opt.validate("TRUE"));
		assertEquals("false", opt.validate(null));
		// When the default is neither word, an unrecognised input yields "true".
		assertEquals("true", new BoolOpt("maybe").validate("yes"));
	}

	@Test
	public void enumOptTakesConstantNamesElseDefaultPosition()
	{
		EnumOpt opt = new EnumOpt(Size.class, 2);
		assertEquals("SMALL", opt.validate("SMALL"));
		// Constant names match case-sensitively, and "small" falls back to position 2, LARGE.
		assertEquals("LARGE", opt.validate("small"));
	}
}
