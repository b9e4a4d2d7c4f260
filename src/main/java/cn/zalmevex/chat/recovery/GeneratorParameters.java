/*
 * Immutable holder for generator settings: length in bits, rounds, word size, an optional maximum
 * bit count and the SecureRandom source. All fields are final and set only in the constructors.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

/**
 * Parameters for a generator, including the random source to use.
 */
public class GeneratorParameters
{
	public static final int TYPE_STREAM = 1;
	public static final int TYPE_BLOCK = 2;

	public final int		lengthBits;
	public final int		rounds;
	public final int		wordSize;
	public final int		maxBits;
	public final SecureRandom	random;


	/**
	 * maxBits defaults to -1 here.
	 */
	public GeneratorParameters(int lengthBits, int rounds, int wordSize, SecureRandom random){
		this(lengthBits,rounds,wordSize,random,-1);
	}
	public GeneratorParameters(int lengthBits, int rounds, int wordSize, SecureRandom random, int maxBits)
	{
		this.lengthBits = lengthBits;
		this.rounds = rounds;
		this.wordSize = wordSize;
		this.maxBits = maxBits;
		this.random = random;
	}

	public int getWordSize()
	{
		return wordSize;
	}

	public int getRounds()
	{
		return rounds;
	}

	public int getLengthBits()
	{
		return lengthBits;
	}

	public SecureRandom getRandom()
	{
		return random;
	}

	public int getMaxBits() {
		return maxBits;
	}
}
